package com.quicksdk.ex;

import android.util.Log;

/**
 * Stand-in for QuickSDK's error reporting: no report server is reached; the error is logged.
 */
public class ExCollector {

    public static void reportError(Throwable error, ExNode node) {
        Log.e("QuickSDK", "error at " + node, error);
    }
}
