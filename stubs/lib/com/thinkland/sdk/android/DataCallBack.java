package com.thinkland.sdk.android;

/** Stand-in for the Juhe data SDK's callback, called on the main looper. */
public interface DataCallBack {
    void onSuccess(int statusCode, String responseString);

    void onFailure(int statusCode, String responseString, Throwable throwable);

    void onFinish();
}
