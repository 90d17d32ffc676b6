/*
 * Binds coupon rows with amount, validity and type text, and registers the use button for child
 * clicks.
 */
package com.telvefen.user.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.CouponBean;

public class CanCouponListAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public CanCouponListAdapter() {
        super(R.layout.item_coupon_list);
        // Clicks on tvUse reach the adapter's child-click listener, which must be set by the
        // caller.
        addChildClickViewIds(R.id.tvUse);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        if (null == item) {
            return;
        }
        helper.setText(R.id.tvAmount, String.format("¥%s", item.getMoney()))
                .setText(R.id.tvValidDate, "使用期限 ：" + item.getEnd_time() + "前可用")
                .setText(R.id.tvUseType, item.getType_text());
    }
}
