/*
 * Shows a lock view as a full-screen overlay window and removes it again. setLockView stores the
 * view, lock() adds it to the WindowManager and marks isLockScreen true in
 * SharedPreferencesHelper, and unlock() removes it, with isShowing keeping add and remove paired.
 */
package com.zalletia.lockscreen.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

/**
 * 锁屏悬浮窗（单例）：lock() 把锁屏视图盖在最上层，unlock() 移除
 */
public class LockScreenFloatView {

    private static LockScreenFloatView sInstance;
    private final Context mContext;
    private final WindowManager mWindowManager;
    private View mLockView;
    private boolean isShowing;

    private LockScreenFloatView(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public synchronized static LockScreenFloatView getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Keyed on the application context: a different application context gets a fresh instance
        // with its own WindowManager.
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new LockScreenFloatView(appContext);
        }
        return sInstance;
    }

    public void setLockView(View lockView) {
        // unlock() only removes mLockView, so the old view must leave the screen before the swap
        // or nothing could remove it.
        unlock();
        mLockView = lockView;
    }

    public void lock() {
        // Skipping when already showing keeps the same view from being added to the window manager
        // twice.
        if (mLockView == null || isShowing) {
            return;
        }
        // From Android O apps may only use TYPE_APPLICATION_OVERLAY for such windows; older
        // versions use TYPE_SYSTEM_ERROR.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);
        mWindowManager.addView(mLockView, params);
        isShowing = true;
        // Needs SharedPreferencesHelper's Builder to have run already.
        SharedPreferencesHelper.getInstance().putBoolean("isLockScreen", true);
    }

    public void unlock() {
        if (mLockView != null && isShowing) {
            mWindowManager.removeView(mLockView);
        }
        isShowing = false;
    }
}
