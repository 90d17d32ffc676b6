/*
 * Binds MyLawyerBean entries into the same item_lawyer_list rows that LawyerListAdapter uses, and
 * opens the lawyer's homepage on tap. convert shows the avatar, name, rating, 30-day consult and
 * like counts, and the expertise labels. onItemClick looks up the tapped bean by position in the
 * adapter's data.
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
import com.telvefen.user.model.MyLawyerBean;
import com.telvefen.user.ui.activity.LawyerHomepageActivity;
import com.telvefen.user.ui.utils.GlideUtils;

public class MyLawyerListAdapter extends BaseQuickAdapter<MyLawyerBean.ListBean, BaseViewHolder> implements OnItemClickListener {

    public MyLawyerListAdapter() {
        super(R.layout.item_lawyer_list);
        // The adapter handles its own row taps, so callers need not attach an item click listener.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyLawyerBean.ListBean item) {
        GlideUtils.loadCircleImage(getContext(), item.getAvatar(), holder.getView(R.id.ivAvatar));
        holder.setText(R.id.tvUserName, item.getNickname())
                .setText(R.id.tvFavorableRating, "好评率" + item.getFavorable_rate() + "%")
                .setText(R.id.tvUserDesc, "近30天: 咨询" + item.getRecent_ask() + "人 | 赞" + item.getRecent_zan() + "人");
        // setLabels replaces the row's labels with this item's expertise list, so recycled rows do
        // not keep the previous lawyer's labels.
        LabelsView labelsView = holder.getView(R.id.mLabelsView);
        labelsView.setLabels(item.getGoodat());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MyLawyerBean.ListBean item = getData().get(position);
        int id = item.getId();
        Intent intent = new Intent(getContext(), LawyerHomepageActivity.class);
        // Only the id is passed, so LawyerHomepageActivity gets no expertise list when launched
        // from here.
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }
}
