package com.telvefen.user.model;

/**
 * A gift that can be sent to a lawyer: the gift record plus the receiving lawyer, which the client
 * fills in before the gift is paid. Serializable through GiftBean.
 */
public class GiftItemBean extends GiftSureBean.GiftBean {
    /**
     * Set by the client, not sent by the server.
     */
    private int lawyerId;

    public int getLawyerId() {
        return lawyerId;
    }

    public void setLawyerId(int lawyerId) {
        this.lawyerId = lawyerId;
    }
}
