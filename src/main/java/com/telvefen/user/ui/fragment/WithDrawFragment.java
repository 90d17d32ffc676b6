/*
 * Supplies a paged list of withdrawal records to the shared list fragment. The base class asks for
 * a page, this class requests that page ten rows at a time from IncomeModel, and the rows go back
 * through setData for WithDrawAdapter to show. Loading is hidden after either reply.
 */
package com.telvefen.user.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.IncomeModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.IncomeBean;
import com.telvefen.user.ui.adapter.WithDrawAdapter;
import com.telvefen.user.ui.base.BaseListFragment;

public class WithDrawFragment extends BaseListFragment {

    @Override
    protected BasePresenter createPresenter() {
        // Data is fetched directly from IncomeModel, so no presenter is created.
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new WithDrawAdapter();
    }

    @Override
    protected void getData(int page) {
        IncomeModel.getWithdrawData(page, 10, new OnHttpParseResponse<IncomeBean>() {
            @Override
            public void onSuccessResponse(IncomeBean info) {
                // The list, the requested page and the response's nothing flag go to setData
                // together; hideLoading runs on both success and error so the indicator is always
                // cleared.
                setData(info.getList(), page, info.isNothing());
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }

}
