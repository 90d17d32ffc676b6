package com.telvefen.user.http;

import java.io.IOException;

/**
 * A reply the parser does not accept: a business code other than success (with the server's
 * respMsg), a body that is not the envelope, or an HTTP status other than 2xx.
 */
public class ParseException extends IOException {

    private final String errorCode;

    public ParseException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
