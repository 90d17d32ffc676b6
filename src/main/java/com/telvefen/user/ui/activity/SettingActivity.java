/*
 * Settings screen with three toggle rows, an about entry, a version check and logout. The toggles
 * only flip their selected state, and the about row opens agreement page 1. The version check
 * fetches the published version and compares it part by part with the installed version name. It
 * then either hands the download details to UpdateVersionUtil or shows a toast. Logout asks for
 * confirmation, calls the server, clears the local login, leaves the IM session and restarts
 * MainActivity as a new task.
 */
package com.telvefen.user.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.CommonModel;
import com.telvefen.user.data.model.LoginModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.CommonVersion;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.utils.UpdateVersionUtil;
import com.telvefen.user.ui.widget.MyEditView;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.mevReceiveMessage)
    MyEditView mevReceiveMessage;
    @BindView(R.id.mevVoicePrompt)
    MyEditView mevVoicePrompt;
    @BindView(R.id.mevShakePrompt)
    MyEditView mevShakePrompt;
    @BindView(R.id.mevAboutPlatform)
    MyEditView mevAboutPlatform;
    @BindView(R.id.mevCheckVersion)
    MyEditView mevCheckVersion;
    /**
     * Created on the first version-check tap and kept for later taps; getAppInfo's success path
     * calls it without a null check.
     */
    private UpdateVersionUtil updateVersionUtil;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("设置");
        // Receiving messages starts selected each time the screen opens; nothing in this class
        // restores an earlier choice.
        mevReceiveMessage.setSelected(true);//默认接收消息
    }

    @OnClick({R.id.mevReceiveMessage, R.id.mevShakePrompt, R.id.mevVoicePrompt, R.id.mevCheckVersion, R.id.mevAboutPlatform, R.id.tvLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mevReceiveMessage:
            case R.id.mevShakePrompt:
            case R.id.mevVoicePrompt:
                //切换下selected状态
                view.setSelected(!view.isSelected());
                break;
            case R.id.mevCheckVersion:
                if (updateVersionUtil == null) {
                    updateVersionUtil = new UpdateVersionUtil(this);
                }
                getAppInfo();
                break;
            case R.id.mevAboutPlatform:
                AgreementActivity.start(this, 1, "关于平台");
                break;
            case R.id.tvLogout:
                //退出登录
                showExitConfirmDialog();
                break;
        }
    }

    private void showExitConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        /// 设置Content
        builder.setMessage("确定要退出登录吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // showLoading appears only after the dialog is dismissed, and both server
                // callbacks hide it again.
                showLoading("加载中");
                LoginModel.logout(new OnHttpParseResponse<String>() {
                    @Override
                    public void onSuccessResponse(String s) {
                        hideLoading();
                        // The local login is cleared before the IM logout and the restart, so it
                        // is already cleared by the time MainActivity starts.
                        AppUtils.setLogin(false, null);
                        //退出IM
                        V2TIMManager.getInstance().logout(null);
                        MainActivity.startNewTask(SettingActivity.this);
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo error) {
                        // On failure the user stays logged in locally and remains on this screen.
                        onFailed(error.getErrorMsg());
                        hideLoading();
                    }
                });

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // With cancel disabled and the back key consumed below, only the two buttons can close the
        // dialog.
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //屏蔽返回键
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        builder.show();
    }

    private void getAppInfo() {
        showLoading("");
        CommonModel.getCommonVersion(new OnHttpParseResponse<CommonVersion>() {
            @Override
            public void onSuccessResponse(CommonVersion commonVersion) {
                hideLoading();
                // A null response, or a version name that is empty or has no dot, only hides the
                // loader: no toast and no dialog.
                if (commonVersion != null) {
                    String verName = commonVersion.getAndroidVersion();
                    if (!TextUtils.isEmpty(verName) && verName.contains(".")) {
                        // Compares part by part with the installed version name, each part by
                        // its digits as a number: "1.10.0" is newer than "1.9.9", and
                        // "1.2.3-beta" reads as 1.2.3.
                        String[] parts = verName.split("\\.");
                        String[] installed = com.blankj.utilcode.util.AppUtils.getAppVersionName().split("\\.");
                        // ver takes the sign of the first differing part, and the loop stops as
                        // soon as it is nonzero. For example, "2.0" against "1.9.9" gives 1 at
                        // i=0, so an update is offered. "1.2" against "1.2.0" compares 0 with 0 at
                        // i=2 and stays 0, so the toast shows.
                        int ver = 0;
                        for (int i = 0; ver == 0 && i < Math.max(parts.length, installed.length); i++) {
                            ver = Long.compare(versionPart(parts, i), versionPart(installed, i));
                        }
                        if (ver > 0) {
                            updateVersionUtil.updateVersion(
                                    verName,
                                    commonVersion.getApkurl(),
                                    commonVersion.getVersionInfo(),
                                    "1".equals(commonVersion.getForceUpdate()));
                        } else {
                            ToastUtils.showLong("已是最新版本！");
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }

    /** The digits of part i of a version name as a number; a missing or digitless part is 0. */
    private static long versionPart(String[] parts, int i) {
        // Every non-digit is removed from anywhere in the part, so "3b2" reads as 32. A digit run
        // too long for a long makes parseLong throw NumberFormatException.
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    @Override
    protected BasePresenter createPresenter() {
      return null;
    }
}
