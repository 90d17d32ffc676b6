package com.telvefen.user.model;

/**
 * The latest system notice and the latest order notice; either may be null.
 */
public class MessageNoticeBean {
    private NoticeBean system;
    private NoticeBean order;

    public NoticeBean getSystem() {
        return system;
    }

    public NoticeBean getOrder() {
        return order;
    }
}
