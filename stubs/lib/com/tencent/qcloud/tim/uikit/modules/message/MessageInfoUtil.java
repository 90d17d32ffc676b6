/* Stand-in for Tencent TUIKit (not served): builds MessageInfo objects for sending, and from the
   IM stand-in's stored messages. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    /** What the conversation list and an undrawn custom message show for a custom message. */
    public static final String CUSTOM_TEXT = "[自定义消息]";

    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(V2TIMManager.getInstance().getMessageManager().createTextMessage(text),
                MessageInfo.MSG_STATUS_SENDING, text);
    }

    /**
     * A custom message carrying data (JSON) as UTF-8 bytes.
     */
    public static MessageInfo buildCustomMessage(String data) {
        return new MessageInfo(V2TIMManager.getInstance().getMessageManager()
                .createCustomMessage(data.getBytes(StandardCharsets.UTF_8)), MessageInfo.MSG_STATUS_SENDING, CUSTOM_TEXT);
    }

    /**
     * A stored (sent or received) message.
     */
    public static MessageInfo createMessageInfo(V2TIMMessage timMessage) {
        Object extra = timMessage.getTextElem() != null ? timMessage.getTextElem().getText() : CUSTOM_TEXT;
        return new MessageInfo(timMessage, MessageInfo.MSG_STATUS_SEND_SUCCESS, extra);
    }
}
