/*
 * Initializes the Juhe SDK with the application context when the app process starts.
 */
package cc.example.dounile;

import android.app.Application;

import com.thinkland.sdk.android.JuheSDKInitializer;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        JuheSDKInitializer.initialize(getApplicationContext());
    }
}
