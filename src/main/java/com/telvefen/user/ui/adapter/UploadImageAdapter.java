/*
 * Manages a grid of chosen images followed by an add button. Subclasses supply the image and close
 * view ids, the item limit and the picker request code. Type 1 items are images and type 2 is the
 * button. Tapping the button opens the multi-image picker, and the caller passes its results to
 * addImage, which inserts them before the button and trims the list back to the limit. Removing an
 * image re-adds the button when the list then ends with an image.
 */
package com.telvefen.user.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.model.ImageItemBean;
import com.telvefen.user.ui.utils.GlideUtils;
import com.telvefen.user.ui.utils.PictureSelectUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public abstract class UploadImageAdapter extends BaseMultiItemQuickAdapter<ImageItemBean, BaseViewHolder> {

    protected abstract int getImageRes();

    protected abstract int getCloseRes();

    /**
     * Limit on the item count checked in addImage; once the images alone reach it, the add button
     * is the item that is dropped.
     */
    protected abstract int getMaxCount();

    protected abstract int getRequestCode();


    @Override
    protected void convert(BaseViewHolder helper, ImageItemBean item) {
        switch (item.getItemType()) {
            // add button
            case 2:
                helper.itemView.setOnClickListener(v -> {
                    openImagePhoto();
                });
                break;
            // chosen image
            case 1:
                GlideUtils.loadImage(getContext(), item.getPath(), helper.getView(getImageRes()));
                helper.getView(getCloseRes()).setOnClickListener(v -> {
                    // If the last remaining item is an image, the button had been dropped at the
                    // limit, so a new button item is appended.
                    remove(item);
                    ImageItemBean lastItem = getItem(getItemCount() - 1);
                    if (lastItem.getItemType() == 1) {
                        addData(new ImageItemBean(true));
                    }
                });
                helper.itemView.setOnClickListener(v -> {
                    // The adapter position serves as the preview index, which matches because
                    // images always sit before the button.
                    previewImage(helper.getAdapterPosition());
                });
                break;
            default:
                break;
        }
    }

    /**
     * 获取可用上传的数据
     */
    public List<ImageItemBean> getCanUploadData() {
        // The add button built with new ImageItemBean(true) is never given a path here, so it is
        // left out.
        List<ImageItemBean> data = new ArrayList<>();
        for (ImageItemBean itemBean : getData()) {
            if (!TextUtils.isEmpty(itemBean.getPath()))
                data.add(itemBean);
        }
        return data;
    }

    /**
     * 添加照片
     */
    public void addImage(List<LocalMedia> photos) {
        // This is the add button's index, so the new images are inserted just before it.
        int position = getItemCount() - 1;
        List<ImageItemBean> addData = new ArrayList<>();
        for (LocalMedia photo : photos) {
            ImageItemBean itemBean = new ImageItemBean(false);
            // The compressed path is preferred, then the cropped path, then the original.
            String path = photo.isCompressed() ? photo.getCompressPath()
                    : (photo.isCut() ? photo.getCutPath() : photo.getPath());
            itemBean.setPath(path);
            addData.add(itemBean);
        }
        addData(position, addData);

        // Only one item is removed; when the picker limit was respected, this is the add button at
        // a full grid.
        if (getItemCount() > getMaxCount()) {
            remove(getItem(getItemCount() - 1));
        }

    }

    private void previewImage(int position) {
        List<String> datas = new ArrayList<>();
        for (ImageItemBean itemBean : getData()) {
            if (itemBean.getItemType() == 1) {
                datas.add(itemBean.toString());
            }
        }
        ImagePreview.getInstance()
                .setContext(getContext())
                .setImageList(datas)
                .setIndex(position)
                .setShowDownButton(false)
                .start();
    }

    /**
     * The picker limit is the maximum minus the item count plus one, since the count includes the
     * button; max 9 with 3 images and the button allows 9 - 4 + 1 = 6 more. The cast requires the
     * adapter's context to be an Activity.
     */
    private void openImagePhoto() {
        //多图
        PictureSelectUtils.selectMultiPicture((Activity) getContext(),
                PictureMimeType.ofImage(), 1, getMaxCount() - getItemCount() + 1, getRequestCode());
    }

}
