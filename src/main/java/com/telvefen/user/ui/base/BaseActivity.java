/*
 * Base for the app's activities. onCreate wraps the subclass layout in a shared layout that holds
 * a toolbar, binds its views, registers with EventBus when the class carries BindEvenBus, and then
 * creates the presenter. Subclasses supply the layout id and the presenter, and the overridden
 * setContentView puts their layout into the shared content container. The class also pins the font
 * scale to 1, reports resume and pause to the analytics agent, and offers one wait dialog, toasts,
 * failure messages and an Rx lifecycle binding. onDestroy undoes the bindings, the presenter, the
 * EventBus registration and the dialog.
 */
package com.telvefen.user.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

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
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

abstract public class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity {
    public Unbinder unbinder;
    protected P mPresenter;
    /**
     * The single wait dialog shown at a time; showLoading replaces it and hideLoading dismisses
     * it.
     */
    protected TipDialog mWaitDialog;
    private Toolbar mBaseToolbar;
    private FrameLayout mBaseRootView;

    protected abstract int getContentView();

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips all view setup, which leaves the root view, the toolbar and the
        // unbinder null; the presenter is still created.
        if (getContentView() != 0) {
            // super is called directly because this class's own setContentView adds into
            // mBaseRootView, which does not exist yet.
            super.setContentView(R.layout.activity_base);
            mBaseRootView = findViewById(R.id.contentView);
            mBaseToolbar = findViewById(R.id.mBaseTooBar);
            setSupportActionBar(mBaseToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The toolbar's up arrow acts as the back key.
            mBaseToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // Goes through the override below, so the subclass layout lands in the base content
            // container and ButterKnife binds it before the presenter exists.
            setContentView(getContentView());
            if (this.getClass().isAnnotationPresent(BindEvenBus.class)) {
                EventBus.getDefault().register(this);
            }
            // A subclass layout may hold its own view tagged "toolbar"; if it does, that view
            // rather than the base toolbar is kept clear of the transparent status bar.
            View ivToolBar = mBaseRootView.findViewWithTag("toolbar");
            ImmersionBar.with(this)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .titleBar(ivToolBar == null ? mBaseToolbar : ivToolBar)
                    .init();
        }
        mPresenter = createPresenter();
    }

    @Override
    public void setContentView(int layoutId) {
        View view = getLayoutInflater().inflate(layoutId, mBaseRootView, false);
        // Index 0 places the layout first among the container's children, so any siblings draw
        // above it.
        mBaseRootView.addView(view, 0);
        // onDestroy releases the bindings through the unbinder kept here.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Forces the font scale to 1 so the system font size setting does not resize sp text; for
        // example, with density 3.0 and a user scale of 1.3, scaledDensity becomes 3.0 and 14sp
        // draws at 42px instead of about 55px.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // From API 17 on, the resources come from a context built with the adjusted
                // configuration; older versions update the existing resources in place.
                resources = createConfigurationContext(configuration).getResources();
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
            } else {
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }
        return resources;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent can time each visible session of this
        // activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null when getContentView returned 0, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Uses the same annotation test as onCreate, so unregistering matches registering.
        if (this.getClass().isAnnotationPresent(BindEvenBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        //防止内存泄露
        hideLoading();
    }

    protected void setActivityTitle(String title) {
        setActivityTitle(title, R.color.c_333333);
    }

    protected void setActivityTitle(String title, int color) {
        ToolbarHelper.addMiddleTitle(this, title, ContextCompat.getColor(this, color), mBaseToolbar);
    }

    protected void hideBaseToolBar() {
        mBaseToolbar.setVisibility(View.GONE);
    }

    public void showLoading(String msg) {
        // Dismissing first keeps at most one wait dialog open and keeps the earlier one from being
        // lost.
        hideLoading();
        mWaitDialog = WaitDialog.show(this, msg);
    }

    protected void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void hideLoading() {
        if (mWaitDialog != null && mWaitDialog.isShow) mWaitDialog.doDismiss();
    }

    public void onFailed(String msg) {
        // When no network is connected, the given message is replaced by a fixed hint to check the
        // network.
        ToastUtils.showShort(NetworkUtils.isConnected() ? msg : "请检查网络");
    }

    public <T> LifecycleTransformer<T> bindLifecycle() {
        // Rx streams composed with this transformer end at the lifecycle event opposite to the one
        // where they were subscribed, for example onCreate to onDestroy.
        return this.bindToLifecycle();
    }
}
