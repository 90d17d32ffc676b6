/*
 * Binds each withdrawal record to its row: time text, title, amount with a minus and yen sign, and
 * status text.
 */
package com.telvefen.user.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.IncomeBean;

public class WithDrawAdapter extends BaseQuickAdapter<IncomeBean.ListBean, BaseViewHolder> {
    public WithDrawAdapter() {
        super(R.layout.item_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean.ListBean item) {
        helper.setText(R.id.tvWithdrawTime, TextUtils.isEmpty(item.getCreatetime_text())?"":item.getCreatetime_text());
        helper.setText(R.id.tvTeamIncomeName, TextUtils.isEmpty(item.getTitle())?"":item.getTitle());
        // A present amount such as "50" shows as "-¥50"; a missing one still shows the "-¥" prefix
        // alone.
        helper.setText(R.id.tvTeamIncome, !TextUtils.isEmpty(item.getMoney())?"-\u00A5"+item.getMoney():"-\u00A5");
        helper.setText(R.id.tvState, !TextUtils.isEmpty(item.getStatus_text())?item.getStatus_text():"");
    }
}
