package com.thinkland.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in for the Juhe data SDK's request: an HTTP GET off the main thread. */
public class JuheData {
    /**
     * Ignores context, apiId and method here and always sends a GET with params as the query,
     * while the Juhe SDK sends the request with the method it is given.
     */
    public static void executeWithAPI(Context context, int apiId, final String url, String method,
                                      final Parameters params, final DataCallBack callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                int status = -1;
                String body = null;
                Throwable error = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url + "?" + params.toQuery()).openConnection();
                    status = conn.getResponseCode();
                    InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                    body = in == null ? "" : new String(in.readAllBytes(), "UTF-8");
                    if (status != HttpURLConnection.HTTP_OK) error = new IOException("HTTP " + status);
                } catch (IOException e) {
                    error = e;
                }
                final int statusCode = status;
                final String responseString = body;
                final Throwable throwable = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (throwable == null) {
                            callBack.onSuccess(statusCode, responseString);
                        } else {
                            callBack.onFailure(statusCode, responseString, throwable);
                        }
                        callBack.onFinish();
                    }
                });
            }
        }.start();
    }
}
