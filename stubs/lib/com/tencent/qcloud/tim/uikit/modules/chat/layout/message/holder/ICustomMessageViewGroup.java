/* Stand-in for Tencent TUIKit (not served): the row a custom message is drawn into. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    /**
     * view becomes the whole row (no bubble).
     */
    void addMessageItemView(View view);

    /**
     * view becomes the content of the message bubble.
     */
    void addMessageContentView(View view);
}
