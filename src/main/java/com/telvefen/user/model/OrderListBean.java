package com.telvefen.user.model;

import java.util.List;

/**
 * One page of the user's service orders.
 */
public class OrderListBean {
    private List<OrderInfoBean> list;
    /**
     * True when the server has no further page after this one.
     */
    private boolean nothing;

    public List<OrderInfoBean> getList() {
        return list;
    }

    public boolean isNothing() {
        return nothing;
    }
}
