package com.telvefen.user.model;

/**
 * Pushed note while an order waits for a lawyer.
 */
public class LaywterMsgBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
