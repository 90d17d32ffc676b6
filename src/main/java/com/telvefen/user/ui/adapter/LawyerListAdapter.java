/*
 * Binds lawyer search results into item_lawyer_list rows and opens the lawyer's homepage when a
 * row is tapped. convert fills the avatar, name, rating, 30-day activity text and expertise
 * labels. onItemClick looks up the tapped bean in the adapter's data and builds the launch intent
 * from it.
 */
package com.telvefen.user.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.telvefen.user.R;
import com.telvefen.user.model.LawyerBean;
import com.telvefen.user.ui.activity.LawyerHomepageActivity;
import com.telvefen.user.ui.utils.GlideUtils;

import java.util.ArrayList;

public class LawyerListAdapter extends BaseQuickAdapter<LawyerBean.ListBean, BaseViewHolder> implements OnItemClickListener {

    public LawyerListAdapter() {
        super(R.layout.item_lawyer_list);
        // Because the adapter registers itself, every row tap reaches onItemClick below with that
        // row's position.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, LawyerBean.ListBean item) {
        // The rating and activity numbers are concatenated as-is, so a rate of 98 shows the prefix
        // followed by "98%".
        GlideUtils.loadCircleImage(getContext(),item.getAvatar(), holder.getView(R.id.ivAvatar));
        holder.setText(R.id.tvUserName,item.getNickname())
                .setText(R.id.tvFavorableRating,"好评率" + item.getFavorable_rate() + "%" )
                .setText(R.id.tvUserDesc,"近30天: 咨询" + item.getRecent_ask() + "人 | 赞" + item.getRecent_zan() + "人");
        LabelsView labelsView = holder.getView(R.id.mLabelsView);
        labelsView.setLabels(item.getGoodat());
    }
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        LawyerBean.ListBean item = getData().get(position);
        int id = item.getId();
        Intent intent = new Intent(getContext(), LawyerHomepageActivity.class);
        intent.putExtra("id",id);
        // The cast requires getGoodat() to hold an ArrayList at runtime. This launch passes the
        // expertise list along with the id, unlike MyLawyerListAdapter, which sends only the id.
        intent.putStringArrayListExtra("goodat",(ArrayList<String>)item.getGoodat());
        ActivityUtils.startActivity(intent);
    }
}
