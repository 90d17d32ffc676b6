/*
 * Base for the app's fragments. onCreateView inflates the layout once and keeps it, binds views
 * with ButterKnife, replaces the presenter and then calls initView so subclasses can set up their
 * views. For classes with BindEvenBus, EventBus registration follows the view's lifetime: it
 * starts in onCreateView and ends in onDestroyView. The unbinder, the presenter and the wait
 * dialog are released in onDestroy. onResume fits a view tagged "toolbar" below the status bar,
 * and setToolbarTitle writes a centred title into it.
 */
package com.telvefen.user.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.ui.utils.BindEvenBus;
import com.telvefen.user.ui.utils.ToolbarHelper;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

abstract public class BaseFragment<P extends BasePresenter> extends RxFragment {
    protected P mPresenter;
    private Unbinder unbinder;
    private TipDialog mWaitDialog;
    /**
     * Kept across view recreation, so a fragment coming back from the back stack reuses its
     * inflated layout and view state instead of inflating again.
     */
    private View mRootView;

    protected abstract int getContentView();

    protected abstract P createPresenter();

    protected void initView(View rootView) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.getClass().isAnnotationPresent(BindEvenBus.class)) {
            EventBus.getDefault().register(this);
        }
        if (mRootView == null) {
            mRootView = inflater.inflate(getContentView(), container, false);
        }
        // Views are bound again on every view creation, even when the layout is reused.
        unbinder = ButterKnife.bind(this, mRootView);
        // A recreated view gets a new presenter; the one of the earlier view is detached first.
        if (mPresenter != null) mPresenter.detachView();
        mPresenter = createPresenter();
        // Called last, after the views are bound and the presenter exists, so subclasses can use
        // both.
        initView(mRootView);
        // Lets the fragment add items to the host's options menu.
        this.setHasOptionsMenu(true);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        View ivToolBar = mRootView.findViewWithTag("toolbar");
        // Without a tagged toolbar, status bar styling is left to the host activity.
        if (ivToolBar != null) {
            ImmersionBar.with(this)
                    .keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .titleBar(ivToolBar)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .statusBarColor(R.color.transparent)
                    .init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        //防止内存泄露
        hideLoading();
    }

    protected void setToolbarTitle(String title) {
        setToolbarTitle(title, R.color.c_333333);
    }

    protected void setToolbarTitle(String title, int color) {
        View ivToolBar = mRootView.findViewWithTag("toolbar");
        // Does nothing when the tagged view is missing or is not a Toolbar.
        if (ivToolBar instanceof Toolbar) {
            ToolbarHelper.addMiddleTitle(getContext(), title, ContextCompat.getColor(getContext(), color), (Toolbar) ivToolBar);
        }
    }

    protected ImmersionBar getImmersionBar() {
        return ImmersionBar.with(this);
    }

    public void showLoading(String msg) {
        hideLoading();
        // The host activity must be an AppCompatActivity, or this cast throws.
        mWaitDialog = WaitDialog.show((AppCompatActivity) getActivity(), msg);
    }

    public void hideLoading() {
        if (mWaitDialog != null && mWaitDialog.isShow) mWaitDialog.doDismiss();
    }

    public void onFailed(String msg) {
        ToastUtils.showShort(NetworkUtils.isConnected() ? msg : "请检查网络");
    }

    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration made in onCreateView, so handlers stop once the view is gone.
        if (this.getClass().isAnnotationPresent(BindEvenBus.class)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
