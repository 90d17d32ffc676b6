/*
 * Binds each invoice order to its row: the pay price with a yen sign, the order number and the
 * creation time text.
 */
package com.telvefen.user.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.InvoiceOrderListBean;

public class ViewInvoiceInfoAdapter extends BaseQuickAdapter<InvoiceOrderListBean, BaseViewHolder> {

    public ViewInvoiceInfoAdapter() {
        super(R.layout.item_shadow_viewinvoice_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceOrderListBean item) {
        if(TextUtils.isEmpty(item.getPay_price())){
            helper.setText(R.id.tvNumber, "\u00A5"+0);
        }else{
            // The fraction is cut off, not rounded: "12.50" and "12.99" both show as ¥12. A price
            // with no dot is shown whole, and an empty one shows as ¥0.
            int dotIndex = item.getPay_price().indexOf(".");
            helper.setText(R.id.tvNumber, "\u00A5"+(dotIndex < 0 ? item.getPay_price() : item.getPay_price().substring(0,dotIndex)));
        }
        helper.setText(R.id.tvInvoiceNumber, TextUtils.isEmpty(item.getOrder_no()) ? "" : item.getOrder_no())
                .setText(R.id.tvInvoiceTime, !TextUtils.isEmpty(item.getCreatetime_text()) ? item.getCreatetime_text() : "");
    }
}
