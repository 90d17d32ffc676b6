/* Stand-in for the TUIKitLive audio/video call module (not served; a device and renderer): hands
   out the one chat controller. */
package com.tencent.qcloud.tim.tuikit.live;

import com.tencent.qcloud.tim.tuikit.live.helper.TUIKitLiveChatController;

public class TUIKitLive {
    private static final TUIKitLiveChatController CHAT_CONTROLLER = new TUIKitLiveChatController();

    public static TUIKitLiveChatController getsTUIChatControllerListener() {
        return CHAT_CONTROLLER;
    }
}
