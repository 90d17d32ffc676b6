/*
 * Holds one invoiced order's paid price, order number and creation time as strings;
 * InvoiceOrderBean.ListBean extends it with the order id.
 */
package com.telvefen.user.model;

/**
 * An order covered by an invoice.
 */
public class InvoiceOrderListBean {
    private String pay_price;
    private String order_no;
    private String createtime_text;

    public String getPay_price() {
        return pay_price;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getCreatetime_text() {
        return createtime_text;
    }
}
