/*
 * Bottom sheet dialog that lists the given coupons, reports the one picked to a listener, then
 * closes.
 */
package com.telvefen.user.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.user.R;
import com.telvefen.user.model.CouponBean;
import com.telvefen.user.ui.adapter.CanCouponListAdapter;

import java.util.List;

public class SelectCouponDialog extends BaseBottomSheetDialog {
    @BindView(R.id.rvCouponList)
    RecyclerView rvCouponList;
    private CanCouponListAdapter mAdapter = new CanCouponListAdapter();

    public SelectCouponDialog(Context context, List<CouponBean> couponList, OnSelectedListener listener) {
        super(context);

        // rvCouponList is used right after super(context), so it must already be bound when the
        // base constructor returns.
        rvCouponList.setLayoutManager(new LinearLayoutManager(context));
        rvCouponList.setAdapter(mAdapter);

        mAdapter.setList(couponList);
        // Selection fires on clicks of an item's child views, not the item itself; the dialog
        // closes even when listener is null.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (listener != null) listener.onSelected(mAdapter.getItem(position));
            dismiss();
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_select_coupon;
    }

    @Override
    protected int getPeekHeight() {
        // Returns a dimension resource id, not a pixel value.
        return R.dimen.dp358;
    }

    @OnClick({R.id.ivClose})
    public void onViewClicked() {
        dismiss();
    }

    public interface OnSelectedListener {
        void onSelected(CouponBean coupon);
    }
}
