/* Stand-in for Tencent TUIKit (not served): one row of the conversation list: the peer's user
   id, the title, avatar URLs, unread count and the last message. */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationInfo {
    private final String id;
    private final String title;
    private final int unRead;
    private final MessageInfo lastMessage;

    public ConversationInfo(String id, String title, int unRead, MessageInfo lastMessage) {
        this.id = id;
        this.title = title;
        this.unRead = unRead;
        this.lastMessage = lastMessage;
    }

    /**
     * The peer's user id (the chat id).
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Empty: the stand-in keeps no avatars.
     */
    public List<Object> getIconUrlList() {
        return new ArrayList<>();
    }

    public int getUnRead() {
        return unRead;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }
}
