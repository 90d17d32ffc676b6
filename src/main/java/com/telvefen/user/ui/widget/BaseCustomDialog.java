/*
 * Holds a subclass layout that the constructor inflates and binds with ButterKnife, together with
 * an optional presenter, and later shows it through CustomDialog with a chosen alignment. dismiss
 * needs an earlier show, since mCustomDialog is only assigned there. show casts the Context to
 * AppCompatActivity, and the helper methods cast it to BaseActivity.
 */
package com.telvefen.user.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.kongzue.dialog.v3.CustomDialog;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.ui.base.BaseActivity;
import com.trello.rxlifecycle3.LifecycleTransformer;

public abstract class BaseCustomDialog<P extends BasePresenter> {

    protected P mPresenter;

    protected View mRootView;

    protected Context mContext;

    protected CustomDialog mCustomDialog;

    public BaseCustomDialog(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(getContentView(), null);
        ButterKnife.bind(this, mRootView);

        mPresenter = createPresenter();
    }

    public void show() {
        show(CustomDialog.ALIGN.DEFAULT);
    }

    public void show(CustomDialog.ALIGN align) {
        // Each call builds a new dialog and replaces the stored reference, so dismiss reaches only
        // the latest one.
        mCustomDialog = CustomDialog.show((AppCompatActivity) mContext,mRootView, null)
                .setAlign(align);
    }

    public void dismiss() {
        mCustomDialog.doDismiss();
    }

    protected P createPresenter() {
        return null;
    }

    protected abstract int getContentView();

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
     * The root view is kept and the dialog is not dismissed here; the references are dropped and
     * the presenter is detached.
     */
    public void release() {
        mContext = null;
        mCustomDialog = null;
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

}
