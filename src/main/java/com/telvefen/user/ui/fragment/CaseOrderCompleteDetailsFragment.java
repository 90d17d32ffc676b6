/*
 * Detail screen for a case order in status 3: it swaps in its own layout and extends the base
 * click handling, so back closes the host activity and the evaluate button is forwarded to the
 * listener.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.telvefen.user.R;

/**
 * 已完成
 */
public class CaseOrderCompleteDetailsFragment extends CaseOrderDetailsFragment {

    @Override
    protected int getContentView() {
        return R.layout.fragment_service_order_complete_details;
    }

    @OnClick({R.id.ivBack, R.id.btnToEvaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                getActivity().finish();
                break;
            case R.id.btnToEvaluate:
                if (mListener != null) {
                    mListener.onClickEvaluate();
                }
                break;
        }
    }
}
