package com.telvefen.user.model;

import java.io.Serializable;

/**
 * A coupon. Serializable because order configs holding coupons travel as Intent extras.
 */
public class CouponBean implements Serializable {
    private int id;
    /**
     * Amount as a decimal string; callers build a BigDecimal from it.
     */
    private String money;
    private String end_time;
    private String type_text;

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getType_text() {
        return type_text;
    }
}
