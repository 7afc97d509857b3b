package com.quicksdk.apiadapter;

import android.app.Activity;

/**
 * Stand-in for QuickSDK's channel plug-in interface for the channel SDK itself.
 */
public interface ISdkAdapter {

    void checkUpdate(Activity activity);

    void init(Activity activity);

    void exit(Activity activity);

    boolean isShowExitDialog();

    String getSdkSubVersion();

    String getChannelSdkVersion();
}
