/*
 * Shows the hot-lawyer tab inside HomeFragment's pager. Each page request calls
 * HomeModel.lawyerList with the fixed first argument 1, the requested page and a page size of 10.
 * The returned list and its isNothing flag go to setData. Errors go to onFailed.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.HomeModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.LawyerBean;
import com.telvefen.user.ui.adapter.LawyerListAdapter;
import com.telvefen.user.ui.base.BaseListFragment;

/**
 * <p>Summary:热门律师 </p>
 */
public class HotLawyerFragment extends BaseListFragment {

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new LawyerListAdapter();
    }

    @Override
    protected void getData(int page) {
        // Page size is fixed at 10. page comes from the base list fragment.
        HomeModel.lawyerList(1, page, 10, new OnHttpParseResponse<LawyerBean>() {
            @Override
            public void onSuccessResponse(LawyerBean lawyerBean) {
                setData(lawyerBean.getList() , page ,lawyerBean.isNothing());
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Pull-to-refresh is turned off after the base class has set up the layout.
        mSmartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; data comes straight from the HomeModel callback.
        return null;
    }
}
