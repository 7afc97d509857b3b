/*
 * Initializes the OperateCenter SDK from app configuration and relays its init, logout and quit
 * results to QuickSDK notifiers. init maps the configured screen orientation to an Android
 * constant, builds an OperateCenterConfig with it and the channel app key, and then calls init
 * with a listener. exit asks OperateCenter whether to quit and signals the exit notifier only on a
 * yes. Exceptions in init or exit are logged and reported, and init also reports them as an init
 * failure.
 */
package com.quicksdk.apiadapter.sj4399;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.User;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.ex.ExUtils;
import com.quicksdk.utility.AppConfig;

public class SdkAdapter implements ISdkAdapter {

    private final String channelName = "channel.4399";
    private OperateCenter operateCenter = OperateCenter.getInstance();

    public static SdkAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    @Override
    public void checkUpdate(Activity activity) {
        Log.d(channelName, "checkUpdate");
    }

    @Override
    public void init(Activity activity) {
        try {
            Log.d(channelName, "init");

            Context mainContext = activity.getApplicationContext();

            // Matching ignores case. "Portrait" gives portrait, "sensorLandscape" and
            // "sensorPortrait" give the sensor variants, and any other value, such as "landscape",
            // falls back to fixed landscape. If getConfigValue returns null, equalsIgnoreCase
            // throws, and the catch reports an init failure.
            int orientation = 0;
            String screenOrientation = AppConfig.getInstance().getConfigValue(
                    "screenOrientation");

            if (screenOrientation.equalsIgnoreCase("portrait")) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else if (screenOrientation.equalsIgnoreCase("sensorLandscape")) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            } else if (screenOrientation.equalsIgnoreCase("sensorPortrait")) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            } else {
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }

            OperateCenterConfig config =
                    new OperateCenterConfig.Builder(activity).setOrientation(orientation)
                            .setPopLogoStyle(OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_ONE)
                            .setPopWinPosition(OperateCenterConfig.PopWinPosition.POS_LEFT)
                            .setSupportExcess(false)
                            .setGameKey(AppConfig.getInstance().getConfigValue("channel_app_key"))
                            .build();

            operateCenter.setConfig(config);
            
            operateCenter.init(activity, new OperateCenter.OnInitGloabListener() {
                @Override
                public void onInitFinished(boolean isLogin, User userInfo) {
                    // Init success is reported whatever isLogin is, and the User passed in is not
                    // used.
                    Log.d(channelName, "onInitFinished isLogin=" + isLogin);

                    if (QuickSDK.getInstance().getInitNotifier() != null) {
                        QuickSDK.getInstance().getInitNotifier().onSuccess();
                    }
                }

                @Override
                public void onUserAccountLogout(boolean fromUserCenter) {
                    // A logout raised by the SDK is forwarded as a logout success, and
                    // fromUserCenter is ignored.
                    Log.d(channelName, "onUserAccountLogout");

                    if (QuickSDK.getInstance().getLogoutNotifier() != null) {
                        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
                    }
                }

                @Override
                public void onSwitchUserAccountFinished(boolean fromUserCenter, User userInfo) {
                    // Account switches are only logged; no notifier is told.
                    Log.d(channelName, "onSwitchUserAccountFinished");
                }
            });
        } catch (Exception e) {
            Log.e(channelName, "init Exception");
            ExUtils.printThrowableInfo(e);
            ExCollector.reportError(e, ExNode.INIT);

            if (QuickSDK.getInstance().getInitNotifier() != null) {
                QuickSDK.getInstance().getInitNotifier()
                        .onFailed(e.getMessage(), "");
            }
        }

    }

    @Override
    public void exit(Activity activity) {
        try {
            Log.d(channelName, "exit");

            // The answer arrives through the listener; when shouldQuit is false nothing is sent,
            // so the game keeps running.
            operateCenter.shouldQuitGame(activity, new OperateCenter.OnQuitGameListener() {

                @Override
                public void onQuitGame(boolean shouldQuit) {
                    if (shouldQuit && QuickSDK.getInstance().getExitNotifier() != null) {
                        QuickSDK.getInstance().getExitNotifier().onSuccess();
                    }
                }

            });
        } catch (Exception e) {
            Log.e(channelName, "exit Exception");
            ExUtils.printThrowableInfo(e);
            // Unlike init, a failure here is only logged and reported, and no notifier is called.
            ExCollector.reportError(e, ExNode.EXIT);
        }
    }

    @Override
    public boolean isShowExitDialog() {
        return true;
    }

    @Override
    public String getSdkSubVersion() {
        return "31";
    }

    @Override
    public String getChannelSdkVersion() {
        return "2.17.1.5";
    }

    /**
     * The JVM builds INSTANCE once, on the first getInstance call.
     */
    private static class AdapterHolder {
        private static final SdkAdapter INSTANCE = new SdkAdapter();
    }
}
