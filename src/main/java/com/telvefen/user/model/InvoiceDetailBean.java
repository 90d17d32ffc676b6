package com.telvefen.user.model;

/**
 * One invoice in full: the list record plus its heading, review time and the orders it covers.
 */
public class InvoiceDetailBean extends InvoiceListBean.ListBean {
    /**
     * "1" for a personal heading, otherwise a company.
     */
    private String headdata;
    private String headname;
    /**
     * Null until the invoice is reviewed.
     */
    private String checktime;
    private int order_num;
    private String order_range;

    public String getHeaddata() {
        return headdata;
    }

    public String getHeadname() {
        return headname;
    }

    public String getChecktime() {
        return checktime;
    }

    public int getOrder_num() {
        return order_num;
    }

    public String getOrder_range() {
        return order_range;
    }
}
