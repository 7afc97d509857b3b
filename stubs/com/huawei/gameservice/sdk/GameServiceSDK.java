package com.huawei.gameservice.sdk;

import android.app.Activity;

import com.huawei.gameservice.sdk.control.GameEventHandler;

/**
 * Stand-in for the Huawei game service SDK: there is no update service here, so it answers nothing.
 */
public class GameServiceSDK {

    public static void checkUpdate(Activity activity, GameEventHandler handler) {
    }
}
