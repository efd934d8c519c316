package com.lidroid.xutils.bitmap.callback;

/** Stand-in for xUtils' bitmap source. */
public enum BitmapLoadFrom {
    DISK_CACHE, URI
}
