/*
 * Binds each NoticeBean's title, creation time and content into an item_message_record row; the
 * adapter keeps no state and handles no clicks.
 */
package com.telvefen.user.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.NoticeBean;

public class MessageRecordAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

    public MessageRecordAdapter() {
        super(R.layout.item_message_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeBean item) {
        // Values are set exactly as returned, with no empty-string fallback.
        holder.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvTime, item.getCreatetime())
                .setText(R.id.tvContent,item.getContent());
    }
}
