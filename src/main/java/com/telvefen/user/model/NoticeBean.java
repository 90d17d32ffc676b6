package com.telvefen.user.model;

/**
 * A notice. data_id is the id of the order the notice is about.
 */
public class NoticeBean {
    private int data_id;
    private String title;
    private String createtime;
    private String content;

    public int getData_id() {
        return data_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }
}
