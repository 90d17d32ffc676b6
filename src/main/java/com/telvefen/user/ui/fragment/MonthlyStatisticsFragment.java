/*
 * Shows a paged list of monthly income statistics. The base list fragment supplies the page
 * number, getData fetches that page from IncomeModel ten rows at a time, and the rows or the error
 * message are handed back to the base class.
 */
package com.telvefen.user.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.IncomeModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.MonthlyBean;
import com.telvefen.user.ui.adapter.MonthlyStatisticsAdapter;
import com.telvefen.user.ui.base.BaseListFragment;

public class MonthlyStatisticsFragment extends BaseListFragment {

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MonthlyStatisticsAdapter();
    }

    @Override
    protected void getData(int page) {
        IncomeModel.getMonthlyData(page, 10, new OnHttpParseResponse<MonthlyBean>() {
            @Override
            public void onSuccessResponse(MonthlyBean bean) {
                setData(bean.getList(), page, bean.isNothing());
                // hideLoading runs in both callbacks, so the loading indicator stops whether the
                // request succeeds or fails.
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                onFailed(info.getErrorMsg());
                hideLoading();
            }
        });
    }

    /**
     * No presenter is supplied; data comes straight from IncomeModel.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
