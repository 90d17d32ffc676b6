/*
 * Details screen for status 2, with its own layout and a consult button that calls the listener's
 * onClickConsult. Back still finishes the host activity until setUiData replaces that handler.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.telvefen.user.R;

public class ServiceOrderInServiceDetailsFragment extends ServiceOrderDetailsFragment {
    @Override
    protected int getContentView() {
        return R.layout.fragment_service_order_in_service_details;
    }

    @OnClick({R.id.ivBack, R.id.btnToConsult})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                getActivity().finish();
                break;
            case R.id.btnToConsult:
                if (mListener != null) {
                    mListener.onClickConsult();
                }
                break;
        }
    }
}
