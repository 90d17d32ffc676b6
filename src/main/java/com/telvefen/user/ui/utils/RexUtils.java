package com.telvefen.user.ui.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RexUtils {

    /**
     * Local part of letters, digits and ._%+-, then "@", then dot-separated labels ending in a
     * top-level name of at least two letters, e.g. "name.surname@mail.example.com".
     */
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}$");

    /**
     * 校验邮箱；null is not an email.
     */
    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
