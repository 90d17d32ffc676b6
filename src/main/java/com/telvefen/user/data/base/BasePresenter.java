/*
 * Base presenter that holds its view through a SoftReference and holds its model through a normal
 * strong reference.
 */
package com.telvefen.user.data.base;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

/**
 * Presenter基类
 * V extends BaseView代表只能是继承自BaseView的类型
 */

public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {

    private Reference<V> mViewRef;
    private M mModel;

    public BasePresenter(V view, M model) {
        mViewRef = new SoftReference<>(view);
        mModel = model;
    }

    protected V getView() {
        // This can return null once the view has been detached or reclaimed, so check
        // isViewAttached before using it.
        return mViewRef.get();
    }

    protected M getModel() {
        return mModel;
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    /**
     * After this call getView returns null and isViewAttached returns false.
     */
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
        }
    }
}
