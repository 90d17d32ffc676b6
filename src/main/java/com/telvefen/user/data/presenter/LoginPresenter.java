package com.telvefen.user.data.presenter;

import com.telvefen.user.data.contract.LoginContract;
import com.telvefen.user.data.model.LoginModel;

/**
 * Presenter of the login screens; the requests themselves are the static calls of LoginModel.
 */
public class LoginPresenter extends LoginContract.Presenter {
    public LoginPresenter(LoginContract.View view, LoginModel model) {
        super(view, model);
    }
}
