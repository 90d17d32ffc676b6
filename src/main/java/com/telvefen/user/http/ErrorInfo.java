package com.telvefen.user.http;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * What a failed request tells its caller: the server's business code with its respMsg, or,
 * for failures without a reply, code -1 and a local text.
 */
public class ErrorInfo {

    private int errorCode = -1;
    private String errorMsg;

    public ErrorInfo(Throwable throwable) {
        if (throwable instanceof ParseException) {
            try {
                errorCode = Integer.parseInt(((ParseException) throwable).getErrorCode());
            } catch (NumberFormatException e) {
                errorCode = -1;
            }
            errorMsg = throwable.getMessage();
        } else if (throwable instanceof SocketTimeoutException) {
            errorMsg = "网络连接超时，请稍后重试";
        } else if (throwable instanceof IOException) {
            errorMsg = "网络连接失败，请检查网络";
        }
        // The message is shown to the user, so it is never empty.
        if (errorMsg == null || errorMsg.isEmpty()) {
            errorMsg = "请求失败，请稍后重试";
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
