package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Stand-in for QuickSDK's channel plug-in interface for payments.
 */
public interface IPayAdapter {

    void pay(Activity activity, String role_id, String role_name, OrderInfo orderInfo, GameRoleInfo roleInfo);

    String getPayParams();

    void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo);
}
