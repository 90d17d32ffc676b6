/* Stand-in for Tencent TUIKit (not served): text helpers. */
package com.tencent.qcloud.tim.uikit.utils;

import android.text.TextUtils;

public class TUIKitConstants {
    /**
     * source with HTML's special characters escaped, for Html.fromHtml; "" for null.
     */
    public static String covert2HTMLString(String source) {
        return source == null ? "" : TextUtils.htmlEncode(source);
    }
}
