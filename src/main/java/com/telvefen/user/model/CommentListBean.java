package com.telvefen.user.model;

import java.util.List;

/**
 * One page of lawyer reviews.
 */
public class CommentListBean {
    private List<CommentBean> list;
    /**
     * True when the server has no further page after this one.
     */
    private boolean nothing;

    public List<CommentBean> getList() {
        return list;
    }

    public boolean isNothing() {
        return nothing;
    }
}
