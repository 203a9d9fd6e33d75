/*
 * Shows the custom lock UI over the system lock screen and unlocks it when the user draws the
 * stored gesture pattern or, after too many wrong patterns, enters a number password. onCreate
 * fetches the wallpaper and shared preferences, then builds the lock view, hands it to the
 * floating lock overlay, and loads the optional unlock sound and battery receiver. The gesture
 * listener compares an MD5 of the drawn pattern with the stored "encryptionPassword" and keeps a
 * failure count in preferences under "passwordLockCount", so the count survives new instances of
 * this activity. Preferences also choose which of six lock pages appear in the pager and whether
 * sound and vibration play on unlock.
 */
package com.zalletia.lockscreen.ui;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.LockViewPager;
import com.zalletia.lockscreen.log.LogUtil;
import com.zalletia.lockscreen.utils.FileHelper;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.utils.Utils;
import com.zalletia.lockscreen.view.LockScreenFloatView;
import com.zalletia.lockscreen.view.LocusPassWordView;
import com.zalletia.lockscreen.view.lock.LockViewFive;
import com.zalletia.lockscreen.view.lock.LockViewFour;
import com.zalletia.lockscreen.view.lock.LockViewOne;
import com.zalletia.lockscreen.view.lock.LockViewSix;
import com.zalletia.lockscreen.view.lock.LockViewThree;
import com.zalletia.lockscreen.view.lock.LockViewTwo;
import com.zalletia.lockscreen.view.lock.NumberPasswordView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LockScreenActivity extends FragmentActivity {

    private static final String TAG = LockScreenActivity.class.getSimpleName();
    /**
     * 锁屏页面
     */
    private ViewPager mViewPager;
    /**
     * 手势密码
     */
    private LocusPassWordView mLpView;
    /**
     * 超级密码 锁定视图
     */
    private FrameLayout mFlPassword;
    private NumberPasswordView mNumberPasswordView;
    /**
     * 壁纸视图
     */
    private FrameLayout mFlWallpaper;

    private LockScreenFloatView mLockScreenFloatView;
    private LockViewTwo mLockViewTwo;
    /**
     * 壁纸
     */
    private Bitmap mWallPaper;
    /**
     * 控制component
     */
    private SharedPreferencesHelper mSharedPreferencesHelper;

    private boolean isCheckOne = false;
    private boolean isCheckTwo = false;
    private boolean isCheckThree = false;
    private boolean isCheckFour = false;
    private boolean isCheckFive = false;
    private boolean isCheckSix = false;

    /**
     * 记录上锁次数，大于6次 启用密码
     */
    private int mErrorCount = 0;

    /**
     * 声音
     */
    private SoundPool soundPool;

    /**
     * 加载的ID
     */
    private int soundId;

    /**
     * 自动判断 为 true 加载声音完成，false 没有加载完成
     */
    private boolean mAutoFlag;

    /**
     * 是否播放音乐
     */
    private boolean isPlaySound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreate --> ");
        super.onCreate(savedInstanceState);
        // These two flags let the activity appear over the system keyguard and dismiss it, so only
        // this lock UI remains.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_lock);
        FileHelper.saveLog("LockScreenActivity --> onCreate! \n");
        mWallPaper = getWallPaper();
        if (mWallPaper != null){
            findViewById(R.id.fl_bg).setBackgroundDrawable(new BitmapDrawable(mWallPaper));
        }
        mSharedPreferencesHelper = SharedPreferencesHelper.getInstance();
        mLockScreenFloatView = LockScreenFloatView.getInstance(this);
        // setUpSound must run after mSharedPreferencesHelper is assigned above, since it reads the
        // sound setting from it.
        setUpLockScreen();
        setUpSound();
        // Battery-changed is a sticky broadcast, so registering delivers the current battery state
        // at once, after the pager has created mLockViewTwo.
        registerTemperatureReceiver();
    }

    /**
     * 设置锁定页面
     */
    private void setUpLockScreen(){
        // Order matters: setUpLockView assigns the views that setUpViewPager and setUpLocker use,
        // and setUpData must load the page flags and error count before the pager and
        // checkNumberPsd read them.
        View view = setUpLockView();
        setUpData();
        setUpViewPager();
        setUpLocker();
        // The lock UI is shown through the floating overlay rather than this activity's own
        // layout, so the overlay gets the inflated view and is locked.
        mLockScreenFloatView.setLockView(view);
        mLockScreenFloatView.lock();
        setUpWallPaper();
        // The restored error count may already exceed the limit, in which case the number password
        // appears immediately on start.
        checkNumberPsd();
    }

    private View setUpLockView(){
        // Inflated without a parent because the view is attached by the floating overlay, not
        // added to this activity's layout.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_lock_screen,null,false);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mLpView = (LocusPassWordView) view.findViewById(R.id.lp_view);
        mFlWallpaper = (FrameLayout) view.findViewById(R.id.fl_wallpaper);
        mFlPassword = (FrameLayout) view.findViewById(R.id.fl_psd);
        mNumberPasswordView = (NumberPasswordView) view.findViewById(R.id.number_psd);
        return view;
    }

    /**
     * 设置音频
     */
    private void setUpSound(){
        //获取声音设置
        isPlaySound = mSharedPreferencesHelper.getBoolean("isOpenScreenAudio", false);
        if(isPlaySound){
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);//第一参数可以理解为最多可容纳的音频文件数目，第二个参数为音频类型，第三个为音频品质
            soundId = soundPool.load(this, R.raw.unlock, 1);//第一个参数是Context，第二个参数是资源Id，第三个参数为优先级
            // mAutoFlag turns true only when loading completes, and playerSound checks it, so an
            // unlock before the sample is ready plays nothing.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    mAutoFlag = true;
                }
            });

        }
    }

    /**
     * 播放
     */
    private void playerSound(){
        if(isPlaySound && mAutoFlag && soundPool != null){
            // Plays the sample once without looping at normal rate, with left volume 1 and right
            // volume 0.5.
            soundPool.play(soundId,1, 0.5f, 1, 0, 1);
        }
    }

    /**
     * 震动
     */
    private void onVibrator(){
        // The setting is read on every unlock rather than cached, so a change takes effect without
        // restarting the activity; the vibration lasts 500 ms.
        boolean isOpenVibration = mSharedPreferencesHelper.getBoolean("isOpenScreenVibration", false);
        if(isOpenVibration){
            Vibrator vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
            vibrator.vibrate(500);
        }
    }

    /**
     * 注册电池温度接收器
     */
    private void registerTemperatureReceiver(){
        IntentFilter temperatureFilter = new IntentFilter();
        temperatureFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryChangedReceiver, temperatureFilter);
    }

    /**
     * 更新布局
     */
    private void setUpData(){
        //获取设置是否启用布局
        isCheckOne = mSharedPreferencesHelper.getBoolean("isCheckOne", true);
        // Pages one and two are enabled when the setting is absent; the others rely on the
        // helper's one-argument lookup.
        isCheckTwo = mSharedPreferencesHelper.getBoolean("isCheckTwo", true);
        isCheckThree = mSharedPreferencesHelper.getBoolean("isCheckThree");
        isCheckFour = mSharedPreferencesHelper.getBoolean("isCheckFour");
        isCheckFive = mSharedPreferencesHelper.getBoolean("isCheckFive");
        isCheckSix = mSharedPreferencesHelper.getBoolean("isCheckSix");

        // The failure count is restored from preferences, so wrong attempts made in earlier lock
        // sessions still count toward the limit.
        mErrorCount = mSharedPreferencesHelper.getInt("passwordLockCount",0);
    }

    /**
     * 更新 ViewPager
     * 显示启用的布局
     */
    private void setUpViewPager(){
        // Enabled pages are added in a fixed order from one to six; page two is also kept in a
        // field so battery updates can reach it.
        ArrayList<View> list = new ArrayList<>();
        if (isCheckOne){
            list.add(new LockViewOne(this));
        }
        if (isCheckTwo){
            mLockViewTwo = new LockViewTwo(this);
            list.add(mLockViewTwo);
        }
        if (isCheckThree){
            list.add(new LockViewThree(this));
        }
        if (isCheckFour){
            list.add(new LockViewFour(this));
        }
        if (isCheckFive){
            list.add(new LockViewFive(this));
        }
        if (isCheckSix){
            list.add(new LockViewSix(this));
        }
        mViewPager.setAdapter(new LockViewPager(list));
    }

    private void setUpLocker(){
        mLpView.setOnCompleteListener(new LocusPassWordView.OnCompleteListener() {

            @Override
            public void onComplete(String password) {
                LogUtil.d(TAG, "onComplete --> ");
                String encryptionPassword = SharedPreferencesHelper.getInstance().getString("encryptionPassword");
                // An empty pattern always fails, and any pattern fails when no hash is stored
                // under "encryptionPassword".
                if (StringHelper.notEmpty(password) && MD5EncodeHelper.MD5Encode(password).equals(encryptionPassword)) {
                    playerSound();
                    onVibrator();
                    mErrorCount = 0;
                    // The reset count is written back immediately so the next lock session starts
                    // from zero.
                    mSharedPreferencesHelper.putInt("passwordLockCount", mErrorCount);
                    mLockScreenFloatView.unlock();
                    FileHelper.saveLog("LockScreenActivity --> setOnCompleteListener unlock! \n");
                    finish();
                } else {
                    mLpView.markError(1000);
                    mErrorCount += 1;
                    mSharedPreferencesHelper.putInt("passwordLockCount", mErrorCount);
                    // Each failure is persisted before the check, so with a stored count of 6 one
                    // more wrong pattern makes it 7 and brings up the number password.
                    checkNumberPsd();
                }
            }
        });

        mNumberPasswordView.setOnPasswordVerifyListener(new NumberPasswordView.OnPasswordVerifyListener() {
            @Override
            public void onSuccess() {
                updateNumberPassword(false);
                mSharedPreferencesHelper.putInt("passwordLockCount",0);
                if (mLockScreenFloatView != null){
                    mLockScreenFloatView.unlock();
                }
                finish();
            }

            @Override
            public void onCancel() {
                // Cancelling only hides the pad; the error count stays above the limit, so the
                // next wrong pattern shows it again.
                updateNumberPassword(false);
            }
        });
    }

    /**
     * 检测密码展示
     */
    private void checkNumberPsd(){
        //手势密码存在并且 上锁密码输入错误次数大于6次 展示超级密码
        String psd = mSharedPreferencesHelper.getString("encryptionPassword");
        // Strictly greater than 6, so the seventh failure is the first to show the pad, and only
        // while a gesture password is stored.
        if (StringHelper.notEmpty(psd) && mErrorCount > 6){
            updateNumberPassword(true);
        }
    }

    /**
     * 更新
     */
    private void updateNumberPassword(boolean isVisibility){
        // Nothing to toggle until setUpLockView has found the password container.
        if (mFlPassword ==null){
            return;
        }
        if (isVisibility){
            mNumberPasswordView.setVisibility(View.VISIBLE);
            mFlPassword.setVisibility(View.VISIBLE);
        } else {
            mNumberPasswordView.setVisibility(View.GONE);
            mFlPassword.setVisibility(View.GONE);
        }
    }
    private void setUpWallPaper(){
        // Reuses the bitmap fetched in onCreate and fetches again only if that one is missing.
        if(mWallPaper == null){
            mWallPaper = getWallPaper();
        }
        mFlWallpaper.setBackgroundDrawable(new BitmapDrawable(mWallPaper));
    }

    /**
     * 实时获取壁纸
     */
    private Bitmap getWallPaper(){
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        BitmapDrawable wallpaperDrawable = (BitmapDrawable) wallpaperManager.getDrawable();
        Bitmap bitmap = wallpaperDrawable.getBitmap();
        int width = Utils.getScreenWidth(this);
        int height = Utils.getScreenHeight(this);
        // A wallpaper wider than the screen is cropped to its rightmost screen-width strip from
        // the top, with height clamped to the bitmap: a 2160x1920 image on a 1080x1920 screen
        // gives the region starting at x 1080, 1080 wide and 1920 high; a narrower image is copied
        // whole.
        if(bitmap.getWidth() > width){
            int wStart = bitmap.getWidth() - width;
            int hStart = 0;
            if(height >= bitmap.getHeight())
                height = bitmap.getHeight();
            bitmap = Bitmap.createBitmap(bitmap, wStart, hStart, width, height);
        } else{
            bitmap = Bitmap.createBitmap(bitmap, 0,0, bitmap.getWidth(), bitmap.getHeight());
        }
        return bitmap;
    }

    private BroadcastReceiver batteryChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null || !Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()))
                return;
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            // The extra is in tenths of a degree Celsius, and integer division truncates, so 285
            // becomes 28.
            temperature = temperature / 10;
            if(mLockViewTwo != null)
                mLockViewTwo.updateTemperatureData(level, scale, temperature);
        }
    };

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, and the sound pool is released only if sound
        // was enabled and the pool was created.
        unregisterReceiver(batteryChangedReceiver);
        if (soundPool != null) {
            soundPool.release();
        }
        // Clears the stored "isLockScreen" flag once this lock activity goes away.
        SharedPreferencesHelper.getInstance().putBoolean("isLockScreen", false);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics agent's onResume and onPause calls are paired so it can time each visit to
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
