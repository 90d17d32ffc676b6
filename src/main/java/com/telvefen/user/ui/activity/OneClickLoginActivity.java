/*
 * One-click login screen with a login image, a phone text, an agreement checkbox and an agreement
 * text. The login button, phone text and agreement text are routed to onViewClicked, and each case
 * ends at break with no action, so those taps have no effect.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.user.R;
import com.telvefen.user.data.presenter.LoginPresenter;
import com.telvefen.user.ui.base.BaseActivity;

public class OneClickLoginActivity extends BaseActivity {

    @BindView(R.id.ivLogin)
    ImageView ivLogin;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.radiobtn)
    CheckBox radiobtn;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;

    @Override
    protected LoginPresenter createPresenter() {
        // The method is declared to return LoginPresenter, but it returns null, so no presenter
        // exists.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_one_click_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the title is set here; the views are bound by the generated binding.
        setActivityTitle("一键登陆");
    }

    @OnClick({R.id.btn_login,R.id.tvAgreement,R.id.tvPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                break;
            case R.id.tvAgreement:
                break;
            case R.id.tvPhone:
                break;
        }
    }

}
