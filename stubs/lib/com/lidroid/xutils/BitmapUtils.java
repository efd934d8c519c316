package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for xUtils' BitmapUtils (served by no registry here): loads pictures off the main
 * thread, through a disk cache in the app's cache folder. It keeps no memory cache.
 */
public class BitmapUtils {
    private final File cacheDir;
    private final BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
    private boolean diskCacheEnabled = true;
    /** The url each view waits for, so a recycled row does not show an older load. */
    private final Map<View, String> wanted = new WeakHashMap<View, String>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public BitmapUtils(Context context) {
        cacheDir = new File(context.getCacheDir(), "xbitmap");
    }

    public void configDefaultBitmapConfig(Bitmap.Config config) {
        displayConfig.bitmapConfig = config;
    }

    /**
     * This stub ignores the argument and keeps no memory cache, unlike xUtils, whose BitmapUtils
     * caches bitmaps in memory unless this call turns that off.
     */
    public void configMemoryCacheEnabled(boolean enabled) {
    }

    public void configDiskCacheEnabled(boolean enabled) {
        diskCacheEnabled = enabled;
    }

    public void configDefaultLoadingImage(int resId) {
        displayConfig.loadingImage = resId;
    }

    public void configDefaultLoadFailedImage(int resId) {
        displayConfig.loadFailedImage = resId;
    }

    public <T extends ImageView> void display(T container, String uri) {
        display(container, uri, new DefaultBitmapLoadCallBack<T>());
    }

    public <T extends ImageView> void display(final T container, final String uri, final DefaultBitmapLoadCallBack<T> callBack) {
        wanted.put(container, uri);
        if (displayConfig.loadingImage != 0) container.setImageResource(displayConfig.loadingImage);
        new Thread() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                BitmapLoadFrom from = BitmapLoadFrom.DISK_CACHE;
                try {
                    cacheDir.mkdirs();
                    File file = new File(cacheDir, URLEncoder.encode(uri, "UTF-8"));
                    if (!diskCacheEnabled || !file.exists()) {
                        HttpUtils.fetch(uri, file);
                        from = BitmapLoadFrom.URI;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = displayConfig.bitmapConfig;
                    InputStream in = new FileInputStream(file);
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                    in.close();
                    if (!diskCacheEnabled) file.delete();
                } catch (Exception e) {
                    // a missing url, a failed request or an unreadable file: shown as a failure
                }
                final Bitmap result = bitmap;
                final BitmapLoadFrom loadFrom = from;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.equals(uri, wanted.get(container))) return;
                        if (result != null) {
                            callBack.onLoadCompleted(container, uri, result, displayConfig, loadFrom);
                        } else if (displayConfig.loadFailedImage != 0) {
                            // A failed load never reaches callBack in this stub, which sets the
                            // failure image itself, unlike xUtils, which passes failures to the
                            // callback's onLoadFailed.
                            container.setImageResource(displayConfig.loadFailedImage);
                        }
                    }
                });
            }
        }.start();
    }
}
