/*
 * Shows the notice categories and opens the matching record list when one is tapped. Each
 * NoticeListBean supplies its own icon resource id, title, content and time. The row's position,
 * not its data, picks the record type to open.
 */
package com.telvefen.user.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.NoticeListBean;
import com.telvefen.user.ui.activity.MessageRecordActivity;

public class MessageNoticeAdapter extends BaseQuickAdapter<NoticeListBean, BaseViewHolder> implements OnItemClickListener {

    public MessageNoticeAdapter() {
        super(R.layout.item_message_notice);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeListBean item) {
        holder.setImageResource(R.id.ivAvatar, item.getIconRes())
                .setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getContent())
                .setText(R.id.tvTime, item.getTime());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Position 0 opens record type 0 and position 1 opens type 1. Taps on any later row do
        // nothing, so the list order must match these types.
        switch (position) {
            case 0:
                MessageRecordActivity.start(getContext(), 0);
                break;
            case 1:
                MessageRecordActivity.start(getContext(), 1);
                break;
        }
    }
}
