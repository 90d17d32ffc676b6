/*
 * Stand-in for the WeChat share helper that sits beside JPay's WxPay module (not served). No
 * WeChat app or SDK is reached: every share answers onShareError on the main thread.
 */
package com.jpay.wxpay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class JShare {

    /** Error code of every share. */
    public static final int SHARE_UNAVAILABLE = -1;

    public interface WxShareListener {

        void onShareCancel();

        void onShareError(int code, String error);

    }

    private JShare() {
    }

    public static JShare getInstance(Activity activity) {
        return new JShare();
    }

    /**
     * Answers onShareError after this call returns; nothing is shared.
     */
    public void shareWeb(String appId, boolean isCircle, String url, String title, String desc,
                         Bitmap thumb, WxShareListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onShareError(SHARE_UNAVAILABLE, "WeChat share is unavailable"));
    }

}
