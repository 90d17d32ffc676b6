/*
 * Renders each conversation row of the TUIKit conversation list. The view holder made in
 * onCreateViewHolder is bound in onBindViewHolder to the conversation's avatar, title, unread
 * marker, latest message preview and time. Tapping a row opens ChatActivity with the conversation
 * id and title. The preview comes from the last message's extra text. For a revoked message that
 * text is first overwritten with a revoke notice. It is then passed through emojiJudge, which
 * swaps bracketed codes found in FaceManager's filter list for the entry at the same index of its
 * values list, and finally parsed as HTML.
 */
package com.telvefen.user.ui.adapter;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.ui.activity.ChatActivity;
import com.telvefen.user.ui.utils.GlideUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SessionListAdapter extends ConversationListAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the application context from TUIKit rather than the parent's context.
        LayoutInflater mInflater = LayoutInflater.from(TUIKit.getAppContext());
        View view = mInflater.inflate(R.layout.item_session_list, parent, false);
        return new SessionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a SessionViewHolder, which is a
        // BaseViewHolder.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        ConversationInfo conversationInfo = getItem(position);
        if (null == conversationInfo)
            return;
        View baseView = viewHolder.itemView;
        // The listener is set again on every bind, so a recycled row opens the conversation it
        // currently shows.
        baseView.setOnClickListener(v -> ChatActivity.start(TUIKit.getAppContext(), conversationInfo.getId(),
                conversationInfo.getTitle()));
        List<Object> imgUrlList = conversationInfo.getIconUrlList();
        // Only the first icon URL is used; with none, an empty path is passed to the same circular
        // loader.
        if (!ObjectUtils.isEmpty(imgUrlList)) {
            GlideUtils.loadCircleImage(TUIKit.getAppContext(), imgUrlList.get(0).toString(), viewHolder.getView(R.id.ivAvatar));
        } else {
            GlideUtils.loadCircleImage(TUIKit.getAppContext(), "", viewHolder.getView(R.id.ivAvatar));
        }
        // The remind view is gone when the unread count is zero or less and visible for any
        // positive count, e.g. 3 unread shows it.
        viewHolder.setText(R.id.tvLawyerName, conversationInfo.getTitle())
                .setGone(R.id.viewRemind, conversationInfo.getUnRead() > 0 ? false : true);
        // 设置最新消息
        MessageInfo msg = conversationInfo.getLastMessage();
        // With no last message the row's message and time text are cleared.
        if (null == msg) {
            viewHolder.setText(R.id.tvMessage, "").setText(R.id.tvTime, "");
            return;
        }
        // The revoke notice replaces the message's extra on the MessageInfo object itself. Own
        // messages and one-to-one messages from others get fixed strings. Group messages get the
        // sender's group name card, or the sender id when the card is empty, converted by
        // covert2HTMLString and followed by the revoke_tips string.
        if (msg.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
            if (msg.isSelf()) {
                msg.setExtra(TUIKit.getAppContext().getString(R.string.revoke_tips_you));
            } else if (msg.isGroup()) {
                msg.setExtra(TUIKitConstants.covert2HTMLString(TextUtils.isEmpty(msg.getGroupNameCard())
                        ? msg.getFromUser() : msg.getGroupNameCard()) + TUIKit.getAppContext().getString(R.string.revoke_tips));
            } else {
                msg.setExtra(TUIKit.getAppContext().getString(R.string.revoke_tips_other));
            }
        }
        if (msg != null) {
            if (null != msg.getExtra()) {
                // Emoji codes are replaced before HTML parsing, so markup from covert2HTMLString
                // in group revoke notices is still rendered.
                viewHolder.setText(R.id.tvMessage, Html.fromHtml(emojiJudge(msg.getExtra().toString())));
            }
            // The message time is multiplied by 1000, so it is taken as seconds and turned into
            // the milliseconds Date expects; e.g. 1500 becomes 1500000.
            viewHolder.setText(R.id.tvTime, DateTimeUtil.getTimeFormatText(new Date(msg.getMsgTime()*1000)));
        }
    }

    /**
     * Returns "" for empty content and the content unchanged when there is no filter list or no
     * bracketed code. Otherwise it records each match's offsets and replacement text, then applies
     * them from the last match back.
     */
    private static String emojiJudge(String content) {
        if (TextUtils.isEmpty(content)) return "";
        String[] emojiCodes = FaceManager.getEmojiFilters();
        if (emojiCodes == null || emojiCodes.length == 0) {
            return content;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // Matches "[" then one or more non-whitespace characters, lazily, then "]"; in "hi [smile]
        // [a b]" only "[smile]" matches, since the second contains a space.
        Matcher matcher =  Pattern.compile("\\[(\\S+?)\\]").matcher(content);
        int index = -1;
        ArrayList<EmojiData> emojiDataList = new ArrayList<>();
        while (matcher.find())  {
            String gifStr = matcher.group();
            int s = -1;
            // index is the end of the previous match, so the search finds this occurrence and not
            // an earlier identical code; in "[a][a]" the second search starts at 3, giving s = 3
            // and e = 6.
            if (index != -1) {
                s = content.indexOf(gifStr, index);
            } else {
                s = content.indexOf(gifStr);
            }
            int e = s + gifStr.length();
            index = e;

            // When the code is in the filter list, the text becomes the value at the same index.
            // Otherwise the bracketed text itself is kept, so its later replacement leaves that
            // span as it was.
            int i = findeEmoji(gifStr);
            String[] emojis = FaceManager.getEmojiFiltersValues();
            if ( i != -1 && emojis != null && emojis.length >= i ) {
                gifStr = emojis[i];
            }
            EmojiData emojiData = new EmojiData();
            emojiData.setStart(s);
            emojiData.setEnd(e);
            emojiData.setEmojiText(gifStr);
            emojiDataList.add(emojiData);
        }
        if (emojiDataList.isEmpty()) {
            return content;
        }
        // Working backward keeps the stored offsets valid, because a replacement of a different
        // length only shifts text after it.
        for (int i = emojiDataList.size() - 1; i >= 0; i--) {
            EmojiData emojiData = emojiDataList.get(i);
            String emojiText = emojiData.getEmojiText();
            int start = emojiData.getStart();
            int end = emojiData.getEnd();
            if (!TextUtils.isEmpty(emojiText) && start != -1 && end != -1) {
                ssb.replace(start,end,emojiText);
            }
        }

        return ssb.toString();

    }

    /**
     * One match: start is inclusive and end exclusive, both offsets in the original content, plus
     * the text to put in that span.
     */
    private static class EmojiData {
        private int end;
        private String emojiText;
        private int start;

        public int getEnd() {
            return this.end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getStart() {
            return this.start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public String getEmojiText() {
            return this.emojiText;
        }

        public void setEmojiText(String emojiText) {
            this.emojiText = emojiText;
        }
    }
    /**
     * 查找是否存在文本
     */
    private static int findeEmoji(String emojiText) {
        // Matching is exact and case-sensitive on the whole bracketed code, and the first equal
        // entry wins. -1 means an empty code, no filter list or no equal entry.
        if (TextUtils.isEmpty(emojiText)) return -1;

        String[] emojiArr = FaceManager.getEmojiFilters();
        if (emojiArr == null || emojiArr.length == 0) {
            return -1;
        }

        for (int index = 0; index < emojiArr.length; index++) {
            String text = emojiArr[index];
            if (emojiText.equals(text)) return index;
        }

        return -1;
    }
    /**
     * Adds no members; onBindViewHolder relies on it being a BaseViewHolder for getView and
     * setText.
     */
    private static class SessionViewHolder extends BaseViewHolder {

        public SessionViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


}
