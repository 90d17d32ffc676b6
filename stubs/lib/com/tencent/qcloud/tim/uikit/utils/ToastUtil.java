/* Stand-in for Tencent TUIKit (not served): toasts over the context given to TUIKit.init. */
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {
    /**
     * Shows message as a long toast, from any thread.
     */
    public static void toastLongMessage(final String message) {
        Runnable show = () -> Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_LONG).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
