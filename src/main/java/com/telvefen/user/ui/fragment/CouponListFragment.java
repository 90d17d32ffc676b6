/*
 * Lists the user's coupons for one category. The category is chosen in newInstance and kept in the
 * fragment arguments under "couponCategory". The same value is read back for the adapter and for
 * every page request to MyCouponModel. Each request asks for 10 items of the page the base class
 * passes. The response's list and isNothing flag go to setData, and errors go to onFailed.
 */
package com.telvefen.user.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.MyCouponModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.CouponListBean;
import com.telvefen.user.ui.adapter.CouponListAdapter;
import com.telvefen.user.ui.base.BaseListFragment;

public class CouponListFragment extends BaseListFragment {

    /**
     * Create the fragment through this factory. getCouponStatus uses requireArguments, which
     * throws when no arguments bundle was set.
     */
    public static CouponListFragment newInstance(int couponCategory) {
        Bundle args = new Bundle();
        args.putInt("couponCategory", couponCategory);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int getCouponStatus() {
        // Returns 0 when the bundle has no "couponCategory" key.
        return requireArguments().getInt("couponCategory", 0);
    }


    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter gets the same category value that the requests use.
        return new CouponListAdapter(getCouponStatus());
    }

    @SuppressWarnings("all")
    @Override
    protected void getData(int page) {
        // Page size is fixed at 10. page is whatever number the base class asks for.
        MyCouponModel.getMyCouponData(getCouponStatus(), page, 10, new OnHttpParseResponse<CouponListBean>() {
            @Override
            public void onSuccessResponse(CouponListBean couponListBean) {
                setData(couponListBean.getList(), page, couponListBean.isNothing());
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
        // The listener is set on the adapter the base class created from getAdapter.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.tvUse) {
                    getCouponStatus();
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
