/*
 * Detail screen for a case order in status 2: it uses its own layout, finishes the host activity
 * on back, and sends any other click, here the consult button, to the listener's onClickConsult.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.telvefen.user.R;

/**
 * 服务中
 */
public class CaseOrderInServiceDetailsFragment extends CaseOrderDetailsFragment {

    @Override
    protected int getContentView() {
        return R.layout.fragment_service_order_in_service_details;
    }

    @OnClick({R.id.ivBack, R.id.btnToConsult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                getActivity().finish();
                return;

        }

        if (mListener != null) {
            mListener.onClickConsult();
        }
    }
}
