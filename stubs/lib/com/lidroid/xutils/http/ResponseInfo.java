package com.lidroid.xutils.http;

/** Stand-in for xUtils' answer to a request. */
public class ResponseInfo<T> {
    /**
     * Unlike xUtils' ResponseInfo, this holds only the result, with no status code or headers.
     */
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
