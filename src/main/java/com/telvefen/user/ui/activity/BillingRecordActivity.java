/*
 * Shows a paged list of invoice records. getData requests the given page at ten items per page
 * from InvoiceModel. On success it passes the list, the page and the model's isNothing flag to
 * setData; on failure it passes the error message to onFailed.
 */
package com.telvefen.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.InvoiceModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.InvoiceListBean;
import com.telvefen.user.ui.adapter.BillingRecordAdapter;
import com.telvefen.user.ui.base.BaseListActivity;

/**
 * 开票记录
 */
public class BillingRecordActivity extends BaseListActivity {

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the data comes straight from InvoiceModel.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("开票记录");
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BillingRecordAdapter();
    }

    @Override
    protected void getData(int page) {
        showLoading("加载中");
        InvoiceModel.getInvoiceListData(page, 10, new OnHttpParseResponse<InvoiceListBean>() {
            @Override
            public void onSuccessResponse(InvoiceListBean invoiceListBean) {
                setData(invoiceListBean.getList(), page, invoiceListBean.isNothing());
                // The loader is hidden on both outcomes, after the list or the error has been
                // applied.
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
