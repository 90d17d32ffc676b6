package com.telvefen.user.model;

import java.util.List;

/**
 * One page of the user's invoices.
 */
public class InvoiceListBean {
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
     * One invoice. typedata "1" is a plain and "2" a special VAT invoice; status "0" is pending,
     * "1" issued, "2" refused.
     */
    public static class ListBean {
        private int id;
        private String typedata;
        private String money;
        private String createtime;
        private String status;
        /**
         * The postal address for a paper invoice; null for an electronic one.
         */
        private AddressListBean postaddress;

        public int getId() {
            return id;
        }

        public String getTypedata() {
            return typedata;
        }

        public String getMoney() {
            return money;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getStatus() {
            return status;
        }

        public AddressListBean getPostaddress() {
            return postaddress;
        }
    }
}
