/*
 * Shows the featured-lawyer tab inside HomeFragment's pager. The base list fragment drives paging
 * and calls getData. Each call asks HomeModel.lawyerListFeatured for a list, with the fixed first
 * argument 2, and hands the result to setData. Errors go to onFailed with the server's message.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.HomeModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.LawyerFeatured;
import com.telvefen.user.ui.adapter.FeaturedLawyerListAdapter;
import com.telvefen.user.ui.base.BaseListFragment;

import java.util.List;

/**
 * <p>Summary:精选律师</p>
 */
public class ChoiceLawyerFragment extends BaseListFragment {

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new FeaturedLawyerListAdapter();
    }

    @Override
    protected void getData(int page) {
        // The request takes no page number, so every page request gets the same list. The third
        // setData argument is true, where the other list fragments pass the response's isNothing()
        // flag.
        HomeModel.lawyerListFeatured(2, new OnHttpParseResponse<List<LawyerFeatured>>() {
            @Override
            public void onSuccessResponse(List<LawyerFeatured> featuredList) {
                setData(featuredList, page, true);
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
        // Pull-to-refresh is turned off for this tab after the base class has set up the layout.
        mSmartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; data comes straight from the HomeModel callback.
        return null;
    }
}
