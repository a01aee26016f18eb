/*
 * Relays JPush custom messages as an in-app local broadcast, copying every extra of the received
 * intent.
 */
package com.RENREVIK.app.cashier.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送自定义消息 (如新的收款): 以本地广播 MESSAGE_RECEIVED_ACTION 转给主页面, 由它刷新收入数据
 */
public class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other JPush action is ignored.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // LocalBroadcastManager delivers only to receivers registered within this app's
            // process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                    new Intent("com.RENREVIK.app.cashier.MESSAGE_RECEIVED_ACTION").putExtras(intent));
        }
    }
}
