/*
 * Holds one notice entry, set once through the constructor and read-only afterwards, since there
 * are no setters.
 */
package com.telvefen.user.model;

public class NoticeListBean {
    private int iconRes;
    private String content;
    private String time;
    private String title;

    /**
     * Argument order is icon, content, time, title, so swapping the last three strings silently
     * stores them in the wrong fields.
     */
    public NoticeListBean(int iconRes, String content, String time, String title) {
        this.iconRes = iconRes;
        this.content = content;
        this.time = time;
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
