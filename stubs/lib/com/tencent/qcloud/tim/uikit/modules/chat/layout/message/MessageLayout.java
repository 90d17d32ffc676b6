/* Stand-in for Tencent TUIKit (not served): the scrolling list of a chat's messages, oldest at
   the top; the own messages on the right. Text shows in a bubble, emoji codes as emoji; a custom
   message is drawn by the listener registered with TUIKit.setOnCustomMessageDrawListener, else
   shows "[自定义消息]". */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class MessageLayout extends ScrollView {
    private final LinearLayout list;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows messages in place of what was shown.
     */
    public void setMessages(List<MessageInfo> messages) {
        list.removeAllViews();
        for (MessageInfo message : messages) {
            addMessage(message);
        }
    }

    /**
     * Adds message at the bottom and scrolls to it.
     */
    public void addMessage(MessageInfo message) {
        int position = list.getChildCount();
        MessageRow row = new MessageRow(getContext(), message.isSelf());
        IOnCustomMessageDrawListener drawListener = TUIKit.getOnCustomMessageDrawListener();
        if (message.isCustom() && drawListener != null) {
            drawListener.onDraw(row, message, position);
        } else {
            TextView text = new TextView(getContext());
            text.setText(withFaces(String.valueOf(message.getExtra())));
            text.setTextColor(Color.BLACK);
            row.addMessageContentView(text);
        }
        list.addView(row);
        post(() -> fullScroll(View.FOCUS_DOWN));
    }

    /**
     * text with its emoji codes ("[微笑]") replaced by the characters they stand for.
     */
    private static String withFaces(String text) {
        String[] codes = FaceManager.getEmojiFilters();
        String[] faces = FaceManager.getEmojiFiltersValues();
        for (int i = 0; i < codes.length; i++) {
            text = text.replace(codes[i], faces[i]);
        }
        return text;
    }

    /**
     * Long press on a message.
     */
    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);
    }

    /**
     * One message: a bubble on the right (own) or left (the peer's).
     */
    private static class MessageRow extends LinearLayout implements ICustomMessageViewGroup {
        private final LinearLayout bubble;

        MessageRow(Context context, boolean self) {
            super(context);
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            setPadding(padding, padding / 2, padding, padding / 2);
            setGravity(self ? Gravity.END : Gravity.START);
            bubble = new LinearLayout(context);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(padding);
            background.setColor(self ? Color.rgb(0xA6, 0xD8, 0xFF) : Color.WHITE);
            bubble.setBackground(background);
            bubble.setPadding(padding, padding, padding, padding);
            addView(bubble);
            setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void addMessageItemView(View view) {
            removeAllViews();
            addView(view);
        }

        @Override
        public void addMessageContentView(View view) {
            bubble.removeAllViews();
            bubble.addView(view);
        }
    }
}
