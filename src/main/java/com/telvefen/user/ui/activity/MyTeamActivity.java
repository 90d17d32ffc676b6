/*
 * Shows the user's team members as a paged list in BaseListActivity's refresh layout. Each getData
 * call shows a loading indicator and asks TeamModel for 10 members on the given page. On success
 * it passes the list, the page and the response's isNothing flag to setData. On failure it passes
 * the error message to onFailed. The indicator is hidden after either outcome.
 */
package com.telvefen.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.TeamModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.TeamBean;
import com.telvefen.user.ui.adapter.TeamAdapter;
import com.telvefen.user.ui.base.BaseListActivity;

public class MyTeamActivity extends BaseListActivity {

    /**
     * No presenter: data comes straight from TeamModel.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的团队");
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new TeamAdapter();
    }

    @Override
    protected void getData(int page) {
        // Shown for every page request and hidden in both callbacks below.
        showLoading("加载中");
        // Page size is fixed at 10. The requested page is passed back to setData unchanged.
        TeamModel.getTeamData(page, 10, new OnHttpParseResponse<TeamBean>() {
            @Override
            public void onSuccessResponse(TeamBean teamBean) {
                setData(teamBean.getList(), page, teamBean.isNothing());
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                onFailed(info.getErrorMsg());
                hideLoading();
            }
        });
    }
}
