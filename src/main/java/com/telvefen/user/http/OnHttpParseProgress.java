package com.telvefen.user.http;

/**
 * Result of an upload made of several requests: progress after each one, then the collected
 * payloads or the error that ended it.
 */
public interface OnHttpParseProgress<T> {

    void progress(int index, long currentBytes, long contentLength);

    void onSuccessResponse(T data);

    void onErrorResponse(ErrorInfo error);
}
