/*
 * Shows the user's left messages in item_leave_message rows, optionally with the lawyer's reply. A
 * single isReplay flag on the adapter decides, for every row alike, whether the answer group is
 * visible and filled. The caller therefore sets it once for the whole list.
 */
package com.telvefen.user.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.MyMessageBean;
import com.telvefen.user.ui.utils.GlideUtils;

public class LeaveMessageAdapter extends BaseQuickAdapter<MyMessageBean.ListBean, BaseViewHolder> {

    /**
     * Shared by all rows; setReplay does not refresh rows already bound, so it should be set
     * before data is bound or followed by a notify.
     */
    private boolean isReplay;

    public LeaveMessageAdapter() {
        super(R.layout.item_leave_message);
    }

    public boolean isReplay() {
        return isReplay;
    }

    public void setReplay(boolean replay) {
        isReplay = replay;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyMessageBean.ListBean item) {
        MyMessageBean.ListBean.LawyerBeanX lawyer = item.getLawyer();
        // A missing lawyer gives an empty name instead of a dereference.
        String lawyerName = lawyer == null ? "" : item.getLawyer().getNickname();
        // With a creation time t the label reads t, a space, then the fixed suffix; with an empty
        // time only the suffix shows.
        holder.setText(R.id.tvAskTime, TextUtils.isEmpty(item.getCreatetime()) ? "留言" : item.getCreatetime() + " 留言")
                .setText(R.id.tvAskLawyer,  lawyerName)
                .setText(R.id.tvAskContent, TextUtils.isEmpty(item.getContent()) ? "" : item.getContent())
                .setGone(R.id.mGroupAnswer, !isReplay);
        // In reply mode each item must carry a reply with a lawyer, since getReply().getLawyer()
        // is read below without checks.
        if (isReplay) {
            GlideUtils.loadCircleImage(getContext(), TextUtils.isEmpty(item.getReply().getLawyer().getAvatar()) ? "" : item.getReply().getLawyer().getAvatar(), holder.getView(R.id.ivAvatar));
            holder.setText(R.id.tvAnswerTime, TextUtils.isEmpty(item.getReply().getCreatetime()) ? "回复" : item.getReply().getCreatetime() + " 回复")
                    .setText(R.id.tvAnswerLawyer, TextUtils.isEmpty(item.getReply().getLawyer().getNickname()) ? "" : item.getReply().getLawyer().getNickname())
                    .setText(R.id.tvAnswerContent, TextUtils.isEmpty(item.getReply().getContent()) ? "" : item.getReply().getContent());
        }
    }
}
