/*
 * Starts a channel recharge from a QuickSDK order and turns the asynchronous result into pay
 * notifier calls. pay validates the order, sets the shared payInProgress flag, and passes an
 * amount, an id and a product label to OperateCenter.recharge. The listener clears the flag on
 * some results, and ActivityAdapter.onResume clears it by sending a cancel if the game resumes
 * while it is still set. getPayParams and charge only return null or log.
 */
package com.quicksdk.apiadapter.sj4399;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.m4399.operate.OperateCenter;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.ex.ExUtils;

public class PayAdapter implements IPayAdapter {

    /**
     * Shared with ActivityAdapter; it becomes true when a recharge is requested and stays true
     * until a result or a resume clears it.
     */
    public static boolean payInProgress = false;
    private final String channelName = "channel.4399";
    OperateCenter operateCenter = OperateCenter.getInstance();

    public static PayAdapter getInstance() {
        return AdapterHolder.INSTANCE;
    }

    @Override
    public void pay(Activity activity, final String role_id, String role_name,
            final OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d(channelName, "pay");

        // A null order is reported as a failure with an empty order id, and payInProgress is left
        // untouched.
        if (orderInfo == null) {
            if (QuickSDK.getInstance().getPayNotifier() != null) {
                QuickSDK.getInstance().getPayNotifier()
                        .onFailed("", "充值失败", "订单信息为空");
            } else {
                Log.e(channelName, "充值失败，订单信息为空");
            }
            return;
        }
        try {
            double price = orderInfo.getAmount();
            // The cast truncates toward zero, so an amount of 6.99 is sent as 6.
            int tcoin = (int) price;
            Log.d(channelName, "pay amount = " + tcoin);
            // Set before recharge so that if the game resumes before the listener fires,
            // ActivityAdapter reports a cancel.
            payInProgress = true;

            // The id argument is role_id, or the CP order id when role_id is null or empty. The
            // label puts the count in front of the goods name unless the count is 1, so count 3
            // with "Gem" gives "3Gem" and count 1 gives "Gem".
            operateCenter.recharge(activity, tcoin,
                    TextUtils.isEmpty(role_id) ? orderInfo
                            .getCpOrderID() : role_id,
                    (orderInfo.getCount() == 1 ? "" : orderInfo.getCount())
                            + orderInfo.getGoodsName(),
                    new OperateCenter.OnRechargeFinishedListener() {
                        @Override
                        public void onRechargeFinished(boolean success, int code,
                                String message) {
                            Log.d(channelName, "resultCode=" + code
                                    + " msg=" + message);
                            if (success) {
                                // When success is true only these three codes are handled: 9000
                                // sends onSuccess and clears the flag, while 9001 and 9002 send
                                // onFailed with their message and leave the flag set.
                                if (code == 9000) {
                                    Log.d(channelName, "pay success");
                                    if (QuickSDK.getInstance().getPayNotifier() != null) {
                                        QuickSDK.getInstance().getPayNotifier()
                                                .onSuccess(role_id,
                                                        orderInfo.getCpOrderID(),
                                                        orderInfo.getExtrasParams());
                                        // The flag is cleared only when a pay notifier exists.
                                        payInProgress = false;
                                    }
                                } else if (code == 9001) {
                                    if (QuickSDK.getInstance().getPayNotifier() != null) {
                                        QuickSDK.getInstance().getPayNotifier()
                                                .onFailed(orderInfo.getCpOrderID(),
                                                        "pay resultCode==9001 订单处理中", "");
                                    }
                                    Log.d(channelName,
                                            "pay resultCode==9001 订单处理中");
                                } else if (code == 9002) {
                                    if (QuickSDK.getInstance().getPayNotifier() != null) {
                                        QuickSDK.getInstance().getPayNotifier()
                                                .onFailed(orderInfo.getCpOrderID(),
                                                        "pay resultCode==9002 订单已提交中", "");
                                    }
                                    Log.d(channelName,
                                            "pay resultCode==9002 订单已提交中");
                                }
                            } else {
                                Log.d(channelName, "pay failed");
                                if (QuickSDK.getInstance().getPayNotifier() != null) {
                                    QuickSDK.getInstance().getPayNotifier()
                                            .onFailed(orderInfo.getCpOrderID(),
                                                    "支付失败-->code:" + code + "msg:" + message,
                                                    "");
                                    // As on success, the flag is cleared only when a notifier was
                                    // present to receive the failure.
                                    payInProgress = false;
                                }
                            }
                        }

                    });

        } catch (Exception e) {
            // Any exception while reading the order or starting the recharge is logged, reported
            // under the PAY node and passed to onFailed. orderInfo is known to be non-null at this
            // point.
            Log.e(channelName, "pay Exception");
            ExUtils.printThrowableInfo(e);
            ExCollector.reportError(e, ExNode.PAY);

            if (QuickSDK.getInstance().getPayNotifier() != null) {
                QuickSDK.getInstance().getPayNotifier()
                        .onFailed(orderInfo.getCpOrderID(), e.getMessage(), "");
            }
        }
    }

    @Override
    public String getPayParams() {
        return null;
    }

    @Override
    public void charge(Activity activity, OrderInfo orderInfo,
            GameRoleInfo roleInfo) {
        Log.d(channelName, "charge");
    }

    private static class AdapterHolder {
        private static final PayAdapter INSTANCE = new PayAdapter();
    }

}
