/* Stand-in for Tencent TUIKit (not served): keeps the application context, and the app's drawer
   of custom messages (the stand-in's hook: the app's ChatActivity registers none, so the
   application registers one here, once). */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;

public class TUIKit {
    private static Context appContext;
    private static IOnCustomMessageDrawListener customMessageDrawListener;

    /**
     * Called once from Application.onCreate.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * listener draws every custom message of every chat; without one a custom message shows as
     * "[自定义消息]".
     */
    public static void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customMessageDrawListener = listener;
    }

    public static IOnCustomMessageDrawListener getOnCustomMessageDrawListener() {
        return customMessageDrawListener;
    }
}
