/*
 * Stand-in for the Jiguang JVerification SDK (not served). No carrier is reached: verification is
 * never available, and loginAuth answers its listener with a failure code.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    /** Code loginAuth answers with (the SDK's "failed to get a token"). */
    public static final int CODE_UNAVAILABLE = 6001;

    private JVerificationInterface() {
    }

    /** Accepted for the app's SDK start-up; nothing to start. */
    public static void init(Context context) {
    }

    /** Always false: the stand-in has no carrier network to verify through. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void clearPreLoginCache() {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /**
     * Opens no auth page; answers listener on the main thread, after this call returns.
     */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onResult(CODE_UNAVAILABLE, "verification unavailable", null));
    }

    /** There is no auth page to close. */
    public static void dismissLoginAuthActivity() {
    }

}
