package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK's logout callback.
 */
public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
