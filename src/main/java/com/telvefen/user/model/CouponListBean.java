package com.telvefen.user.model;

import java.util.List;

/**
 * One page of the user's coupons.
 */
public class CouponListBean {
    private List<CouponBean> list;
    /**
     * True when the server has no further page after this one.
     */
    private boolean nothing;

    public List<CouponBean> getList() {
        return list;
    }

    public boolean isNothing() {
        return nothing;
    }
}
