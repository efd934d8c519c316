package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

/** Stand-in for xUtils' display callback: shows the bitmap. */
public class DefaultBitmapLoadCallBack<T extends ImageView> {
    /**
     * Ignores config here, while xUtils also plays the config's display animation.
     */
    public void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
        container.setImageBitmap(bitmap);
    }
}
