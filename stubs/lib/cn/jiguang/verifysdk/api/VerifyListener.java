/*
 * Stand-in for the Jiguang JVerification SDK (not served): one-click login result callback.
 */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {

    void onResult(int code, String content, String operator);

}
