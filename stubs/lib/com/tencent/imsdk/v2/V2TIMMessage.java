/* Stand-in for the Tencent IM SDK (its native library can't load here): one one-to-one message
   of the in-process store (IMStandIn). Made by V2TIMMessageManager.createTextMessage /
   createCustomMessage; sender, peer, time and id are filled in when it is sent or received. */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    String msgID;
    String sender;
    String nickName;
    /** The other side of the conversation. */
    String userID;
    boolean self;
    /** Seconds. */
    long timestamp;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.elemType = textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
        this.textElem = textElem;
        this.customElem = customElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /**
     * The sender's nickname as it came with the message, or null.
     */
    public String getNickName() {
        return nickName;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isSelf() {
        return self;
    }

    /**
     * Sending or receiving time in seconds.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    /**
     * The text, or null for a custom message.
     */
    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    /**
     * The custom payload, or null for a text message.
     */
    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
