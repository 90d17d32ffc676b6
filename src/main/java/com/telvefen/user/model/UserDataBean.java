/*
 * A serializable wrapper that holds one UserInfoBean; the field is null until setUserinfo is
 * called.
 */
package com.telvefen.user.model;

import java.io.Serializable;

public class UserDataBean implements Serializable {
    private UserInfoBean userinfo;

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }
}
