package com.telvefen.user.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's case orders.
 */
public class CaseListBean {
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
     * A case order. Serializable because the whole order is passed to the detail and evaluation
     * screens as an extra.
     */
    public static class ListBean implements Serializable, MultiItemEntity {
        private int id;
        private String service_type_text;
        private String order_no;
        private String createtime_text;
        private String expiretime_text;
        private String total_price;
        /**
         * "10" waiting, "20" in service, "30" complete, "40" cancelled.
         */
        private String order_status;
        /**
         * Every order carries its lawyer.
         */
        private OrderInfoBean.LawyerBean lawyer;

        public int getId() {
            return id;
        }

        public String getService_type_text() {
            return service_type_text;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getCreatetime_text() {
            return createtime_text;
        }

        public String getExpiretime_text() {
            return expiretime_text;
        }

        public String getTotal_price() {
            return total_price;
        }

        public OrderInfoBean.LawyerBean getLawyer() {
            return lawyer;
        }

        /**
         * 1 waiting, 2 in service, 3 complete, 4 cancelled, read from order_status each time.
         */
        @Override
        public int getItemType() {
            if ("20".equals(order_status)) {
                return 2;
            }
            if ("30".equals(order_status)) {
                return 3;
            }
            if ("40".equals(order_status)) {
                return 4;
            }
            return 1;
        }
    }
}
