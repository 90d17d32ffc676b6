package com.telvefen.user.http;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer for the request Observables: the Throwable is turned into an ErrorInfo first,
 * so callers only see the code and the message to show.
 */
@FunctionalInterface
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
