/*
 * Lists face-to-face meeting requests, choosing one of three layouts by the type the multi-item
 * base adapter reads from each MeetingRecordBean.ListBean. convert fills the fields common to
 * every layout, and every item needs a non-null area for that. The rejection reason is filled only
 * for the failed type. Taps on any registered child view all open the same explanation screen.
 */
package com.telvefen.user.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.MeetingRecordBean;
import com.telvefen.user.ui.activity.MeetingExplainActivity;
import com.telvefen.user.ui.widget.MyEditView;

public class MeetingRecordAdapter extends BaseMultiItemQuickAdapter<MeetingRecordBean.ListBean, BaseViewHolder> implements OnItemChildClickListener {

    public MeetingRecordAdapter() {
        // 1: success, 2: auditing, 3: audit failed
        addItemType(1, R.layout.item_meeting_record_success);
        addItemType(2, R.layout.item_meeting_record_auditing);
        addItemType(3, R.layout.item_meeting_record_audit_failed);
        // Taps on any of these six views are routed to onItemChildClick, which is set on the next
        // line.
        addChildClickViewIds(R.id.mevServiceName, R.id.mevOrderTime, R.id.mevMeetingPlace, R.id.mevMeetingDate, R.id.mevFailedReason, R.id.tvRemark);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeetingRecordBean.ListBean item) {
        ((MyEditView) holder.getView(R.id.mevServiceName)).setName("当面咨询");
        ((MyEditView) holder.getView(R.id.mevOrderTime)).setText(TextUtils.isEmpty(item.getCreatetime()) ? "" : item.getCreatetime());
        ((MyEditView) holder.getView(R.id.mevMeetingPlace)).setText(TextUtils.isEmpty(item.getArea().getMergename()) ? "" : item.getArea().getMergename());
        ((MyEditView) holder.getView(R.id.mevMeetingDate)).setText(TextUtils.isEmpty(item.getMeettime()) ? "" : item.getMeettime());
        ((TextView) holder.getView(R.id.tvRemark)).setText(TextUtils.isEmpty(item.getDesc()) ? "" : item.getDesc());
        // Only type 3, the audit-failed layout, gets its reason view filled; an empty reason
        // becomes blank text.
        if (holder.getItemViewType() == 3) {
            ((MyEditView) holder.getView(R.id.mevFailedReason)).setText(TextUtils.isEmpty(item.getReason()) ? "" : item.getReason());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Position and view are ignored, so every registered child tap opens
        // MeetingExplainActivity with no extras.
        ActivityUtils.startActivity(MeetingExplainActivity.class);
    }
}
