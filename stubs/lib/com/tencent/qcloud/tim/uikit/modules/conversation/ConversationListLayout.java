/* Stand-in for Tencent TUIKit (not served): the conversation list, a vertical RecyclerView. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ConversationListLayout extends RecyclerView {
    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
