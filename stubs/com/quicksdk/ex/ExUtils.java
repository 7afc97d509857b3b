package com.quicksdk.ex;

import android.util.Log;

/**
 * Stand-in for QuickSDK's error helpers.
 */
public class ExUtils {

    public static void printThrowableInfo(Throwable error) {
        Log.w("QuickSDK", Log.getStackTraceString(error));
    }
}
