/*
 * Logs each Android activity lifecycle event for the channel, and does real work in only two of
 * them. onResume turns a payment that PayAdapter still marks as open into a cancel notice.
 * onDestroy releases the OperateCenter the adapter holds. The single instance comes from a lazily
 * initialized holder class.
 */
package com.quicksdk.apiadapter.sj4399;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.m4399.operate.OperateCenter;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IActivityAdapter;

public class ActivityAdapter implements IActivityAdapter {

    private final String channelName = "channel.4399";
    /**
     * Obtained when the adapter is built; onDestroy destroys it and sets it to null, so a later
     * onDestroy does nothing.
     */
    OperateCenter operateCenter = OperateCenter.getInstance();

    public static ActivityAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    @Override
    public void onApplicationInit(Context context) {
        Log.d(channelName, "onApplicationInit");
    }

    @Override
    public void onCreate(Activity activity) {
        Log.d(channelName, "onCreate");
    }

    @Override
    public void onStart(Activity activity) {
        Log.d(channelName, "onStart");
    }

    @Override
    public void onPause(Activity activity) {
        Log.d(channelName, "onPause");
    }

    @Override
    public void onResume(Activity activity) {
        Log.d(channelName, "onResume_" + PayAdapter.payInProgress);

        // returning to the game while a payment is still open counts as a cancelled payment
        if (PayAdapter.payInProgress && QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onCancel("");
            Log.e(channelName, "pay cancel");
            // The flag is cleared only inside this branch, so with no pay notifier registered it
            // stays set and the next resume checks it again.
            PayAdapter.payInProgress = false;
        }
    }

    @Override
    public void onStop(Activity activity) {
        Log.d(channelName, "onStop");
    }

    @Override
    public void onRestart(Activity activity) {
        Log.d(channelName, "onRestart");
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.d(channelName, "onDestroy");

        if (null != operateCenter) {
            operateCenter.destroy();
            operateCenter = null;
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(channelName, "onActivityResult");
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.d(channelName, "onNewIntent");
    }

    /**
     * The JVM initializes this class on the first getInstance call, so INSTANCE is built then and
     * only once.
     */
    private static class AdapterHolder {
        private static final ActivityAdapter INSTANCE = new ActivityAdapter();
    }

}
