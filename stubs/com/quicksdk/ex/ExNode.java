package com.quicksdk.ex;

/**
 * Stand-in for QuickSDK's error report points: where in the channel plug-in an error arose.
 */
public enum ExNode {
    INIT, PAY, EXIT
}
