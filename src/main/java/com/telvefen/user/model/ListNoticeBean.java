package com.telvefen.user.model;

import java.util.List;

/**
 * One page of notices.
 */
public class ListNoticeBean {
    private List<NoticeBean> list;
    /**
     * True when the server has no further page after this one.
     */
    private boolean nothing;

    public List<NoticeBean> getList() {
        return list;
    }

    public boolean isNothing() {
        return nothing;
    }
}
