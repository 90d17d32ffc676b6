package com.telvefen.user.model;

/**
 * Withdrawal limits: max is the largest amount as a decimal string, info the rules text.
 */
public class WithdrawInfoBean {
    private String max;
    private String info;

    public String getMax() {
        return max;
    }

    public String getInfo() {
        return info;
    }
}
