/*
 * Pages through records from IncomeModel.getGainData, 10 per page, for the page the base list
 * fragment asks for. The response's list and isNothing flag go to setData, and errors go to
 * onFailed. Both outcomes also end the loading state.
 */
package com.telvefen.user.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.IncomeModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.GainBean;
import com.telvefen.user.ui.adapter.IncomeAdapter;
import com.telvefen.user.ui.base.BaseListFragment;

public class IncomeFragment extends BaseListFragment {

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new IncomeAdapter();
    }

    @Override
    protected void getData(int page) {
        // No initView override here, so the base class's pull-to-refresh setting stays as it is.
        IncomeModel.getGainData(page, 10, new OnHttpParseResponse<GainBean>() {
            @Override
            public void onSuccessResponse(GainBean gainBean) {
                setData(gainBean.getList(), page, gainBean.isNothing());
                // Unlike the other list fragments here, both callbacks call hideLoading after
                // handing on the result.
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
