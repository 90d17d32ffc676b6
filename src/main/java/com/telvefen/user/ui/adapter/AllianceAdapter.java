/*
 * Shows the grades as a single-choice list. mCheckedIndex marks the selected row, and a tap moves
 * the selection, rebinds every row, then reports the chosen grade to the SelectCallBack.
 */
package com.telvefen.user.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.AllianceExplainBean;

public class AllianceAdapter extends BaseQuickAdapter<AllianceExplainBean.GradesBean, BaseViewHolder> implements OnItemClickListener {

    /**
     * Starting at 0 means the first row is drawn as selected before any tap.
     */
    private int mCheckedIndex = 0;

    public AllianceAdapter() {
        super(R.layout.item_buy_service1);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllianceExplainBean.GradesBean item) {

        helper.setText(R.id.tvServiceName, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        // The price gets a "¥" prefix, and a missing price shows "¥" alone.
        helper.setText(R.id.tvServiceDesc, !TextUtils.isEmpty(item.getPrice()) ? "¥" + item.getPrice() : "¥");
        helper.getView(R.id.ll_bug).setSelected(helper.getAdapterPosition() == mCheckedIndex);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // notifyDataSetChanged rebinds every row, so the old selection is cleared and the new one
        // set in one pass.
        mCheckedIndex = position;

        notifyDataSetChanged();
        if (selectCallBack != null) {
            selectCallBack.selectAliance(getItem(position));
        }

    }

    SelectCallBack selectCallBack;

    public void setSelectCallBack(SelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }

    public interface SelectCallBack {
        void selectAliance(AllianceExplainBean.GradesBean item);
    }
}
