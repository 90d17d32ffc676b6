/*
 * Lists service orders with one layout per order state, chosen from the item type each
 * OrderInfoBean reports to the multi-item base adapter. convert fills the common order fields and
 * the lawyer avatar for every state. In the completed layout it also shows or hides the evaluate
 * button by comment status. A row tap opens the order details with the item's type and bean. The
 * cancel, evaluate and consult buttons are only registered as child-click views here.
 */
package com.telvefen.user.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.OrderInfoBean;
import com.telvefen.user.ui.activity.ServiceOrderDetailsActivity;
import com.telvefen.user.ui.utils.GlideUtils;

public class ServiceOrderAdapter extends BaseMultiItemQuickAdapter<OrderInfoBean, BaseViewHolder> implements OnItemClickListener {


    public ServiceOrderAdapter() {
        // 1: waiting, 2: in service, 3: complete, 4: cancelled
        addItemType(1, R.layout.item_service_order_wait);
        addItemType(2, R.layout.item_service_order_in_service);
        addItemType(3, R.layout.item_service_order_complete);
        addItemType(4, R.layout.item_service_order_cancel);
        // Taps on these buttons go through the library's item-child click callback; this class
        // registers no child-click listener itself.
        addChildClickViewIds(R.id.btnCancelOrder, R.id.btnToEvaluate, R.id.btnToConsult);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderInfoBean bean) {


        // getLawyer() must be non-null for every order, since its name and avatar are read without
        // checks.
        holder.setText(R.id.tvServiceName, bean.getService_type_text())
                .setText(R.id.tvLawyerName, bean.getLawyer().getNickname())
                .setText(R.id.tvOrderNo, bean.getOrder_no())
                .setText(R.id.tvOrderTime, bean.getCreatetime_text())
                .setText(R.id.tvOverdueTime, bean.getExpiretime_text())
                .setText(R.id.tvOrderPrice, "¥" + bean.getTotal_price())
        ;

        ImageView view = holder.getView(R.id.ivAvatar);
        GlideUtils.loadCircleImage(getContext(), bean.getLawyer().getAvatar(), view);
        // Only type 3, the completed layout, has its evaluate button toggled.
        if (holder.getItemViewType() == 3) {
            // comment status "20" means already evaluated
            if (TextUtils.equals("20", bean.getComment_status())) {
                // Visibility is set in both branches, so a recycled row never keeps the previous
                // order's button state.
                holder.getView(R.id.btnToEvaluate).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.btnToEvaluate).setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Both the item type and the bean for the tapped row are passed to the details screen.
        ServiceOrderDetailsActivity.start(getContext(), getItem(position).getItemType(), getItem(position));
    }
}
