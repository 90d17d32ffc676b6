/*
 * Binds each team member to an item_myteam row: circular avatar from the head image, nickname,
 * creation time text and gain.
 */
package com.telvefen.user.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.TeamBean;
import com.telvefen.user.ui.utils.GlideUtils;

public class TeamAdapter extends BaseQuickAdapter<TeamBean.ListBean, BaseViewHolder> {

    public TeamAdapter() {
        super(R.layout.item_myteam);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean.ListBean item) {
        GlideUtils.loadCircleImage(getContext(), item.getHeadimage(), helper.getView(R.id.ivTeam));
        // A null or empty nickname or time becomes an empty string, so a recycled row does not
        // keep the previous member's text.
        helper.setText(R.id.tvTeamName, TextUtils.isEmpty(item.getNickname())?"":item.getNickname())
                .setText(R.id.tvTeamTime, TextUtils.isEmpty(item.getCreate_time_text())?"":item.getCreate_time_text())
                .setText(R.id.tvTeamIncomeNumber, !TextUtils.isEmpty(String.valueOf(item.getGain())) ?String.valueOf(item.getGain()):"");
    }
}
