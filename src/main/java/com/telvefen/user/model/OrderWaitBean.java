package com.telvefen.user.model;

/**
 * Whether an order of the user still waits for a lawyer: state 1 means it does.
 */
public class OrderWaitBean {
    private int state;

    public int getState() {
        return state;
    }
}
