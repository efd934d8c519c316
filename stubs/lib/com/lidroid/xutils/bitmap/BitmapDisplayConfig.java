package com.lidroid.xutils.bitmap;

import android.graphics.Bitmap;

/** Stand-in for xUtils' display settings (xUtils 2 is served by no registry here). */
public class BitmapDisplayConfig {
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public int loadingImage;
    public int loadFailedImage;
}
