/*
 * Shows reviews of a service, one CommentBean per row. Each row has the reviewer's avatar, the
 * star rating, the reviewer's mobile number as the display name, the time and the content.
 */
package com.telvefen.user.ui.adapter;

import android.text.TextUtils;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.CommentBean;
import com.telvefen.user.ui.utils.GlideUtils;

public class ServiceEvaluationAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public ServiceEvaluationAdapter() {
        super(R.layout.item_service_evaluation);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean bean) {
        // getUser() must be non-null for every comment, since the avatar and mobile are read from
        // it without checks.
        GlideUtils.loadCircleImage(getContext(), bean.getUser().getHeadimage(), holder.getView(R.id.ivAvatar));
        ((RatingBar) holder.getView(R.id.mRatingBar)).setRating(bean.getStar());

        // The mobile number fills the user-name view; an empty time or content becomes blank text.
        holder.setText(R.id.tvUserName, bean.getUser().getMobile())
                .setText(R.id.tvTime, TextUtils.isEmpty(bean.getCreatetime_text()) ? "" : bean.getCreatetime_text())
                .setText(R.id.tvContent, TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
    }
}
