package com.quicksdk;

import android.app.Application;

import com.quicksdk.apiadapter.sj4399.ActivityAdapter;

/**
 * Stand-in for QuickSDK's application class: it hands the start on to the sj4399 plug-in.
 */
public class QuickSdkApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityAdapter.getInstance().onApplicationInit(this);
    }
}
