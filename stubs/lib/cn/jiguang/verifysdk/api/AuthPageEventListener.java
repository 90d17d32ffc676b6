/*
 * Stand-in for the Jiguang JVerification SDK (not served): auth page event callback.
 */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {

    public abstract void onEvent(int cmd, String msg);

}
