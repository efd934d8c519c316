package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in for xUtils' HttpUtils (served by no registry here): downloads off the main thread. */
public class HttpUtils {
    /**
     * Returns nothing here and starts a new thread for each call, while xUtils' download returns
     * an HttpHandler that can cancel the transfer and runs it on its own thread pool.
     */
    public void download(final String url, final String target, final RequestCallBack<File> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                final File file = new File(target);
                try {
                    fetch(url, file);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<File>(file));
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
                        }
                    });
                }
            }
        }.start();
    }

    /** Writes the url's body into the file, making its folder; a failed fetch leaves no file. */
    static void fetch(String url, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
        }
        file.getParentFile().mkdirs();
        InputStream in = conn.getInputStream();
        OutputStream out = new FileOutputStream(file);
        try {
            in.transferTo(out);
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            in.close();
            out.close();
        }
    }
}
