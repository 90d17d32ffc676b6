package com.telvefen.user.model;

import java.io.Serializable;

/**
 * The user's own page: profile, agent grade, commission and counters. Serializable because it is
 * passed to the profile and income screens as an extra.
 */
public class MineBean implements Serializable {
    /**
     * At least seven characters; the middle four are masked for display.
     */
    private String mobile;
    private String nickname;
    private String headimage;
    /**
     * 0 until an inviter code is bound.
     */
    private int bind;
    /**
     * 1 is a plain user; 2, 3 and 4 are the agent grades.
     */
    private int grade_id;
    /**
     * Agent application: "0" pending, "1" approved, "2" refused; compared as text.
     */
    private String agent_state;
    /**
     * URL of the signed agent contract; empty until signed.
     */
    private String agreesign;
    /**
     * Commission ratios and fee as decimal strings.
     */
    private String ratioY;
    private String ratioZ;
    private String under_fee;
    private String total_commission;
    private String can_commission;
    private String dong_commission;
    private int message_num;
    private int appointment_num;
    private int teamnum;
    private int coupon_num;
    /**
     * Customer service hours.
     */
    private String kftime;

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public int getBind() {
        return bind;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public String getAgent_state() {
        return agent_state;
    }

    public String getAgreesign() {
        return agreesign;
    }

    public String getRatioY() {
        return ratioY;
    }

    public String getRatioZ() {
        return ratioZ;
    }

    public String getUnder_fee() {
        return under_fee;
    }

    public String getTotal_commission() {
        return total_commission;
    }

    public String getCan_commission() {
        return can_commission;
    }

    public String getDong_commission() {
        return dong_commission;
    }

    public int getMessage_num() {
        return message_num;
    }

    public int getAppointment_num() {
        return appointment_num;
    }

    public int getTeamnum() {
        return teamnum;
    }

    public int getCoupon_num() {
        return coupon_num;
    }

    public String getKftime() {
        return kftime;
    }
}
