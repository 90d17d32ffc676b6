/*
 * Bottom sheet that shares a ShareBean as a web link through WeChat. A button tap chooses the
 * target, starts the share and closes the sheet at once. The share itself happens later, after the
 * bean's image has loaded as a 300 by 300 bitmap that is sent with the link. Cancel only closes
 * the sheet.
 */
package com.telvefen.user.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jpay.wxpay.JShare;
import com.telvefen.user.R;
import com.telvefen.user.model.ShareBean;
import com.telvefen.user.ui.utils.GlideUtils;

public class ShareDialog extends BaseBottomSheetDialog {

    /**
     * May be null, in which case share does nothing.
     */
    private ShareBean mShareBean;

    public ShareDialog(@NonNull Context context, ShareBean bean) {
        super(context);
        mShareBean = bean;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_share;
    }

    @Override
    protected int getPeekHeight() {
        return R.dimen.dp200;
    }

    @OnClick({R.id.tvShareFriend, R.id.tvShareWechat, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvShareFriend:
                // The friend button passes isCircle true and the wechat button passes false.
                // dismiss runs right away and does not wait for the image to load.
                share(true);
                dismiss();
                break;
            case R.id.tvShareWechat:
                share(false);
                dismiss();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    private void share(boolean isCircle) {
        if (mShareBean == null) return;
        // The share starts only inside onResourceReady, so if the image never loads, nothing is
        // shared and no error is shown.
        GlideUtils.loadBitmap(getContext(), mShareBean.getImage(), new CustomTarget<Bitmap>(300, 300) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // mContext must be an Activity or this cast throws. The link, title and
                // description all come from mShareBean when the image arrives.
                JShare.getInstance((Activity) mContext).shareWeb("YOUR_WECHAT_APP_ID", isCircle, mShareBean.getUrl(), mShareBean.getTitle(), mShareBean.getDesc(), resource, new JShare.WxShareListener() {
                    @Override
                    public void onShareCancel() {
                    }

                    @Override
                    public void onShareError(int code, String error) {
                        // Share errors show as a short toast, and a cancelled share is ignored.
                        ToastUtils.showShort(error);
                    }
                });
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

}
