/*
 * MyCoupon contract: a View with only BaseView's callbacks and an abstract Presenter tied to
 * MyCouponModel.
 */
package com.telvefen.user.data.contract;

import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.base.BaseView;
import com.telvefen.user.data.model.MyCouponModel;

public interface MyCouponContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View, MyCouponModel> {
        public Presenter(View view, MyCouponModel model) {
            super(view, model);
        }
    }
}
