/*
 * Completed-order detail screen that reuses the parent service-order detail view and adds an
 * evaluate panel, a back click and an evaluate click.
 */
package com.telvefen.user.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.user.R;
import com.lihang.ShadowLayout;

public class ServiceOrderCompleteDetailsFragment extends ServiceOrderDetailsFragment {

    @BindView(R.id.evalaue)
    ShadowLayout evalaue;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // If orderInfoBean is null, the panel keeps its layout visibility. Status "20" hides it;
        // any other value shows it, including null, because TextUtils.equals accepts null.
        if (orderInfoBean != null) {
            if (TextUtils.equals("20", orderInfoBean.getComment_status())) {
                evalaue.setVisibility(View.GONE);
            } else {
                evalaue.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    @OnClick({R.id.btnToEvaluate, R.id.ivBack})
    public void onViewClicked(View view) {
        // Back finishes the host activity. The only other bound id, btnToEvaluate, notifies
        // mListener, and only when one is set.
        if (view.getId() == R.id.ivBack) {
            getActivity().finish();
            return;
        }

        if (mListener != null) {
            mListener.onClickEvaluate();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_service_order_complete_details;
    }

}
