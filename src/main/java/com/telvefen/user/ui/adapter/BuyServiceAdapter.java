/*
 * Single-choice list of services. mCheckedIndex is the selected position, and getSelectedItem,
 * setChosenId, taps and convert all go through it. setChosen tells the CheckListener first, then
 * rebinds only the old and new rows so their selector views update.
 */
package com.telvefen.user.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.LawyerCenterBean;

public class BuyServiceAdapter extends BaseQuickAdapter<LawyerCenterBean.ServiceInfoBean, BaseViewHolder> implements OnItemClickListener {
    /**
     * Defaults to 0, so getSelectedItem returns the first item before any choice is made.
     */
    private int mCheckedIndex = 0;
    private CheckListener mCheckListener;

    public LawyerCenterBean.ServiceInfoBean getSelectedItem() {
        return getItem(mCheckedIndex);
    }

    public interface CheckListener {
        void onItemChecked(int position);
    }

    /**
     * Linear search that selects the first item whose id matches. If none matches, the selection
     * stays where it was.
     */
    public void setChosenId(int id) {
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i).getId() == id) {
                setChosen(i);
                break;
            }
        }
    }

    public BuyServiceAdapter() {
        super(R.layout.item_buy_service);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawyerCenterBean.ServiceInfoBean item) {
        int id = item.getId();
        int icon;
        // Ids 2, 3 and 4 choose their own icons; any other id falls back to the text icon.
        switch (id) {
            case 2:
                icon = R.drawable.ic_consult_audio;
                break;
            case 3:
                icon = R.drawable.ic_consult_private;
                break;
            case 4:
                icon = R.drawable.ic_consult_video;
                break;
            default:
                icon = R.drawable.ic_consult_text;
        }
        helper.setImageResource(R.id.ivServiceType, icon)
                .setText(R.id.tvServiceName, item.getName())
                .setText(R.id.tvServiceDesc, item.getContent());
        helper.getView(R.id.viewSelector).setSelected(mCheckedIndex == helper.getAdapterPosition());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        setChosen(position);
    }

    private void setChosen(int position) {
        // The listener receives the new position while mCheckedIndex still holds the old one.
        if (mCheckListener != null) {
            mCheckListener.onItemChecked(position);
        }
        int lastCheckIndex = mCheckedIndex;
        mCheckedIndex = position;
        // Only the previous and new rows are rebound. Choosing the selected row again notifies it
        // twice.
        notifyItemChanged(lastCheckIndex);
        notifyItemChanged(mCheckedIndex);
    }

    public void setCheckListener(CheckListener listener) {
        mCheckListener = listener;
    }
}
