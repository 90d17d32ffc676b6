/* Stand-in for the Tencent IM SDK (its native library can't load here): one one-to-one
   conversation of the in-process store (IMStandIn). */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    private final String userID;
    final List<V2TIMMessage> messages = new ArrayList<>();
    String showName;
    int unreadCount;
    V2TIMMessage lastMessage;
    /** Store order of the last message, newest highest (seconds tie too often to sort by). */
    long lastSeq;

    V2TIMConversation(String userID) {
        this.userID = userID;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * The peer's nickname as last seen on a message from them, else the peer's id.
     */
    public String getShowName() {
        return showName != null ? showName : userID;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
