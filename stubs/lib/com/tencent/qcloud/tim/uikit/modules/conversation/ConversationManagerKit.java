/* Stand-in for Tencent TUIKit (not served): loads the logged-in user's conversations from the IM
   stand-in's store (IMStandIn) into a ConversationProvider, and keeps the last provider handed
   out up to date as messages are sent, arrive or are read. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.IMStandIn;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private ConversationProvider provider;

    private ConversationManagerKit() {
        IMStandIn.addStoreListener(() -> {
            if (provider != null) {
                provider.setDataSource(conversations());
            }
        });
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /**
     * Hands every conversation, newest first, to callBack at once (the store is not paged, so
     * nextSeq is not used and the list is always finished).
     */
    public void loadConversation(long nextSeq, ILoadConversationCallback callBack) {
        provider = new ConversationProvider();
        provider.setDataSource(conversations());
        callBack.onSuccess(provider, true, 0);
    }

    private static List<ConversationInfo> conversations() {
        List<ConversationInfo> list = new ArrayList<>();
        for (V2TIMConversation conversation : IMStandIn.getConversationList()) {
            list.add(new ConversationInfo(conversation.getUserID(), conversation.getShowName(),
                    conversation.getUnreadCount(), conversation.getLastMessage() == null ? null
                    : MessageInfoUtil.createMessageInfo(conversation.getLastMessage())));
        }
        return list;
    }
}
