package com.thinkland.sdk.android;

import android.content.Context;

/** Stand-in for the Juhe data SDK (served by no registry here), which needs no set-up. */
public class JuheSDKInitializer {
    public static void initialize(Context context) {
    }
}
