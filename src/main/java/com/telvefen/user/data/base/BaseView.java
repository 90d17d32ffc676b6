/*
 * Common callbacks each screen provides: loading indicator control, failure messages and an Rx
 * lifecycle binding.
 */
package com.telvefen.user.data.base;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * 为了把公共交互放到基类中
 */
public interface BaseView {
    void hideLoading();

    void showLoading(String msg);

    void onFailed(String errMessage);

    <T> LifecycleTransformer<T> bindLifecycle();
}
