/*
 * Lists the orders included in one invoice, whose id comes from the intent extra "id".
 * BaseListActivity calls getData with a page number. Each call fetches the full order list for the
 * invoice and hands it to setData along with that page.
 */
package com.telvefen.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.InvoiceModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.InvoiceOrderListBean;
import com.telvefen.user.ui.adapter.ViewInvoiceInfoAdapter;
import com.telvefen.user.ui.base.BaseListActivity;

import java.util.List;

public class ViewInvoiceInfoActivity extends BaseListActivity {
    private int invoiceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        invoiceId = getIntent().getIntExtra("id", 0);
        setActivityTitle("查看详情");
        // mSmartRefreshLayout comes from the base class and is available only after
        // super.onCreate, so this call must come after it.
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new ViewInvoiceInfoAdapter();
    }

    /**
     * The page number is not part of the request, so every page returns the same list. The page
     * only goes to setData.
     */
    @Override
    protected void getData(int page) {
        showLoading("加载中");
        InvoiceModel.getInvoiceOrderListData(invoiceId, new OnHttpParseResponse<List<InvoiceOrderListBean>>() {

            @Override
            public void onSuccessResponse(List<InvoiceOrderListBean> data) {
                setData(data, page, false);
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
