/*
 * Shows expired coupons as a paged list on top of BaseListActivity. The base class supplies the
 * adapter slot and the refresh layout, and calls getData with a page number. This class requests
 * that page and passes the result or the error back through setData or onFailed.
 */
package com.telvefen.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.MyCouponModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.CouponListBean;
import com.telvefen.user.ui.adapter.OverdueCouponAdapter;
import com.telvefen.user.ui.base.BaseListActivity;

public class OverdueCouponActivity extends BaseListActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("过期优惠券");
        // The refresh layout is created by the base class, so it exists by the time super.onCreate
        // returns.
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // A new adapter instance is made on each call.
        return new OverdueCouponAdapter();
    }

    @Override
    protected void getData(int page) {
        showLoading("加载中");
        // The first argument 3 is passed unchanged to the model; each page asks for 10 items.
        MyCouponModel.getMyCouponData(3, page, 10, new OnHttpParseResponse<CouponListBean>() {
            @Override
            public void onSuccessResponse(CouponListBean response) {
                // The page number and the response's isNothing flag go to setData together with
                // the list.
                setData(response.getList(), page, response.isNothing());
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                // The error message is passed to the base class's failure handling, and then the
                // loading indicator is hidden.
                onFailed(info.getErrorMsg());
                hideLoading();
            }
        });
    }
}
