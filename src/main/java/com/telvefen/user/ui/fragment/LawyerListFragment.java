/*
 * Shows one category's featured lawyers, page by page. newInstance stores the category id in the
 * arguments, and initView copies it into tabId. For each page the base list class asks for,
 * getData requests 10 lawyers for that id. It then hands the list and the server's isNothing flag
 * to setData.
 */
package com.telvefen.user.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.LawyerModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.LawyerBean;
import com.telvefen.user.ui.adapter.LawyerListAdapter;
import com.telvefen.user.ui.base.BaseListFragment;

/**
 * description : 律师数据
 */
public class LawyerListFragment extends BaseListFragment {
    private static final String INTENT_KEY = "lawyer_list";
    private int tabId;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Assumes the fragment was made through newInstance; without those arguments
        // getArguments() is null and this line throws.
        tabId = getArguments().getInt(INTENT_KEY);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new LawyerListAdapter();
    }

    @Override
    protected void getData(int page) {
        // Page size is fixed at 10. The page number the base class supplied goes back to setData,
        // so the base class can tell which page the items belong to.
        LawyerModel.featuredLawyer(tabId, page, 10, new OnHttpParseResponse<LawyerBean>() {
            @Override
            public void onSuccessResponse(LawyerBean lawyerBean) {
                setData(lawyerBean.getList(), page, lawyerBean.isNothing());
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
            }
        });
    }

    public static LawyerListFragment newInstance(int id) {
        LawyerListFragment fragment = new LawyerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_KEY, id);
        fragment.setArguments(bundle);
        return fragment;
    }
}
