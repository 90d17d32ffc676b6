/*
 * Logs the user in with a phone number and an SMS code: the code button validates the number and
 * asks LoginModel to send a code, and the login button checks the number, code and agreement box
 * before calling mobilelogin. On success the returned user is stored through AppUtils, IM sign-in
 * is started and the screen closes. A failed request hides the loading view and shows the server's
 * message. One-click login and the agreement page are started from the same click handler.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.LoginModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.UserDataBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.utils.LoginAutherUtil;
import com.telvefen.user.ui.utils.TXUtils;

/**
 * 登录：手机号 + 短信验证码，或一键登录。Started with no extras wherever a login is needed; a
 * successful login closes it, back to the screen that sent the user here.
 */
public class LoginActivity extends BaseActivity {
    /**
     * The SMS "event" sent with sendsms; tells the server the code is for logging in.
     */
    private static final String SMS_EVENT = "mobilelogin";

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;

    /**
     * No presenter: every request goes straight through LoginModel's static calls.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("登录");
    }

    @OnClick({R.id.tvGetCode, R.id.btnLogin, R.id.tvOneClick, R.id.tvAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:
                // checkPhone shows its own toast when it fails, so nothing more is needed here.
                if (checkPhone()) {
                    sendCode(AppUtils.getText(etPhone));
                }
                break;
            case R.id.btnLogin:
                login();
                break;
            case R.id.tvOneClick:
                //一键登录
                LoginAutherUtil.getInstance().loginAuth(this);
                break;
            case R.id.tvAgreement:
                AgreementActivity.start(this, 0, "用户登录注册协议");
                break;
        }
    }

    /**
     * The empty check comes first so an empty field gets its own message; for example "12345"
     * passes it but fails isMobileExact and gets the second message instead.
     */
    private boolean checkPhone() {
        String phone = AppUtils.getText(etPhone);
        if (phone.isEmpty()) {
            showToast("请填写手机号！");
            return false;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            showToast("请填写正确的手机号！");
            return false;
        }
        return true;
    }

    private void sendCode(String phone) {
        // The loading view stays up until either callback runs, and both of them hide it.
        showLoading("");
        LoginModel.sendsms(phone, SMS_EVENT, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String s) {
                hideLoading();
                showToast("验证码已发送");
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                onFailed(error.getErrorMsg());
            }
        });
    }

    /**
     * Number, code and agreement are checked here; whether the code is right is for the server
     * to say, and its message is shown when it refuses.
     */
    private void login() {
        if (!checkPhone()) {
            return;
        }
        // The code is only checked for being non-empty; its length and digits are left to the
        // server.
        String code = AppUtils.getText(etCode);
        if (code.isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        if (!cbAgree.isChecked()) {
            showToast("请先阅读并同意用户协议");
            return;
        }
        showLoading("登录中");
        // The phone is read from the field again, so it is the same text checkPhone has just
        // accepted.
        LoginModel.mobilelogin(AppUtils.getText(etPhone), code, new OnHttpParseResponse<UserDataBean>() {
            @Override
            public void onSuccessResponse(UserDataBean data) {
                hideLoading();
                // Login state is saved before IM sign-in and before finish, so it is already in
                // place when the previous screen resumes.
                AppUtils.setLogin(true, data.getUserinfo());
                // 登录IM
                TXUtils.getSignLoginIm();
                finish();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                // On failure the form stays as filled in, so the user can correct it and tap login
                // again.
                onFailed(error.getErrorMsg());
            }
        });
    }
}
