package com.telvefen.user.ui.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

/**
 * 图片选择：opens PictureSelector's gallery; the picked media come back to the activity's
 * onActivityResult under requestCode, read with PictureSelector.obtainMultipleResult.
 */
public class PictureSelectUtils {

    /**
     * 单选：one picture, returned as soon as it is tapped. It is compressed, so the caller can
     * read LocalMedia.getCompressPath().
     *
     * @param mimeType e.g. PictureMimeType.ofImage()
     */
    public static void selectSinglePicture(Activity activity, int mimeType, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCamera(true)
                .isCompress(true)
                .forResult(requestCode);
    }

    /**
     * 多选：between minNum and maxNum pictures, compressed.
     *
     * @param mimeType e.g. PictureMimeType.ofImage()
     */
    public static void selectMultiPicture(Activity activity, int mimeType, int minNum, int maxNum, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .minSelectNum(minNum)
                .maxSelectNum(maxNum)
                .imageSpanCount(4)
                .isCamera(true)
                .isCompress(true)
                .forResult(requestCode);
    }
}
