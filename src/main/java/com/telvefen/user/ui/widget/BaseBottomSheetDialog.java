/*
 * Turns a layout chosen by the subclass into a non-hideable Material bottom sheet with a peek
 * height the subclass also chooses, binds its views with ButterKnife and creates an optional
 * presenter. The constructor must set the content before it reads the sheet behavior, because the
 * behavior is found on the container that setContentView places the root view in. Loading, failure
 * and lifecycle calls are forwarded to the Context, so that Context must be a BaseActivity.
 * release drops the context, the root view and any presenter.
 */
package com.telvefen.user.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.ui.base.BaseActivity;
import com.trello.rxlifecycle3.LifecycleTransformer;

public abstract class BaseBottomSheetDialog<P extends BasePresenter> extends BottomSheetDialog {


    protected P mPresenter;

    protected View mRootView;

    protected Context mContext;

    public BaseBottomSheetDialog(Context context) {
        super(context);
        mContext = context;
        // getContentView and getPeekHeight are called from this constructor before subclass field
        // initialisers have run, so they should return resource ids that do not depend on subclass
        // fields.
        mRootView = View.inflate(getContext(), getContentView(), null);
        setContentView(mRootView);
        ButterKnife.bind(this, mRootView);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) mRootView.getParent());
        // Peek height comes from the dimension resource supplied by the subclass
        behavior.setPeekHeight(getContext().getResources().getDimensionPixelSize(getPeekHeight()));
        behavior.setHideable(false);

        // With the container's background cleared, only the inflated layout's own background is
        // visible.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(R.color.transparent);
        mPresenter = createPresenter();
    }

    protected void removeTranslucentBg() {
        WindowManager.LayoutParams windowParam = getWindow().getAttributes();
        windowParam.dimAmount = 0.0f;    // 去背景遮盖
        getWindow().setAttributes(windowParam);
    }

    protected P createPresenter() {
        return null;
    }


    protected abstract int getContentView();

    protected abstract int getPeekHeight();

    public void showLoading(String message) {
        ((BaseActivity) mContext).showLoading(message);
    }

    public void hideLoading() {
        ((BaseActivity) mContext).hideLoading();
    }

    public void onFailed(String msg) {
        ((BaseActivity) mContext).onFailed(msg);
    }

    public <T> LifecycleTransformer<T> bindLifecycle() {
        return ((BaseActivity) mContext).bindLifecycle();
    }

    /**
     * After this mContext is null, so the forwarding methods above fail if they are called again.
     */
    public void release() {
        mContext = null;
        mRootView = null;
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }
}
