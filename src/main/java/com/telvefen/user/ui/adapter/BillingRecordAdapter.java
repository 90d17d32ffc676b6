/*
 * Renders invoice records: invoice type, whole-number amount, creation time, status badge and
 * postal address. A row tap opens ViewInvoiceActivity with the record's id.
 */
package com.telvefen.user.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.InvoiceListBean;
import com.telvefen.user.ui.activity.ViewInvoiceActivity;
import com.telvefen.user.ui.utils.DateUtil;

public class BillingRecordAdapter extends BaseQuickAdapter<InvoiceListBean.ListBean, BaseViewHolder> implements OnItemClickListener {
    public BillingRecordAdapter() {
        super(R.layout.item_shadow_billing_record);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceListBean.ListBean item) {
        // Only "1" and "2" set the type text; any other value leaves the view as it was.
        if (item.getTypedata().equals("1")) {
            helper.setText(R.id.tvInvoice, "增值税普通发票");
        } else if ("2".equals(item.getTypedata())) {
            helper.setText(R.id.tvInvoice, "增值税专用发票");
        }
        if (item.getMoney().isEmpty()) {
            helper.setText(R.id.tvNumber, "0");
        } else {
            // Keeps the digits before any decimal point, so "120.50" and "120" both show as "120".
            helper.setText(R.id.tvNumber, item.getMoney().split("\\.")[0]);
        }
        // The time string is turned into milliseconds and reformatted by DateUtil. An empty
        // createtime shows "" instead.
        String createTime = DateUtil.stamp2Date(TimeUtils.string2Millis(item.getCreatetime()));
        helper.setText(R.id.tvTime, TextUtils.isEmpty(item.getCreatetime()) ? "" : createTime);

        TextView tvStatus = helper.getView(R.id.tvStatus);

        // Status "0" gets the highlighted badge, while "1" and "2" get the gray one. Other codes
        // leave the text and background unchanged.
        switch (item.getStatus()) {
            case "0":
                tvStatus.setText("待处理");
                tvStatus.setBackgroundResource(R.drawable.bg_invoice_status);
                break;
            case "1":
                tvStatus.setText("已开票");
                tvStatus.setBackgroundResource(R.drawable.bg_invoice_status_gray);
                break;
            case "2":
                tvStatus.setText("未通过");
                tvStatus.setBackgroundResource(R.drawable.bg_invoice_status_gray);
                break;
        }
        // With no postal address, the recipient, phone and address views are left unchanged.
        if (item.getPostaddress() != null) {
            helper.setText(R.id.tvRecipientName, "收件人：" + item.getPostaddress().getName())
                    .setText(R.id.tvPhone, !item.getPostaddress().getPhone().isEmpty() ? item.getPostaddress().getPhone() : "");
            helper.setText(R.id.tvAddress, item.getPostaddress().getArea().getText());
        }


    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The int id travels as the "id" extra to the invoice screen.
        int id = getData().get(position).getId();
        Intent intent = new Intent(getContext(), ViewInvoiceActivity.class);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);

    }
}
