/*
 * Keeps one shared instance and two static fields for the next billing result, which recharge
 * reads and then resets to unpaid, so each preset value serves one payment.
 */
package cn.m4399.operate;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the 4399 channel SDK (sign-in and billing): no 4399 server is reached. It logs what
 * it is given under the tag "4399". Billing answers unpaid, unless a test's own call to
 * setNextRechargeResult has set the next result.
 */
public class OperateCenter {

    public static final String TAG = "4399";

    private static final OperateCenter INSTANCE = new OperateCenter();

    private static boolean nextSuccess = false;
    private static int nextCode = 0;

    private OperateCenterConfig config;

    public interface OnInitGloabListener {
        void onInitFinished(boolean isLogin, User userInfo);

        void onUserAccountLogout(boolean fromUserCenter);

        void onSwitchUserAccountFinished(boolean fromUserCenter, User userInfo);
    }

    public interface OnRechargeFinishedListener {
        void onRechargeFinished(boolean success, int code, String message);
    }

    public interface OnQuitGameListener {
        void onQuitGame(boolean shouldQuit);
    }

    public static OperateCenter getInstance() {
        return INSTANCE;
    }

    public static void setNextRechargeResult(boolean success, int code) {
        nextSuccess = success;
        nextCode = code;
    }

    public void setConfig(OperateCenterConfig config) {
        this.config = config;
    }

    public void init(Context context, OnInitGloabListener listener) {
        Log.i(TAG, "init orientation=" + config.getOrientation() + " gameKey=" + config.getGameKey());
        listener.onInitFinished(false, null);
    }

    public void recharge(Activity activity, int amount, String id, String goodsName,
            OnRechargeFinishedListener listener) {
        Log.i(TAG, "recharge amount=" + amount + " id=" + id + " goods=" + goodsName);
        boolean success = nextSuccess;
        int code = nextCode;
        nextSuccess = false;
        nextCode = 0;
        listener.onRechargeFinished(success, code, success ? "" : "unpaid");
    }

    public void shouldQuitGame(Activity activity, OnQuitGameListener listener) {
        listener.onQuitGame(true);
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
