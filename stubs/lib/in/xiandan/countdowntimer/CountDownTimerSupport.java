/*
 * Stand-in for the xiandanin CountDownTimer library (not served): a countdown over
 * android.os.CountDownTimer that can be stopped and reset.
 */
package in.xiandan.countdowntimer;

import android.os.CountDownTimer;

public class CountDownTimerSupport {

    private final long millisInFuture;

    private final long countDownInterval;

    private OnCountDownTimerListener listener;

    /** The running countdown; null when not started, stopped, reset or finished. */
    private CountDownTimer timer;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts counting down from millisInFuture; does nothing while already running.
     */
    public void start() {
        if (timer != null) return;
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timer = null;
                if (listener != null) listener.onFinish();
            }
        };
        timer.start();
    }

    /**
     * Ends a running countdown and reports onCancel.
     */
    public void stop() {
        if (timer == null) return;
        timer.cancel();
        timer = null;
        if (listener != null) listener.onCancel();
    }

    /**
     * Ends a running countdown without a callback; the next start() begins from millisInFuture.
     */
    public void reset() {
        if (timer == null) return;
        timer.cancel();
        timer = null;
    }

}
