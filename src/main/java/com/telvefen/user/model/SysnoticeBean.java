/*
 * Wraps a single int notice value, which reads as 0 until set.
 */
package com.telvefen.user.model;

public class SysnoticeBean {

    private int notice;

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }
}
