/*
 * Details screen for status 1, with its own layout and a cancel button that calls the listener's
 * onClickCancel. Back still finishes the host activity until setUiData replaces that handler.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.telvefen.user.R;

public class ServiceOrderWaitDetailsFragment extends ServiceOrderDetailsFragment {

    @Override
    protected int getContentView() {
        return R.layout.fragment_service_order_wait_details;
    }

    @OnClick({R.id.ivBack, R.id.btnCancelOrder})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                getActivity().finish();
                break;
            case R.id.btnCancelOrder:
                if (mListener != null) {
                    mListener.onClickCancel();
                }
                break;
        }
    }
}
