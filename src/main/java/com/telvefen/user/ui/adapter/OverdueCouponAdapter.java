/*
 * Shows expired coupons, with the amount, end date and type text from each CouponBean. The use
 * button does nothing but show a short toast.
 */
package com.telvefen.user.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.CouponBean;

public class OverdueCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public OverdueCouponAdapter() {
        super(R.layout.item_overdue_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponBean item) {
        // A null item leaves the row's views as they were.
        if (item == null) return;
        // %s prints getMoney() as-is, so a money value of 20 reads "¥20".
        holder.setText(R.id.tvAmount,String.format("¥%s",item.getMoney()))
                .setText(R.id.tvValidDate,"使用期限 ："+item.getEnd_time()+"前可用")
                .setText(R.id.tvUseType,item.getType_text());
        // A new listener is set on each bind and replaces the one from the view's previous row.
        // Tapping only shows the expired notice; it never uses the coupon.
        holder.getView(R.id.tvUse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort("已过期");
            }
        });
    }
}
