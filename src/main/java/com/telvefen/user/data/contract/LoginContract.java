/*
 * Login contract: a View with no methods beyond BaseView and an abstract Presenter tied to
 * LoginModel.
 */
package com.telvefen.user.data.contract;

import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.base.BaseView;
import com.telvefen.user.data.model.LoginModel;

public interface LoginContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View, LoginModel> {
        public Presenter(View view, LoginModel model) {
            super(view, model);
        }
    }
}
