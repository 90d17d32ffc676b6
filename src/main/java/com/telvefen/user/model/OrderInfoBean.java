package com.telvefen.user.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A service order, as a row of the order list and as the order passed to the detail and
 * evaluation screens (hence Serializable). The detail call returns the same record as
 * OrderDetailBean; that class is not Serializable, so this one stands on its own.
 */
public class OrderInfoBean implements Serializable, MultiItemEntity {
    private int id;
    private String service_type_text;
    private String order_no;
    private String createtime_text;
    private String expiretime_text;
    private String total_price;
    /**
     * "10" waiting, "20" in service, "30" complete, "40" cancelled. The list sets "40" itself
     * after a cancel, so the row type is read from here each time.
     */
    private String order_status;
    /**
     * "20" once the user has evaluated the order.
     */
    private String comment_status;
    /**
     * Every order carries its lawyer.
     */
    private LawyerBean lawyer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getComment_status() {
        return comment_status;
    }

    public void setComment_status(String comment_status) {
        this.comment_status = comment_status;
    }

    public LawyerBean getLawyer() {
        return lawyer;
    }

    public void setLawyer(LawyerBean lawyer) {
        this.lawyer = lawyer;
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

    /**
     * The lawyer serving the order. Filled by hand when an evaluation starts from the chat.
     */
    public static class LawyerBean implements Serializable {
        private String avatar;
        private String nickname;
        private String txuserid;

        public String getTxuserid() {
            return txuserid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
