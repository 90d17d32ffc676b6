/* Stand-in for Tencent TUIKit (not served): the chat input: a text box, a send button and a "+"
   button that opens the "more" panel. The panel holds the audio and video call entries (a click
   goes to TUIKitLive's chat controller) and the entries the app adds. The stand-in sends text
   only: it has no photo or camera entries. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    private final EditText input;
    private final HorizontalScrollView morePanel;
    private final LinearLayout moreActions;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        bar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        bar.addView(send);
        Button more = new Button(context);
        more.setText("+");
        bar.addView(more);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        morePanel = new HorizontalScrollView(context);
        morePanel.setVisibility(GONE);
        moreActions = new LinearLayout(context);
        morePanel.addView(moreActions);
        addView(morePanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        more.setOnClickListener(v -> morePanel.setVisibility(morePanel.getVisibility() == VISIBLE ? GONE : VISIBLE));

        addEntry(actionView(0, "语音通话"), v -> TUIKitLive.getsTUIChatControllerListener().onAudioCallClick());
        addEntry(actionView(0, "视频通话"), v -> TUIKitLive.getsTUIChatControllerListener().onVideoCallClick());
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || messageHandler == null) {
            return;
        }
        input.setText("");
        messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
    }

    /**
     * handler sends what the user typed.
     */
    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    /**
     * Nothing to hide: the stand-in has no photo entry.
     */
    public void disableSendPhotoAction(boolean disable) {
    }

    /**
     * Nothing to hide: the stand-in has no camera entry.
     */
    public void disableCaptureAction(boolean disable) {
    }

    /**
     * Adds action to the end of the "more" panel.
     */
    public void addAction(final InputMoreActionUnit action) {
        addEntry(actionView(action.getIconResId(), getContext().getString(action.getTitleId())), v -> {
            if (action.getOnClickListener() != null) {
                action.getOnClickListener().onClick();
            }
        });
    }

    private void addEntry(TextView entry, View.OnClickListener listener) {
        entry.setOnClickListener(listener);
        moreActions.addView(entry);
    }

    private TextView actionView(int iconResId, String title) {
        TextView view = new TextView(getContext());
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        view.setGravity(Gravity.CENTER);
        view.setPadding(size / 4, size / 4, size / 4, size / 4);
        view.setText(title);
        if (iconResId != 0) {
            Drawable icon = getResources().getDrawable(iconResId, getContext().getTheme());
            icon.setBounds(0, 0, size, size);
            view.setCompoundDrawables(null, icon, null, null);
        }
        return view;
    }

    /**
     * Sends a message the input made.
     */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }
}
