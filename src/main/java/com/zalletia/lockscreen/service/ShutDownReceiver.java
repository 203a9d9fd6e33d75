/*
 * Logs each broadcast it receives together with its action, and does nothing else.
 */
package com.zalletia.lockscreen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalletia.lockscreen.log.LogUtil;

public class ShutDownReceiver extends BroadcastReceiver {
    private static final String ACTION_SHUTDOWN = "android.intent.action.ACTION_SHUTDOWN";
    private static final String TAG = "ShutDownReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d(TAG, "onReceive --> ");
        LogUtil.d(TAG, "onReceive --> action = " + intent.getAction());

    }
}
