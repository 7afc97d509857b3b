package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.sj4399.PayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Stand-in for QuickSDK's Payment: it hands the order on to the sj4399 channel plug-in.
 */
public class Payment {

    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        PayAdapter.getInstance().pay(activity, roleInfo.getGameRoleID(), roleInfo.getGameRoleName(),
                orderInfo, roleInfo);
    }
}
