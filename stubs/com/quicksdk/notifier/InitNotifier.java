package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK's SDK initialisation callback.
 */
public interface InitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
