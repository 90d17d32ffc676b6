/*
 * Shows one row per month of income and withdrawals from MonthlyBean.ListBean, with both amounts
 * written as yuan text.
 */
package com.telvefen.user.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.MonthlyBean;

public class MonthlyStatisticsAdapter extends BaseQuickAdapter<MonthlyBean.ListBean, BaseViewHolder> {

    public MonthlyStatisticsAdapter() {
        super(R.layout.item_monthly_statistics);
    }

    @Override
    protected void convert(BaseViewHolder holder, MonthlyBean.ListBean item) {
        holder.setText(R.id.tvIncomeTime, TextUtils.isEmpty(item.getDate()) ? "" : item.getDate());
        // The income cell always starts with the yuan sign, so a gain of 120 shows "¥120". The
        // withdrawal cell below is formatted the same way, so 50 shows "¥50".
        holder.setText(R.id.tvIncomeNumber, String.valueOf(item.getGain()).isEmpty() ? "¥" : "¥"+item.getGain());
        holder.setText(R.id.tvWithdrawNumber,String.valueOf(item.getApply()).isEmpty() ? "" : "¥"+item.getApply());
    }
}
