/*
 * Stand-in for the JPay WxPay module (not served): holder of the WeChat Pay result callback.
 */
package com.jpay.wxpay;

public class JPay {

    public interface WxPayListener {

        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();

    }

}
