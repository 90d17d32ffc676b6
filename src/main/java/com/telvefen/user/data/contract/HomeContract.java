/*
 * Home contract: its View adds nothing to BaseView, and its abstract Presenter binds that view to
 * a HomeModel.
 */
package com.telvefen.user.data.contract;

import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.base.BaseView;
import com.telvefen.user.data.model.HomeModel;

public interface HomeContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<HomeContract.View, HomeModel> {
        public Presenter(View view, HomeModel model) {
            super(view, model);
        }
    }
}
