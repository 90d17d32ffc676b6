/*
 * Writes debug logs only in debuggable builds, and splits long messages into pieces of at most
 * 2000 characters.
 */
package com.telvefen.user.ui.utils;

import android.util.Log;

/**
 * log工具类
 */
public class LogcatUtils {
    private static final int LOG_MAXLENGTH = 2000;

    public static void d(String msg) {
        LogcatUtils.d("debug", msg);
    }

    public static void d(String tag, String msg) {
        if (com.blankj.utilcode.util.AppUtils.isAppDebug()) {
            int strLength = msg.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            // Writes at most 100 pieces, so text past 200,000 characters is dropped. For example,
            // 4500 characters are logged as [0,2000), [2000,4000) and [4000,4500).
            for (int i = 0; i < 100; i++) {
                // 剩下的文本还是大于规定长度则继续重复截取并输出
                if (strLength > end) {
                    Log.d(tag, msg.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.d(tag, msg.substring(start, strLength));
                    break;
                }
            }
        }
    }
}
