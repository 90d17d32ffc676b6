/*
 * Lists OfflineServiceBean choices by name in item_select_service rows, the same layout
 * SelectPaperSAdapter uses; the class itself sets no click handling.
 */
package com.telvefen.user.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.OfflineServiceBean;

public class SelectServiceAdapter extends BaseQuickAdapter<OfflineServiceBean, BaseViewHolder> {


    public SelectServiceAdapter() {
        super(R.layout.item_select_service);
    }

    @Override
    protected void convert(BaseViewHolder holder, OfflineServiceBean item) {
        holder.setText(R.id.tvServiceName, item.getName());
    }
}
