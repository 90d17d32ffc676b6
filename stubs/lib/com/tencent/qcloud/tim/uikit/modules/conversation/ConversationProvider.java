/* Stand-in for Tencent TUIKit (not served): the conversation rows handed to a
   ConversationListAdapter; ConversationManagerKit refreshes them when the IM store changes. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    private List<ConversationInfo> dataSource = new ArrayList<>();
    private ConversationListAdapter adapter;

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    /**
     * Replaces the rows and redraws the attached adapter.
     */
    public void setDataSource(List<ConversationInfo> dataSource) {
        this.dataSource = dataSource;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    void attachAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }
}
