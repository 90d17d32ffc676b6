package com.telvefen.user.model;

import java.io.Serializable;

/**
 * The user who just logged in. Serializable because UserDataBean holds it.
 */
public class UserInfoBean implements Serializable {
    private String token;
    /**
     * Stored as an int preference, so it stays an int.
     */
    private int id;
    private String mobile;
    private String nickname;
    private String headimage;
    /**
     * Whether the IM account is already logged in.
     */
    private boolean txIsLogin;

    public String getToken() {
        return token;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public boolean isTxIsLogin() {
        return txIsLogin;
    }
}
