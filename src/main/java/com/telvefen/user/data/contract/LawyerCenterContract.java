/*
 * Lawyer center contract that pairs a View with no members beyond BaseView with an abstract
 * Presenter typed to that View and to LawyerCenterModel.
 */
package com.telvefen.user.data.contract;

import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.base.BaseView;
import com.telvefen.user.data.model.LawyerCenterModel;

public interface LawyerCenterContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<LawyerCenterContract.View, LawyerCenterModel> {
        public Presenter(LawyerCenterContract.View view, LawyerCenterModel model) {
            super(view, model);
        }
    }
}
