/* Stand-in for Tencent TUIKit (not served): sends a chat's messages through the IM stand-in's
   store (IMStandIn) and shows each sent message in the chat's message list. */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatManagerKit {
    private static final String MODULE = "ChatManagerKit";

    private final MessageLayout messageLayout;
    private ChatInfo chatInfo;

    public ChatManagerKit(MessageLayout messageLayout) {
        this.messageLayout = messageLayout;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /**
     * Sends message to the chat's peer. On success the message shows at the bottom of the chat
     * and callBack gets it; it fails when no chat is set or nobody is logged in to IM. retry is
     * not used (a failed message is not kept).
     */
    public void sendMessage(final MessageInfo message, boolean retry, final IUIKitCallBack callBack) {
        if (chatInfo == null) {
            if (callBack != null) {
                callBack.onError(MODULE, IMStandIn.ERR_INVALID_PARAMETERS, "no chat");
            }
            return;
        }
        IMStandIn.send(chatInfo.getId(), message.getTimMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                messageLayout.addMessage(message);
                if (callBack != null) {
                    callBack.onSuccess(message);
                }
            }

            @Override
            public void onError(int code, String desc) {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        });
    }
}
