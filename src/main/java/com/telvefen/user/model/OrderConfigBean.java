/*
 * Carries, in one object, two float prices, several text fields, an int, a list of CouponBean and
 * a list of RecLawyerBean, all through plain getters and setters with nothing computed. This class
 * and RecLawyerBean implement Serializable. The whole object, lists included, can therefore go
 * through Java serialization, as long as each list and element it holds at runtime is serializable
 * as well.
 */
package com.telvefen.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Changing fields
 * changes that id, and data serialized earlier then fails to read back with InvalidClassException.
 */
public class OrderConfigBean implements Serializable {
    private int free;
    private String match_tip;
    /**
     * Held as float, with about seven significant digits, so amounts are approximate binary
     * values; for example, (double) 0.1f is 0.10000000149011612. Both prices default to 0.0 when
     * never set.
     */
    private float match_price;
    private float pay_price;
    private String service_text;
    private String service_image;
    /**
     * Null until set. When this object is serialized, every CouponBean in the list must be
     * serializable too, or writing fails with NotSerializableException.
     */
    private List<CouponBean> can_coupon;
    private List<RecLawyerBean> rec_lawyer;
    private String service_title;
    private String lawyer_name;

    public String getService_title() {
        return service_title;
    }

    public void setService_title(String service_title) {
        this.service_title = service_title;
    }

    public float getPay_price() {
        return pay_price;
    }

    public void setPay_price(float pay_price) {
        this.pay_price = pay_price;
    }

    public String getLawyer_name() {
        return lawyer_name;
    }

    public void setLawyer_name(String lawyer_name) {
        this.lawyer_name = lawyer_name;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public String getMatch_tip() {
        return match_tip;
    }

    public void setMatch_tip(String match_tip) {
        this.match_tip = match_tip;
    }

    public float getMatch_price() {
        return match_price;
    }

    public void setMatch_price(float match_price) {
        this.match_price = match_price;
    }

    public String getService_text() {
        return service_text;
    }

    public void setService_text(String service_text) {
        this.service_text = service_text;
    }

    public String getService_image() {
        return service_image;
    }

    public void setService_image(String service_image) {
        this.service_image = service_image;
    }

    public List<CouponBean> getCan_coupon() {
        return can_coupon;
    }

    public void setCan_coupon(List<CouponBean> can_coupon) {
        this.can_coupon = can_coupon;
    }

    public List<RecLawyerBean> getRec_lawyer() {
        return rec_lawyer;
    }

    public void setRec_lawyer(List<RecLawyerBean> rec_lawyer) {
        this.rec_lawyer = rec_lawyer;
    }

    public static class RecLawyerBean implements Serializable {
        private int id;
        private String nickname;
        private String avatar;
        /**
         * case_num, favorable_rate, order_num and favor_num are ints that default to 0, which
         * can't be told apart from a real count of 0.
         */
        private int case_num;
        private int favorable_rate;
        private int order_num;
        private int favor_num;
        /**
         * price is a String while the outer prices are floats, so comparing them needs a parse,
         * and Float.parseFloat throws NumberFormatException on non-numeric text.
         */
        private String price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getFavorable_rate() {
            return favorable_rate;
        }

        public void setFavorable_rate(int favorable_rate) {
            this.favorable_rate = favorable_rate;
        }

        public int getOrder_num() {
            return order_num;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public int getFavor_num() {
            return favor_num;
        }

        public void setFavor_num(int favor_num) {
            this.favor_num = favor_num;
        }

        public int getCase_num() {
            return case_num;
        }

        public void setCase_num(int case_num) {
            this.case_num = case_num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
