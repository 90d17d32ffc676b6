/*
 * Stand-in for the JPay WxPay module (not served). No WeChat app or SDK is reached: every payment
 * goes to WeiXinPay.gateway, whose default always answers unpaid through onPayError. Tests may set
 * their own gateway (and put the old one back afterwards).
 */
package com.jpay.wxpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WeiXinPay {

    /** Error code of the default gateway. */
    public static final int PAY_UNAVAILABLE = -1;

    /** Answers one payment on the main thread through the listener. */
    public interface Gateway {
        void pay(Context context, String appId, String partnerId, String prepayId, String nonceStr,
                 String timeStamp, String sign, JPay.WxPayListener listener);
    }

    /** Where payments go; by default nowhere, so every payment fails. */
    public static Gateway gateway = (context, appId, partnerId, prepayId, nonceStr, timeStamp, sign, listener) ->
            listener.onPayError(PAY_UNAVAILABLE, "WeChat Pay is unavailable");

    private final Context context;

    private WeiXinPay(Context context) {
        this.context = context;
    }

    public static WeiXinPay getInstance(Context context) {
        return new WeiXinPay(context);
    }

    /**
     * Hands the payment to gateway on the main thread, after this call returns.
     */
    public void startWXPay(String appId, String partnerId, String prepayId, String nonceStr,
                           String timeStamp, String sign, JPay.WxPayListener listener) {
        Gateway current = gateway;
        new Handler(Looper.getMainLooper()).post(() ->
                current.pay(context, appId, partnerId, prepayId, nonceStr, timeStamp, sign, listener));
    }

}
