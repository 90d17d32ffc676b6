/*
 * Shows case orders with one layout for each item type, 1 to 4. Every type is bound with the same
 * fields and avatar. The cancel, evaluate and consult buttons are routed to the child-click
 * listener, and a row tap opens CaseOrderDetailsActivity with the order's type and data.
 */
package com.telvefen.user.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.CaseListBean;
import com.telvefen.user.ui.activity.CaseOrderDetailsActivity;
import com.telvefen.user.ui.utils.GlideUtils;

public class CaseOrderAdapter extends BaseMultiItemQuickAdapter<CaseListBean.ListBean, BaseViewHolder> implements OnItemClickListener {
    public CaseOrderAdapter() {
        // The row layout is chosen by each item's getItemType value, from 1 to 4.
        addItemType(1, R.layout.item_service_order_wait);
        addItemType(2, R.layout.item_service_order_in_service);
        addItemType(3, R.layout.item_service_order_complete);
        addItemType(4, R.layout.item_service_order_cancel);

        // These ids are sent to the child-click listener rather than to onItemClick.
        addChildClickViewIds(R.id.btnCancelOrder, R.id.btnToEvaluate, R.id.btnToConsult);
        setOnItemClickListener(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, CaseListBean.ListBean item) {
        helper.setText(R.id.tvServiceName, item.getService_type_text())
                .setText(R.id.tvLawyerName, item.getLawyer().getNickname())
                .setText(R.id.tvOrderNo, item.getOrder_no())
                .setText(R.id.tvOrderTime, item.getCreatetime_text())
                .setText(R.id.tvOverdueTime, item.getExpiretime_text())
                .setText(R.id.tvOrderPrice, "¥" + item.getTotal_price());
        ImageView view = helper.getView(R.id.ivAvatar);
        // The lawyer's avatar is loaded into a circular image view.
        GlideUtils.loadCircleImage(getContext(), item.getLawyer().getAvatar(), view);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Passes the item type along with the order to the detail screen.
        CaseOrderDetailsActivity.start(getContext(), getItem(position).getItemType(), getItem(position));

    }


}
