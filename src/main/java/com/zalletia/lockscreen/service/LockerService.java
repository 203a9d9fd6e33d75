/*
 * Long-running service that stands in for the system keyguard. onCreate disables the keyguard,
 * registers a screen-state receiver and a call-state listener, and may show LockScreenActivity
 * straight away. On each screen-off broadcast the receiver launches LockScreenActivity, but only
 * when locking is on, a password is stored and no call is active. StateListener writes
 * isCallPhone, and both launch paths read it. onStartCommand keeps the service in the foreground.
 * onDestroy unregisters everything, re-enables the keyguard and then starts the service again.
 */
package com.zalletia.lockscreen.service;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.log.LogUtil;
import com.zalletia.lockscreen.ui.HomeActivity;
import com.zalletia.lockscreen.ui.LockScreenActivity;
import com.zalletia.lockscreen.utils.FileHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.view.LockScreenFloatView;

public class LockerService extends Service {
    private static final String TAG = "LockerService";
    /**
     * Set to this instance in onCreate so that code outside the service can reach its context.
     */
    public static Context sContext;

    private KeyguardManager mKeyguardManager;//获取设备键盘管理对象

    /**
     * Disabled in onCreate and re-enabled in onDestroy; it is set to null afterwards so the
     * re-enable runs at most once per instance.
     */
    private KeyguardManager.KeyguardLock mKeyguardLock;
    /**
     * True while a call is ringing or off hook; while it is set, both launch paths skip the lock
     * screen.
     */
    private boolean isCallPhone;
    /**
     * Kept so that onDestroy can pass the same listener with LISTEN_NONE to stop call-state
     * callbacks.
     */
    private StateListener phoneListener;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // 检查 intent 是否包含停止前台服务的指令
        boolean shouldStopForeground = intent != null && intent.getBooleanExtra("isStop", false);
        // After the notification is stopped, createStartForeground below still runs, so the
        // service returns to the foreground with notification id 1.
        if (shouldStopForeground) {
            stopServiceNotification();
        } else {
            // 检查 SharedPreferences 或其他配置决定是否需要显示通知
            boolean showNotification = SharedPreferencesHelper.getInstance().getBoolean("isOpenScreenNotification", false);
            if (showNotification) {
                setServiceNotification();
            }
        }
        // Runs on every start command, so each start through startForegroundService on API 26 and
        // later is followed by the required startForeground call.
        createStartForeground();
        return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
    }

    /**
     * 显示service前端和后端都支持的通知
     */
    private void createStartForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is "1" followed by the current milliseconds, so each call registers a
            // new channel; a time of 12345 gives the id "112345".
            String channelId = "1" + System.currentTimeMillis();
            String channelName = "channel_name";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Removing the sound keeps the high-importance channel silent.
            notificationChannel.setSound(null, null);
            manager.createNotificationChannel(notificationChannel);

            Intent intent = new Intent(this, HomeActivity.class);
            // Request code 0 with the same intent resolves to the same PendingIntent on every
            // call, and tapping the notification opens HomeActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplication(), 0, intent, 0);
            Notification.Builder builder = new Notification.Builder(this, channelId);
            builder.setContentText("正在运行");
            builder.setContentTitle(getResources().getString(R.string.app_name));
            builder.setContentIntent(pendingIntent);
            builder.setChannelId(channelId);
            // Id 1 is reused on every call, so later calls replace this notification instead of
            // adding another.
            startForeground(1, builder.build());
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplication(), 0, intent, 0);
                // Before API 26 there are no channels, so the notification is built directly with
                // a small icon and the current time.
                startForeground(1, new Notification.Builder(getApplication())
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setTicker("启动前台服务")
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("正在运行")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .build());

        }
    }

    /**
     * 设置锁屏后台工作通知
     */
    private void setServiceNotification() {
        Intent intent = new Intent(this, HomeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "1" + System.currentTimeMillis();
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, "channel_name", importance);
            // 配置通知渠道的属性
            channel.setSound(null, null);
            // 通过getSystemService 方法创建通知渠道
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_launcher)
                .setTicker(getResources().getString(R.string.notification_ticker))
                .setContentTitle(getString(R.string.notification_title))
                .setContentText(getString(R.string.notification_text))
                .setContentIntent(pendingIntent)
                .setChannelId(channelId);
        } else {
            notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setTicker(getResources().getString(R.string.notification_ticker))
                .setContentTitle(getString(R.string.notification_title))
                .setContentText(getString(R.string.notification_text))
                .setContentIntent(pendingIntent);
        }
        // Uses id 1235, which is distinct from the id 1 used by createStartForeground.
        startForeground(1235, notificationBuilder.build());
    }

    /**
     * 关闭锁屏后台工作通知
     */
    private void stopServiceNotification() {
        // stopForeground(true) also removes the notification; any exception is printed and the
        // caller carries on.
        try {
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered in code because screen on and off broadcasts reach only receivers registered at
     * runtime, not ones declared in the manifest.
     */
    private BroadcastReceiver lockScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            LogUtil.d(TAG, "onReceive --> ");
            LogUtil.d(TAG, "onReceive --> action = " + intent.getAction());
            SharedPreferencesHelper.getInstance().Builder(context.getApplicationContext());
            // The locking flag defaults to on, as in BootReceiver and onLockScreen.
            boolean isOnLock = SharedPreferencesHelper.getInstance().getBoolean("isOpenScreen", true);
            boolean isLockScreen = SharedPreferencesHelper.getInstance().getBoolean("isLockScreen", false);
            String password = SharedPreferencesHelper.getInstance().getString("encryptionPassword");
            LogUtil.d(TAG, "onReceive --> isOnLock = " + isOnLock);
            LogUtil.d(TAG, "onReceive --> password set = " + StringHelper.notEmpty(password));

            FileHelper.saveLog("onReceive --> action = " + intent.getAction() + "\n"
                    +"onReceive --> isOnLock = " + isOnLock + "\n");

            // Only screen-off acts; screen-on and user-present are logged and saved to the file
            // log only. For example, with locking on, a stored password and no call, turning the
            // screen off launches LockScreenActivity.
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                if (isOnLock && StringHelper.notEmpty(password) && !isCallPhone) {
                    LogUtil.e(TAG, "--> start activity");
                    Intent intentLock = new Intent(context, LockScreenActivity.class);
                    // A new-task flag is needed because a receiver context is not an Activity.
                    intentLock.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentLock);
                }
            }
        }

    };


    @Override
    public void onCreate() {
        super.onCreate();
        // In onCreate the keyguard is disabled before the receiver is registered, and the receiver
        // is registered before onLockScreen runs, so a screen-off after creation is caught by the
        // receiver.
        sContext = this;
        LogUtil.e(TAG, "--> onCreate");
        //初始化KeyguardManager 对象
        mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        //初始化KeyguardLock对象
        mKeyguardLock = mKeyguardManager.newKeyguardLock("FixLock");
        //关闭系统锁屏
        mKeyguardLock.disableKeyguard();
        // 初始化锁屏悬浮窗
        LockScreenFloatView.getInstance(LockerService.this);
        FileHelper.saveLog("LockerService --> onCreate! 服务被创建了\n");
        registerLockReceiver();
        registrationPhoneStateListener();
        onLockScreen();
        /* 判断service前端和后端的通知显示 */
        boolean openScreenNotification = SharedPreferencesHelper.getInstance().getBoolean("isOpenScreenNotification", true);
        if (openScreenNotification) {
            setServiceNotification();
        }
    }

    /**
     * Covers a service created while the screen is already off, when no screen-off broadcast will
     * arrive. It launches only if locking is on, a password is set, no call is active,
     * isLockScreen is false and the screen is off. With the screen on it does nothing and waits
     * for the next screen-off.
     */
    private void onLockScreen(){
        PowerManager pm= (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();
        SharedPreferencesHelper.getInstance().Builder(getApplicationContext());
        boolean isOnLock = SharedPreferencesHelper.getInstance().getBoolean("isOpenScreen", true);
        boolean isLockScreen = SharedPreferencesHelper.getInstance().getBoolean("isLockScreen", false);
        String password = SharedPreferencesHelper.getInstance().getString("encryptionPassword");

        if (isOnLock && StringHelper.notEmpty(password) && !isCallPhone && !isLockScreen && !isScreenOn) {
            LogUtil.e(TAG, "--> start activity");
            Intent intentLock = new Intent(getApplicationContext(), LockScreenActivity.class);
            intentLock.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentLock);
        }
    }

    /**
     * Listens for three actions at system-high priority, though only screen-off leads to a launch.
     */
    private void registerLockReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(lockScreenReceiver, filter);
    }

    /**
     * super.onDestroy runs before the restart, and the new instance's onCreate disables the
     * keyguard again and re-registers the receiver and listener.
     */
    @Override
    public void onDestroy() {
        LogUtil.e(TAG, "--> onDestroy");
        // The receiver and call listener are unregistered and the keyguard restored before the
        // service restarts itself below.
        unregisterReceiver(lockScreenReceiver);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        // Guards a second destroy path, because the lock is nulled right after it is re-enabled.
        if (mKeyguardLock != null) {
            mKeyguardLock.reenableKeyguard();
        }
        mKeyguardLock = null;

        stopServiceNotification();
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(getApplicationContext(), LockerService.class));
        } else {
            startService(new Intent(getApplicationContext(), LockerService.class));
        }
    }

    /*来电监听对象*/
    private class StateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Ringing falls through to off-hook, so both states set the flag; idle clears it, and
            // other states leave it as it was.
            switch (state) {
                //电话等待接听
                case TelephonyManager.CALL_STATE_RINGING:
                //通话状态
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    isCallPhone = true;
                    break;
                //电话挂机
                case TelephonyManager.CALL_STATE_IDLE:
                    isCallPhone = false;
                    break;
            }
        }
    }

    /**
     * 注册来电状态监听
     */
    private void registrationPhoneStateListener() {
        // The listener is stored in the field before registration so that onDestroy can unregister
        // the same instance.
        phoneListener = new StateListener();
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
}
