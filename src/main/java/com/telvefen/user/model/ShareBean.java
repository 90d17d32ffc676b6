/*
 * Carries the four strings of a share card; every field is private and has only a getter, so
 * nothing in this class changes them once filled.
 */
package com.telvefen.user.model;

/**
 * A share card: link, title, description and picture.
 */
public class ShareBean {
    private String url;
    private String title;
    private String desc;
    private String image;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }
}
