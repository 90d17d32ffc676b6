/*
 * Holds a confirmation payload as serializable fields: price strings, an int free value, match
 * details, service text and image, and a list of CouponBean entries. Accessors pass values
 * straight through with no checks.
 */
package com.telvefen.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or renaming
 * a field changes it and stops earlier serialized copies from being read.
 */
public class PaperConfimBean implements Serializable {

    private String id;
    private String email;
    private String pay_price;
    private String lawyer_name;
    private int free;
    private String match_tip;
    private String match_price;
    private String service_text;
    private String service_image;
    /**
     * Serializing this bean succeeds only if the list and each CouponBean in it are serializable
     * at runtime.
     */
    private List<CouponBean> can_coupon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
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

    public String getMatch_price() {
        return match_price;
    }

    public void setMatch_price(String match_price) {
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

    /**
     * Returns the live list, so edits made by the caller change this bean.
     */
    public List<CouponBean> getCan_coupon() {
        return can_coupon;
    }

    public void setCan_coupon(List<CouponBean> can_coupon) {
        this.can_coupon = can_coupon;
    }

}
