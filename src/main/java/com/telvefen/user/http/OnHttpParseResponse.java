package com.telvefen.user.http;

/**
 * Result of one request: the parsed payload, or the error that ended it.
 */
public interface OnHttpParseResponse<T> {

    void onSuccessResponse(T data);

    void onErrorResponse(ErrorInfo error);
}
