/*
 * Detail screen for a case order in status 1: it uses its own layout, closes the host activity on
 * back, and forwards the cancel button, or any other bound click, to the listener's onClickCancel.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.telvefen.user.R;

/**
 * 待服务
 */
public class CaseOrderWaitDetailsFragment extends CaseOrderDetailsFragment {

    @Override
    protected int getContentView() {
        return R.layout.fragment_service_order_wait_details;
    }

    @OnClick({R.id.ivBack, R.id.btnCancelOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                getActivity().finish();
                return;
            default:
                break;
        }

        if (mListener != null) {
            mListener.onClickCancel();
        }
    }
}
