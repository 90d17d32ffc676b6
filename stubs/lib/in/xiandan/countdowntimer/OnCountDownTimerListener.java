/*
 * Stand-in for the xiandanin CountDownTimer library (not served): countdown callbacks.
 */
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {

    void onTick(long millisUntilFinished);

    void onFinish();

    /** Called when stop() ends a running countdown. */
    void onCancel();

}
