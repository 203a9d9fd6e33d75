/*
 * Starts LockerService when a boot-completed or connectivity-change broadcast arrives, and ignores
 * every other action apart from logging it. Before that check it initialises
 * SharedPreferencesHelper with the application context and logs the lock flag and whether a
 * password exists. Those values do not affect whether the service is started.
 */
package com.zalletia.lockscreen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

import com.zalletia.lockscreen.log.LogUtil;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.utils.StringHelper;

public class BootReceiver extends BroadcastReceiver {
    private static final String TAG = "BootReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d(TAG, "onReceive --> ");
        LogUtil.d(TAG, "onReceive --> action = " + intent.getAction());
        // The helper is given the application context before any read, and the same call sits at
        // the top of each preference-reading path in LockerService.
        SharedPreferencesHelper.getInstance().Builder(context.getApplicationContext());
        boolean isOnLock = SharedPreferencesHelper.getInstance().getBoolean("isOpenScreen", true);
        String password = SharedPreferencesHelper.getInstance().getString("encryptionPassword");
        LogUtil.d(TAG, "onReceive --> isOnLock = " + isOnLock);
        LogUtil.d(TAG, "onReceive --> password set = " + StringHelper.notEmpty(password));

        // Any other action is only logged above and starts nothing.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)
                || intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // On API 26 and later a background start must use startForegroundService, and the
            // service must then call startForeground, which LockerService.onStartCommand does
            // through createStartForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, LockerService.class));
            } else {
                context.startService(new Intent(context, LockerService.class));
            }
        }
    }
}
