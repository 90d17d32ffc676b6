package com.telvefen.user.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.telvefen.user.R;
import com.telvefen.user.model.LawyerFeatured;
import com.telvefen.user.ui.activity.LawyerHomepageActivity;
import com.telvefen.user.ui.utils.GlideUtils;

import java.util.ArrayList;

/**
 * 精选律师: the same lawyer card as LawyerListAdapter (item_lawyer_list); a tap opens the
 * lawyer's homepage.
 */
public class FeaturedLawyerListAdapter extends BaseQuickAdapter<LawyerFeatured, BaseViewHolder> implements OnItemClickListener {

    public FeaturedLawyerListAdapter() {
        super(R.layout.item_lawyer_list);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, LawyerFeatured item) {
        GlideUtils.loadCircleImage(getContext(), item.getAvatar(), holder.getView(R.id.ivAvatar));
        holder.setText(R.id.tvUserName, item.getNickname())
                .setText(R.id.tvFavorableRating, "好评率" + item.getFavorable_rate() + "%")
                .setText(R.id.tvUserDesc, "近30天: 咨询" + item.getRecent_ask() + "人 | 赞" + item.getRecent_zan() + "人");
        LabelsView labelsView = holder.getView(R.id.mLabelsView);
        labelsView.setLabels(item.getGoodat());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        LawyerFeatured item = getData().get(position);
        Intent intent = new Intent(getContext(), LawyerHomepageActivity.class);
        intent.putExtra("id", item.getId());
        intent.putStringArrayListExtra("goodat", item.getGoodat() != null ? new ArrayList<>(item.getGoodat()) : null);
        ActivityUtils.startActivity(intent);
    }
}
