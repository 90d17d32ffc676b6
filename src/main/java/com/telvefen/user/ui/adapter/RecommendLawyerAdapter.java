/*
 * Lists recommended lawyers for an order and highlights at most one selected row. mCheckedIndex
 * holds the selected position, and convert compares it with each holder's adapter position to set
 * the selector view's state. seviceTypeName is appended to the case count inside the coloured
 * span. Callers set the type name and the checked index and read the index back.
 */
package com.telvefen.user.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.OrderConfigBean;
import com.telvefen.user.ui.utils.GlideUtils;

public class RecommendLawyerAdapter extends BaseQuickAdapter<OrderConfigBean.RecLawyerBean, BaseViewHolder> {

    /**
     * -1 means no row is selected, so no selector is marked.
     */
    private int mCheckedIndex = -1;
    private String seviceTypeName = "";

    public RecommendLawyerAdapter() {
        super(R.layout.item_recommend_lawyer);
        // Avatar taps are reported through the library's item-child click callback, not as row
        // clicks.
        addChildClickViewIds(R.id.ivAvatar);
    }

    public int getCheckedIndex() {
        return mCheckedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        int lastIndex = mCheckedIndex;
        // Every row is rebound after this call, so the old highlight clears and the new one
        // appears.
        mCheckedIndex = checkedIndex;
        if (lastIndex >= 0) notifyDataSetChanged();
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next bind; rows already shown are not refreshed.
     */
    public void setSeviceTypeName(String seviceTypeName) {
        this.seviceTypeName = seviceTypeName;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderConfigBean.RecLawyerBean item) {
        GlideUtils.loadCircleImage(getContext(), item.getAvatar(), holder.getView(R.id.ivAvatar));
        // Matching against the live adapter position keeps the highlight on the row whose position
        // equals the checked index.
        holder.getView(R.id.viewSelector).setSelected(mCheckedIndex == holder.getAdapterPosition());
        holder.setText(R.id.tvUserName, item.getNickname())
                .setText(R.id.tvUserDesc, "近30天: 接单" + item.getOrder_num() + "人 | 赞" + item.getFavor_num() + "人")
                .setText(R.id.tvFavorableRating, "好评率" + item.getFavorable_rate() + "%")
                .setText(R.id.tvConsultPrice, "¥" + item.getPrice());
        TextView view = holder.getView(R.id.tvOrderNumber);
        // Only the middle segment is coloured: with a case count of 12 and a type name "T", the
        // text reads the prefix, then "12T" in c_ffaf00, then the suffix.
        SpanUtils.with(view)
                .append("累计解决").append(item.getCase_num() + seviceTypeName).setForegroundColor(ContextCompat.getColor(getContext(), R.color.c_ffaf00))
                .append("类案件").create();
    }
}
