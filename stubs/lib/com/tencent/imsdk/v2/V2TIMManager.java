/* Stand-in for the Tencent IM SDK (its native library can't load here): an in-process IM that
   keeps who is logged in, and the message manager. Only the members the project calls: login,
   logout, getLoginUser, getMessageManager. The messages are kept by IMStandIn. */
package com.tencent.imsdk.v2;

import android.text.TextUtils;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final V2TIMMessageManager messageManager = new V2TIMMessageManager();

    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Logs userID in; an empty id or signature is refused through onError.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            if (callback != null) {
                callback.onError(-1, "userID or userSig is empty");
            }
            return;
        }
        loginUser = userID;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * The logged-in user id, or null when nobody is logged in.
     */
    public String getLoginUser() {
        return loginUser;
    }

    public V2TIMMessageManager getMessageManager() {
        return messageManager;
    }
}
