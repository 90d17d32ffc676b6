package com.telvefen.user.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.CouponBean;

/**
 * Coupons of one tab of MyCouponActivity: status 1 待使用, 2 已使用, 3 已过期. Unused and used coupons
 * are drawn with item_coupon_list, expired ones with item_overdue_coupon; the button text tells
 * the state.
 */
public class CouponListAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    private final int mStatus;

    public CouponListAdapter(int status) {
        super(status == 3 ? R.layout.item_overdue_coupon : R.layout.item_coupon_list);
        mStatus = status;
        addChildClickViewIds(R.id.tvUse);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tvAmount, String.format("¥%s", item.getMoney()))
                .setText(R.id.tvValidDate, "使用期限 ：" + item.getEnd_time() + "前可用")
                .setText(R.id.tvUseType, item.getType_text());
        switch (mStatus) {
            case 2:
                helper.setText(R.id.tvUse, "已使用");
                break;
            case 3:
                helper.setText(R.id.tvUse, "已过期");
                break;
            default:
                helper.setText(R.id.tvUse, "使用");
                break;
        }
        // Only unused coupons can still be tapped.
        helper.getView(R.id.tvUse).setEnabled(mStatus == 1);
    }
}
