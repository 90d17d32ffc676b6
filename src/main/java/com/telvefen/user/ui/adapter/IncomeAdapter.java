package com.telvefen.user.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.IncomeBean;

/**
 * 获取明细: income rows of /user/gain, drawn like the withdrawal rows (item_withdraw) but with
 * the amount as a gain.
 */
public class IncomeAdapter extends BaseQuickAdapter<IncomeBean.ListBean, BaseViewHolder> {
    public IncomeAdapter() {
        super(R.layout.item_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean.ListBean item) {
        helper.setText(R.id.tvWithdrawTime, TextUtils.isEmpty(item.getCreatetime_text()) ? "" : item.getCreatetime_text());
        helper.setText(R.id.tvTeamIncomeName, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        helper.setText(R.id.tvTeamIncome, !TextUtils.isEmpty(item.getMoney()) ? "+\u00A5" + item.getMoney() : "+\u00A5");
        helper.setText(R.id.tvState, !TextUtils.isEmpty(item.getStatus_text()) ? item.getStatus_text() : "");
    }
}
