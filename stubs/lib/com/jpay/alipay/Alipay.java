/*
 * Stand-in for the JPay AliPay module (not served). No Alipay app or SDK is reached: every payment
 * goes to Alipay.gateway, whose default always answers unpaid through onPayError. Tests may set
 * their own gateway (and put the old one back afterwards).
 */
package com.jpay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Alipay {

    /** Error code of the default gateway. */
    public static final int PAY_UNAVAILABLE = -1;

    /** Answers one payment on the main thread through the listener. */
    public interface Gateway {
        void pay(Context context, String payInfo, JPay.AliPayListener listener);
    }

    /** Where payments go; by default nowhere, so every payment fails. */
    public static Gateway gateway = (context, payInfo, listener) ->
            listener.onPayError(PAY_UNAVAILABLE, "Alipay is unavailable");

    private final Context context;

    private Alipay(Context context) {
        this.context = context;
    }

    public static Alipay getInstance(Context context) {
        return new Alipay(context);
    }

    /**
     * Hands the payment to gateway on the main thread, after this call returns.
     */
    public void startAliPay(String payInfo, JPay.AliPayListener listener) {
        Gateway current = gateway;
        new Handler(Looper.getMainLooper()).post(() -> current.pay(context, payInfo, listener));
    }

}
