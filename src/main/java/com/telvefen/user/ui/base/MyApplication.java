package com.telvefen.user.ui.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.kongzue.dialog.util.DialogSettings;
import com.telvefen.user.data.api.CommonInterceptor;
import com.telvefen.user.http.HttpConfig;
import com.telvefen.user.ui.helper.CustomMessageDraw;
import com.telvefen.user.ui.helper.MessageListener;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.utils.TXUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * Application singleton, also the Context of non-UI code. Third-party SDKs start only after the
 * user has accepted the agreement (SplashActivity calls initSDKs on consent; later launches start
 * them here).
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The stored preferences (consent, first launch, login) are read through utilcode.
        Utils.init(this);
        // The app's own client is up from the start: the consent dialog's agreement link loads
        // its text before anything is accepted.
        HttpConfig.init(new CommonInterceptor());
        if (AppUtils.hasAcceptAgreement()) {
            initSDKs();
        }
    }

    public void initSDKs() {
        DialogSettings.style = DialogSettings.STYLE.STYLE_MATERIAL;
        TUIKit.init(this);
        // Chat custom messages (gift, document quote) are drawn by the app's controller.
        TUIKit.setOnCustomMessageDrawListener(new CustomMessageDraw());
        V2TIMManager.getInstance().getMessageManager().addAdvancedMsgListener(MessageListener.getInstance());
        // A user still logged in from an earlier launch signs in to IM again.
        if (AppUtils.isLogin()) {
            TXUtils.getSignLoginIm();
        }
    }
}
