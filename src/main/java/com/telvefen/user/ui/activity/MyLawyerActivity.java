/*
 * Shows the user's lawyers as a paged list in BaseListActivity's refresh layout. Each getData call
 * shows a loading indicator and requests 10 lawyers for the given page from LawyerCenterModel. On
 * success it passes the list, the page and isNothing to setData. On failure it reports the error
 * message through onFailed. Both outcomes hide the indicator.
 */
package com.telvefen.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.LawyerCenterModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.MyLawyerBean;
import com.telvefen.user.ui.adapter.MyLawyerListAdapter;
import com.telvefen.user.ui.base.BaseListActivity;

public class MyLawyerActivity extends BaseListActivity {


    /**
     * No presenter: data comes straight from LawyerCenterModel.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的律师");
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyLawyerListAdapter();
    }

    @Override
    protected void getData(int page) {
        // Shown on every page request, including later pages, and hidden in both callbacks below.
        showLoading("加载中");
        // Page size is fixed at 10, and the page number is handed back to setData unchanged.
        LawyerCenterModel.getMyLawyerData(page, 10, new OnHttpParseResponse<MyLawyerBean>() {
            @Override
            public void onSuccessResponse(MyLawyerBean myLawyerBean) {
                // setData runs before hideLoading, so the rows are in place when the indicator
                // goes away.
                setData(myLawyerBean.getList(), page, myLawyerBean.isNothing());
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
