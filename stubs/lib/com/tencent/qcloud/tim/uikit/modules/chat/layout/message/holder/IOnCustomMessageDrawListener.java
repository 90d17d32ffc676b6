/* Stand-in for Tencent TUIKit (not served): draws a custom message; registered with
   TUIKit.setOnCustomMessageDrawListener. The payload is
   info.getTimMessage().getCustomElem().getData(). */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {
    /**
     * position is the message's index in the chat.
     */
    void onDraw(ICustomMessageViewGroup parent, MessageInfo info, int position);
}
