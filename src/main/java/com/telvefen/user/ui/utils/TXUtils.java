package com.telvefen.user.ui.utils;

import com.blankj.utilcode.util.LogUtils;
import com.telvefen.user.data.model.ImModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.ImSignBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * 腾讯IM工具类
 */
public class TXUtils {
    private static final String TAG = "TXUtils";

    /**
     * Signs the logged-in user in to IM: fetches the user's IM id and signature from the server
     * (lid 0, no lawyer), logs in with them and stores the IM id and state. Failures are only
     * logged; the app login stays valid without IM.
     */
    public static void getSignLoginIm() {
        ImModel.getsig(0, new OnHttpParseResponse<ImSignBean>() {
            @Override
            public void onSuccessResponse(ImSignBean imSignBean) {
                String userId = imSignBean.getUser_txuserid();
                V2TIMManager.getInstance().login(userId, imSignBean.getUser_sig(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        AppUtils.setTxUserId(userId);
                        AppUtils.setIsTxLogin(true);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e(TAG, "IM login failed: " + code + " " + desc);
                    }
                });
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                LogUtils.e(TAG, "getsig failed: " + error.getErrorMsg());
            }
        });
    }
}
