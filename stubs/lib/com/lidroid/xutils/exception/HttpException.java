package com.lidroid.xutils.exception;

/** Stand-in for xUtils' failed-request exception. */
public class HttpException extends Exception {
    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
