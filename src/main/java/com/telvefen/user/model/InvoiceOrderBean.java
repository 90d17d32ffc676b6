package com.telvefen.user.model;

import java.util.List;

/**
 * One page of orders that can still be invoiced.
 */
public class InvoiceOrderBean {
    private List<ListBean> list;
    /**
     * True when the server has no further page after this one.
     */
    private boolean nothing;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isNothing() {
        return nothing;
    }

    /**
     * An order that can be invoiced; id is what the invoice request sends.
     */
    public static class ListBean extends InvoiceOrderListBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
