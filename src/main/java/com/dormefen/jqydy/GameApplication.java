/*
 * Application class that logs a marker line and then runs QuickSdkApplication's own startup
 * through super.onCreate.
 */
package com.dormefen.jqydy;

import android.util.Log;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        Log.i("####", "#### --------------QuickSdkApplication ---");
        super.onCreate();
    }

}
