/*
 * Stand-in for the JPay AliPay module (not served): holder of the Alipay result callback.
 */
package com.jpay.alipay;

public class JPay {

    public interface AliPayListener {

        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();

    }

}
