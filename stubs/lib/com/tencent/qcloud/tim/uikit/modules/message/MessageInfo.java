/* Stand-in for Tencent TUIKit (not served): a message as the chat and the conversation list show
   it, over the IM stand-in's V2TIMMessage. extra is the text shown for it. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_REVOKE = 275;

    private final V2TIMMessage timMessage;
    private int status;
    private Object extra;

    MessageInfo(V2TIMMessage timMessage, int status, Object extra) {
        this.timMessage = timMessage;
        this.status = status;
        this.extra = extra;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public boolean isCustom() {
        return timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    /**
     * Always false: the stand-in keeps one-to-one chats only.
     */
    public boolean isGroup() {
        return false;
    }

    /**
     * The sender's name card in a group: none here.
     */
    public String getGroupNameCard() {
        return null;
    }

    public String getFromUser() {
        return timMessage.getSender();
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * Seconds.
     */
    public long getMsgTime() {
        return timMessage.getTimestamp();
    }
}
