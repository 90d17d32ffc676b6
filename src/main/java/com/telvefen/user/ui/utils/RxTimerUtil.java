package com.telvefen.user.ui.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 定时器：one timer at a time, shared by the whole app; starting a new one stops the last.
 */
public class RxTimerUtil {

    private static Disposable mDisposable;

    /**
     * Calls next on the main thread first after initialDelay ms and then every period ms, with
     * the tick count 0, 1, 2, ... until cancel().
     */
    public static void interval(long initialDelay, long period, final IRxNext next) {
        cancel();
        mDisposable = Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    /**
     * 取消订阅
     */
    public static void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
