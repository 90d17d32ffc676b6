/*
 * Conversation list view that replaces the default adapter with a SessionListAdapter, restyles the
 * title bar, and fills the list from ConversationManagerKit. initDefault does this setup and
 * starts the first load; the loadConversation callback then hands the loaded data provider to the
 * adapter.
 */
package com.telvefen.user.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.telvefen.user.R;
import com.telvefen.user.ui.adapter.SessionListAdapter;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class MyConversationLayout extends ConversationLayout {
    private SessionListAdapter sessionListAdapter;

    public MyConversationLayout(Context context) {
        super(context);
    }

    public MyConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initDefault() {
        // The null check makes setup run only once, so calling initDefault again does not reset
        // the adapter or title bar.
        if(sessionListAdapter == null){
            sessionListAdapter = new SessionListAdapter();
            getConversationList().setAdapter(sessionListAdapter);


            getTitleBar().setBackgroundColor(Color.WHITE);
            getTitleBar().setTitle("会话", ITitleBarLayout.POSITION.MIDDLE);
            getTitleBar().getLeftGroup().setVisibility(View.GONE);
            getTitleBar().getRightIcon().setVisibility(View.GONE);

            // Starts loading with 0 as the argument; results reach the adapter through the
            // callback.
            loadConversation(0);
        }
    }
    public void loadConversation(long conversationId) {
        ConversationManagerKit.getInstance().loadConversation(conversationId, new ILoadConversationCallback() {
            @Override
            public void onSuccess(ConversationProvider provider, boolean isFinished, long lastConversationTimestamp) {
                // Only the provider is used; isFinished and the timestamp are ignored, so no
                // further page is requested here.
                if (sessionListAdapter != null) {
                    sessionListAdapter.setDataProvider(provider);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A failure only shows a toast; the list keeps whatever data it already had.
                ToastUtil.toastLongMessage(getContext().getString(R.string.load_msg_error));
            }
        });
    }

}
