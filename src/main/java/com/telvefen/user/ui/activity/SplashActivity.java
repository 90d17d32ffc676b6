/*
 * Entry screen that makes the user accept the agreement, then sends them on. If the agreement has
 * not been accepted, a dialog that cannot be cancelled shows text with links to the agreement and
 * privacy pages. Accepting records the choice, initialises the SDKs and continues; refusing
 * finishes the screen and kills the process. Once accepted, goNext opens the guide on first
 * launch, or otherwise the main screen, and finishes this activity.
 */
package com.telvefen.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.base.MyApplication;
import com.telvefen.user.ui.utils.AppUtils;

public class SplashActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SDK setup sits in the accept handler, so on this path the SDKs start only after the user
        // agrees.
        if (!AppUtils.hasAcceptAgreement()) {
            CustomDialog.show(this, R.layout.dialog_accept_agreement, (dialog, v) -> {
                SpanUtils.with(v.findViewById(R.id.tvContent))
                        .append("在您使用之前，请您认真阅读并了解")
                        .append("《用户协议》").setClickSpan(Color.parseColor("#FF0091ff"), false, v1 ->
                        AgreementActivity.start(this, 2, "用户协议"))
                        .append("与")
                        .append("《隐私政策》").setClickSpan(Color.parseColor("#FF0091ff"), false, v1 ->
                        WebActivity.start(this, "https://lawyer.example/index/index/article/id/22", "隐私政策"))
                        .append("，点击同意即表示您已阅读并同意全部条款。")
                        .create();
                v.findViewById(R.id.tvAccept).setOnClickListener(v1 -> {
                    dialog.doDismiss();
                    //设置已同意
                    AppUtils.setHasAcceptAgreement();
                    //初始化SDKS
                    MyApplication.instance().initSDKs();
                    //跳转下一页
                    goNext();
                });
                v.findViewById(R.id.tvRefuse).setOnClickListener(v1 -> {
                    dialog.doDismiss();
                    finish();
                    // finish alone would leave the process running; killing it ends the whole app.
                    Process.killProcess(Process.myPid());
                });
            }).setCancelable(false);
        } else {
            //跳转下一页
            goNext();
        }
    }

    @Override
    protected void onPause() {
        // Zero enter and exit animations make the splash leave without a transition.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    private void goNext() {
        //第一次打开应用显示引导页，否则直接进入主页
        if (AppUtils.isFirstLaunch()) {
            ActivityUtils.startActivity(GuidePageActivity.class);
        } else {
            ActivityUtils.startActivity(MainActivity.class);
        }
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }
    @Override
    protected BasePresenter createPresenter() {
      return null;
    }
}
