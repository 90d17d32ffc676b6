/*
 * Stand-in for the carrier SDK's AppUtils that ships inside the JVerification AAR (not served):
 * the app's package name, taken from the application utilcode knows (Utils.getApp()).
 */
package com.sdk.base.framework.utils.app;

import com.blankj.utilcode.util.Utils;

public class AppUtils {

    private AppUtils() {
    }

    public static String getPackageName() {
        return Utils.getApp().getPackageName();
    }

}
