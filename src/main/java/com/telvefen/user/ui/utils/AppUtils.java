/*
 * Keeps login state, user profile fields and app flags in the "BuildingMaterials" SPUtils store,
 * all reached through getSP. setLogin writes or removes the user fields as a group. isLogin and
 * isAutoLogin treat a missing flag or token as logged out and clear those fields, and isAutoLogin
 * also opens LoginActivity. The remaining helpers trim view text, load a bundled font and build
 * placeholder lists.
 */
package com.telvefen.user.ui.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvefen.user.model.UserInfoBean;
import com.telvefen.user.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    public static void setLogin(boolean isLogin, UserInfoBean bean) {
        SPUtils sp = getSP();
        sp.put("isLogin", isLogin);
        // Fields are stored only for a login with a bean; a logout, or a login with a null bean,
        // removes them all, while isLogin is still written as given.
        if (bean != null && isLogin) {
            sp.put("token", bean.getToken());
            sp.put("user_id", bean.getId());
            sp.put("user_mobile", bean.getMobile());
            sp.put("user_name", bean.getNickname());
            sp.put("user_avatar", bean.getHeadimage());
            sp.put("tx_login", bean.isTxIsLogin());
        } else {
            sp.remove("token");
            sp.remove("user_id");
            sp.remove("user_mobile");
            sp.remove("user_name");
            sp.remove("user_avatar");
            sp.remove("tx_login");
        }
    }

    public static SPUtils getSP() {
        return SPUtils.getInstance("BuildingMaterials");
    }

    public static boolean isFirstLaunch() {
        return getSP().getBoolean("first_launch", true);
    }

    public static boolean isTxLogin() {
        return getSP().getBoolean("tx_login", false);
    }

    public static void setIsTxLogin(boolean txLogin) {
        getSP().put("tx_login", txLogin);
    }

    public static void setFirstLaunch(boolean isFirst) {
        getSP().put("first_launch", isFirst);
    }

    public static boolean hasAcceptAgreement() {
        return getSP().getBoolean("has_agree_agreement", false);
    }

    public static void setHasAcceptAgreement() {
        getSP().put("has_agree_agreement", true);
    }

    public static void setTxUserId(String id) {
        getSP().put("tx_user_id", id);
    }

    public static String getTxUserId() {
        return getSP().getString("tx_user_id");
    }

    public static boolean isLogin() {
        // Both the flag and a non-empty token are needed; if either is missing, the stored user
        // fields are wiped so a stale flag does not outlive its token.
        if (getSP().getBoolean("isLogin") && !StringUtils.isEmpty(getToken())) {
            return true;
        } else {
            setLogin(false, null);
            return false;
        }
    }

    public static boolean isAutoLogin() {
        if (getSP().getBoolean("isLogin") && !StringUtils.isEmpty(getToken())) {
            return true;
        } else {
            setLogin(false, null);
            // Same check as isLogin, but on failure it also sends the user to the login screen, so
            // call it only where leaving the current screen is acceptable.
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        }
    }

    public static String getToken() {
        return getSP().getString("token");
    }

    public static int getUid() {
        return getSP().getInt("user_id");
    }

    public static String getUMobile() {
        String mobile = getSP().getString("user_mobile");
        // Masks an 11-character number, so "12345678901" becomes "123****8901"; any other length,
        // or no stored value, gives an empty string.
        if (mobile != null && mobile.length() == 11) {
            return mobile.substring(0, 3) + "****" + mobile.substring(7);
        } else {
            return "";
        }
    }

    public static String getUName() {
        return getSP().getString("user_name");
    }

    public static String getUAvatar() {
        return getSP().getString("user_avatar");
    }

    public static String getSearchHistory() {
        return getSP().getString("search_history");
    }

    public static void setSearchHistory(String history) {
        getSP().put("search_history", history);
    }

    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static Typeface getImpactFonts(Context context) {
        // The font is read from the app's assets on every call, with no caching here.
        return Typeface.createFromAsset(context.getAssets(), "fonts/Impact.ttf");
    }

    /**
     * Returns count separate placeholder objects; a count of zero or less gives an empty list.
     */
    public static List<Object> generateList(int count) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new Object());
        }
        return list;
    }
}
