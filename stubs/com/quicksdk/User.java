package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/**
 * Stand-in for QuickSDK's sign-in service: no account server is reached. It holds one signed-in
 * account, which only a test's own call to setAccount sets, and answers through the notifiers.
 */
public class User {

    private static final User INSTANCE = new User();

    private UserInfo account;

    public static User getInstance() {
        return INSTANCE;
    }

    public void setAccount(UserInfo account) {
        this.account = account;
    }

    public void login(Activity activity) {
        if (QuickSDK.getInstance().getLoginNotifier() == null) {
            return;
        }
        if (account != null) {
            QuickSDK.getInstance().getLoginNotifier().onSuccess(account);
        } else {
            QuickSDK.getInstance().getLoginNotifier().onFailed("no account", "");
        }
    }

    public void logout(Activity activity) {
        account = null;
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    /**
     * This stub only logs the role, whereas QuickSDK passes it on to the channel SDK.
     */
    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole) {
        Log.i("QuickSDK", "role " + roleInfo.getGameRoleID() + " " + roleInfo.getGameRoleName()
                + (createRole ? " created" : ""));
    }
}
