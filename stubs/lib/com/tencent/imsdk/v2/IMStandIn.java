/* Stand-in for the Tencent IM service (the SDK's native library can't load here, so there is no
   service): the in-process store of each logged-in user's one-to-one conversations and messages.
   Not an SDK class. send() is how the TUIKit stand-in sends; receiveText / receiveCustom deliver
   a message to the logged-in user as the service would (a lawyer writing to the user): the message
   is stored, its conversation gains an unread message, and the V2TIMAdvancedMsgListeners of
   V2TIMManager.getInstance().getMessageManager() and the store listeners are told, on the main
   thread. */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class IMStandIn {
    /** The service's code for a call made before login. */
    public static final int ERR_NOT_LOGGED_IN = 6014;
    /** The service's code for a bad parameter (here: no receiver). */
    public static final int ERR_INVALID_PARAMETERS = 6017;

    /**
     * Login user id → (peer user id → conversation). Changed on the main thread only; the
     * backend stand-in reads the unread counts from its own thread.
     */
    private static final Map<String, Map<String, V2TIMConversation>> STORES = new HashMap<>();
    private static final List<Runnable> STORE_LISTENERS = new ArrayList<>();
    private static final AtomicLong SEQ = new AtomicLong();

    private IMStandIn() {
    }

    /**
     * Sends msg from the logged-in user to toUserId: stores it and tells the store listeners.
     * Fails through the callback when nobody is logged in or there is no receiver.
     */
    public static void send(String toUserId, V2TIMMessage msg, V2TIMCallback callback) {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        if (loginUser == null) {
            callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(toUserId)) {
            callback.onError(ERR_INVALID_PARAMETERS, "no receiver");
            return;
        }
        fill(msg, loginUser, null, toUserId, true);
        conversation(loginUser, toUserId).messages.add(msg);
        update(loginUser, toUserId, msg);
        notifyStore();
        callback.onSuccess();
    }

    /**
     * Delivers a text message from fromUserId (shown as nickName when not empty) to the logged-in
     * user.
     *
     * @throws IllegalStateException when nobody is logged in (the service would not deliver)
     */
    public static V2TIMMessage receiveText(String fromUserId, String nickName, String text) {
        return receive(fromUserId, nickName,
                V2TIMManager.getInstance().getMessageManager().createTextMessage(text));
    }

    /**
     * Delivers a custom message whose payload is json (the app's CustomHelloMessage form, e.g.
     * {"businessID":"text_link","text":"12","link":"…"}) from fromUserId to the logged-in user.
     *
     * @throws IllegalStateException when nobody is logged in (the service would not deliver)
     */
    public static V2TIMMessage receiveCustom(String fromUserId, String nickName, String json) {
        return receive(fromUserId, nickName, V2TIMManager.getInstance().getMessageManager()
                .createCustomMessage(json.getBytes(StandardCharsets.UTF_8)));
    }

    private static V2TIMMessage receive(String fromUserId, String nickName, V2TIMMessage msg) {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        if (loginUser == null) {
            throw new IllegalStateException("nobody is logged in to IM");
        }
        fill(msg, fromUserId, nickName, fromUserId, false);
        onMain(() -> {
            V2TIMConversation conversation = conversation(loginUser, fromUserId);
            conversation.messages.add(msg);
            conversation.unreadCount++;
            if (!TextUtils.isEmpty(nickName)) {
                conversation.showName = nickName;
            }
            update(loginUser, fromUserId, msg);
            V2TIMManager.getInstance().getMessageManager().notifyNewMessage(msg);
            notifyStore();
        });
        return msg;
    }

    /**
     * The logged-in user's conversations, the one with the newest message first.
     */
    public static List<V2TIMConversation> getConversationList() {
        List<V2TIMConversation> list = new ArrayList<>(store().values());
        Collections.sort(list, (a, b) -> Long.compare(b.lastSeq, a.lastSeq));
        return list;
    }

    /**
     * The messages between the logged-in user and userId, oldest first.
     */
    public static List<V2TIMMessage> getMessages(String userId) {
        V2TIMConversation conversation = store().get(userId);
        return conversation == null ? new ArrayList<>() : new ArrayList<>(conversation.messages);
    }

    /**
     * Clears the unread count of the conversation with userId and tells the store listeners.
     */
    public static void markRead(String userId) {
        V2TIMConversation conversation = store().get(userId);
        if (conversation != null && conversation.unreadCount > 0) {
            conversation.unreadCount = 0;
            notifyStore();
        }
    }

    /**
     * The unread messages of all of userId's conversations, as the service tells the backend.
     */
    public static int unreadCount(String userId) {
        Map<String, V2TIMConversation> store = STORES.get(userId);
        if (store == null) {
            return 0;
        }
        int count = 0;
        for (V2TIMConversation conversation : new ArrayList<>(store.values())) {
            count += conversation.unreadCount;
        }
        return count;
    }

    /**
     * listener runs on the main thread after every change (a message sent or received, a
     * conversation read).
     */
    public static void addStoreListener(Runnable listener) {
        if (!STORE_LISTENERS.contains(listener)) {
            STORE_LISTENERS.add(listener);
        }
    }

    public static void removeStoreListener(Runnable listener) {
        STORE_LISTENERS.remove(listener);
    }

    private static void fill(V2TIMMessage msg, String sender, String nickName, String userID, boolean self) {
        msg.msgID = String.valueOf(SEQ.incrementAndGet());
        msg.sender = sender;
        msg.nickName = nickName;
        msg.userID = userID;
        msg.self = self;
        msg.timestamp = System.currentTimeMillis() / 1000;
    }

    private static void update(String loginUser, String userId, V2TIMMessage msg) {
        V2TIMConversation conversation = conversation(loginUser, userId);
        conversation.lastMessage = msg;
        conversation.lastSeq = SEQ.incrementAndGet();
    }

    private static V2TIMConversation conversation(String loginUser, String userId) {
        Map<String, V2TIMConversation> store = STORES.get(loginUser);
        if (store == null) {
            store = new HashMap<>();
            STORES.put(loginUser, store);
        }
        V2TIMConversation conversation = store.get(userId);
        if (conversation == null) {
            conversation = new V2TIMConversation(userId);
            store.put(userId, conversation);
        }
        return conversation;
    }

    /**
     * The logged-in user's conversations; empty when nobody is logged in.
     */
    private static Map<String, V2TIMConversation> store() {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        Map<String, V2TIMConversation> store = loginUser == null ? null : STORES.get(loginUser);
        return store == null ? Collections.emptyMap() : store;
    }

    private static void notifyStore() {
        for (Runnable listener : new ArrayList<>(STORE_LISTENERS)) {
            listener.run();
        }
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
