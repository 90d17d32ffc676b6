/*
 * Runs the one-tap phone-number login. loginAuth requests the phone permission, checks that
 * verification is available, installs the auth-page layout built by getFullScreenPortraitConfig,
 * and opens the auth page. When the result code is 6000, the returned content is passed as a token
 * to fastLogin, which sends it through LoginModel and, on success, records the login and calls
 * TXUtils.getSignLoginIm. One shared instance holds the wait dialog, so showLoading and
 * hideLoading act on the same dialog for every caller.
 */
package com.telvefen.user.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.telvefen.user.R;
import com.telvefen.user.data.model.LoginModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.UserDataBean;

/**
 * 一键登录工具类
 */
public class LoginAutherUtil {
    private static LoginAutherUtil mInstance;
    private TipDialog mWaitDialog;
    private String[] permission = new String[1];

    public static LoginAutherUtil getInstance() {
        if (mInstance == null) {
            synchronized (LoginAutherUtil.class) {
                if (mInstance == null) {
                    mInstance = new LoginAutherUtil();
                }
            }
        }
        return mInstance;
    }

    private String TAG = "JpLogin";

    /**
     * 拉起授权页
     */
    public void loginAuth(Context context) {

        // API 30 and above requests READ_PHONE_NUMBERS; older releases request READ_PHONE_STATE.
        // The single slot of the array field is overwritten on each call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            permission[0] = android.Manifest.permission.READ_PHONE_NUMBERS;
        }else {
            permission[0] = android.Manifest.permission.READ_PHONE_STATE;
        }
        // The context must be an Activity for this cast, and an AppCompatActivity for the later
        // showLoading call.
        new RxPremissionsHelper((Activity) context, new RxPremissionsHelper.RequstPermissionLisenner() {
            @Override
            public void granted() {
                // When verification is unavailable, a toast is shown and the auth page is never
                // opened.
                boolean verifyEnable = JVerificationInterface.checkVerifyEnable(context);
                if (!verifyEnable) {
                    ToastUtils.showLong("当前网络环境不支持认证");
                    return;
                }

                // The cache is cleared and the UI config is rebuilt before every launch, so the
                // page always uses views inflated from the current context.
                JVerificationInterface.clearPreLoginCache();
                setUIConfig(context);
                JVerificationInterface.loginAuth(context, true, new VerifyListener() {
                    @Override
                    public void onResult(final int code, final String content, final String operator) {
                        LogUtils.d(TAG, "[" + code + "]message=" + content + ", operator=" + operator);
                        // The result is handled on the UI thread because the success path creates
                        // a wait dialog.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Code 6000 shows the "登陆中" dialog and starts fastLogin with
                                // content as the token. Code 6002 does nothing, and any other code
                                // is only logged.
                                if (code == 6000) {

                                    showLoading("登陆中", context);
                                    fastLogin(content);
                                    LogUtils.e(TAG, "onResult: loginSuccess");
                                } else if (code == 6002) {

                                } else {
                                    LogUtils.e(TAG, "onResult: loginError");
                                }


                            }
                        });
                    }
                }, new AuthPageEventListener() {
                    @Override
                    public void onEvent(int cmd, String msg) {
                        LogUtils.d(TAG, "[onEvent]. [" + cmd + "]message=" + msg);
                    }
                });
            }

            // A refused permission ends the flow silently.
            @Override
            public void refuse() {

            }
        }).requstPermission(permission);


    }

    private void setUIConfig(Context context) {
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig(context));

    }

    /**
     * 竖屏授权页配置
     */
    private JVerifyUIConfig getFullScreenPortraitConfig(Context context) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setSloganTextColor(0xFFD0D0D9);

        builder.setLogoOffsetY(103);
        // 标题设置友好文案
        builder.setNavText("登录");
        builder.setNumFieldOffsetY(190);
        builder.setPrivacyState(true);
        //默认显示的logo
        builder.setLogoImgPath("jverification_demo_ic_icon");

        //导航栏透明

        builder.setNavTransparent(true);
        //返回按钮
        builder.setNavReturnImgPath(null);
        // 选中按钮
        builder.setCheckedImgPath(null);
        //默认显示的号码颜色
        builder.setNumberColor(0xFF222328);
        //登录按钮
        builder.setLogBtnImgPath("selector_btn_normal");
        //登录按钮的文字颜色
        builder.setLogBtnTextColor(Color.WHITE);
        builder.setLogBtnText("一键登录");
        //登录按钮的位置
        builder.setLogBtnOffsetY(255);
        builder.setLogBtnWidth(300);
        builder.setLogBtnHeight(45);


        //隐私条款字体的颜色；第二个参数是协议内容的颜色
        builder.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
        builder.setAppPrivacyOne("用户登录注册协议", "https://www.jiguang.cn/about");

        // The app name is read at runtime and placed into the privacy sentence.
        builder.setPrivacyText("登录即同意《", "", "", "》并授权" + com.blankj.utilcode.util.AppUtils.getAppName() + "获取本机号码");


        //true:隐藏复选框
        builder.setPrivacyCheckboxHidden(true);
        //协议是否居中
        builder.setPrivacyTextCenterGravity(true);
        //协议文字的大小
        builder.setPrivacyTextSize(12);

        /*
         * 自定义其他 view
         * */
        View dialogViewTitle =  LayoutInflater.from(context).inflate(R.layout.shape_dialog_login_title, null, false);
        // Adds the inflated title view to the navigation bar; its click callback does nothing.
        builder.addNavControlView(dialogViewTitle,new JVerifyUIClickCallback(){

            @Override
            public void onClicked(Context context, View view) {
            }
        });
        // The agreement overlay decides the outcome: "no" closes the auth page, while "yes" hides
        // both the overlay and the title view to uncover the login controls.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.shape_dialog_login_agreement, null, false);
        dialogView.findViewById(R.id.dialog_login_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        dialogView.findViewById(R.id.dialog_login_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.setVisibility(View.GONE);
                dialogViewTitle.setVisibility(View.GONE);
            }
        });
        builder.addCustomView(dialogView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {


            }
        });
        return builder.build();
    }

    /**
     * The previous dialog is dismissed first, so replacing mWaitDialog never leaves an older
     * dialog on screen.
     */
    public void showLoading(String msg, Context context) {
        //隐藏窗口
        hideLoading();
        mWaitDialog = WaitDialog.show((AppCompatActivity) context, msg);
    }

    /**
     * Dismisses the dialog only if it is still showing; the reference is kept afterwards.
     */
    public void hideLoading() {
        if (mWaitDialog != null && mWaitDialog.isShow)
            mWaitDialog.doDismiss();
    }

    /**
     * Both the success path and the error path close the wait dialog; an error also shows its
     * message as a toast.
     */
    private void fastLogin(String token) {

        LoginModel.fastLogin(token, new OnHttpParseResponse<UserDataBean>() {
            @Override
            public void onSuccessResponse(UserDataBean response) {
                hideLoading();
                // With no import for it, this AppUtils resolves to the class in this package, not
                // the utilcode AppUtils that this file names in full elsewhere.
                AppUtils.setLogin(true, response.getUserinfo());
                // 登录IM
                TXUtils.getSignLoginIm();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                ToastUtils.showLong(error.getErrorMsg());
                hideLoading();
            }
        });
    }
}
