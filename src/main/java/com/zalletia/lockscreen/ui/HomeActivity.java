/*
 * Home screen that previews the lock screen over the system wallpaper. onCreate builds a ViewPager
 * whose pages are the component fragments enabled in preferences, with one indicator dot per page.
 * The gesture pad is shown only when a password is stored, and local update broadcasts rebuild the
 * matching part. The screen also starts LockerService, asks for phone state and storage
 * permissions, and shows ads.
 */
package com.zalletia.lockscreen.ui;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.OnRequestPermissionsResultListenerImp;
import com.PermissionChecker;
import com.umeng.analytics.MobclickAgent;
import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.base.BaseActionBarActivity;
import com.zalletia.lockscreen.fragment.BarCodeFragment;
import com.zalletia.lockscreen.fragment.MessageFragment;
import com.zalletia.lockscreen.fragment.NormalDateFragment;
import com.zalletia.lockscreen.fragment.NormalDayFragment;
import com.zalletia.lockscreen.fragment.TemperatureFragment;
import com.zalletia.lockscreen.fragment.TimeClockFragment;
import com.zalletia.lockscreen.service.LockerService;
import com.zalletia.lockscreen.utils.AdsView;
import com.zalletia.lockscreen.utils.MobileUtil;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.utils.ToastHelper;
import com.zalletia.lockscreen.utils.VivoUtils;
import com.zalletia.lockscreen.view.LocusPassWordView;

import java.util.ArrayList;

/**
 * 首页：壁纸上预览已启用的锁屏组件和手势密码盘
 */
public class HomeActivity extends BaseActionBarActivity {

    /**
     * Identifies this activity's permission request when the results come back in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_CODE = 100;
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    LinearLayout mLlPoint;
    ViewPager mViewPager;
    LocusPassWordView mLpView;
    ImageView mIvTimeEmpty;
    ImageView mIvPsdEmpty;
    LinearLayout mLlWallpaper;

    /**
     * Backs the pager adapter directly; setUpComponents clears it and refills it with new fragment
     * instances.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private SharedPreferencesHelper mSharedPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        mSharedPreferencesHelper = SharedPreferencesHelper.getInstance();
        // The pad is only a preview here, so touches are ignored.
        mLpView.disableTouch();
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager drop and recreate every page on
                // notifyDataSetChanged; a rebuild replaces all fragments, and without this, old
                // pages could stay on screen.
                return PagerAdapter.POSITION_NONE;
            }
        });
        // Keeps the dots in step with swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints();
            }
        });
        // Must follow setAdapter, since setUpComponents calls getAdapter().notifyDataSetChanged().
        setUpComponents();
        setUpLocusPassword();
        setUpWallpaper();
        IntentFilter filter = new IntentFilter("com.zalletia.lockscreen.update_time_component_action");
        filter.addAction("com.zalletia.lockscreen.update_wallpaper_action");
        filter.addAction("com.zalletia.lockscreen.update_lock_screen_image_action");
        filter.addAction("com.zalletia.lockscreen.update_lock_screen_image_scale_action");
        filter.addAction("com.zalletia.lockscreen.update_lock_screen_line_action");
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, filter);
        startLockerService();
        checkPermissions();
        AdsView.showInterstitial(this);
        AdsView.showBanner(mLlWallpaper, this);
    }

    /**
     * 按 LockScreenActivity 的顺序和开关显示已启用的组件
     */
    private void setUpComponents() {
        mFragments.clear();
        // Only the first two checks pass an explicit default of true, so date and temperature
        // appear before their keys are ever saved; the rest rely on the helper's one-argument
        // default.
        if (mSharedPreferencesHelper.getBoolean("isCheckOne", true)) {
            mFragments.add(NormalDateFragment.newInstance(true));
        }
        if (mSharedPreferencesHelper.getBoolean("isCheckTwo", true)) {
            mFragments.add(TemperatureFragment.newInstance(true));
        }
        if (mSharedPreferencesHelper.getBoolean("isCheckThree")) {
            mFragments.add(TimeClockFragment.newInstance(true));
        }
        if (mSharedPreferencesHelper.getBoolean("isCheckFour")) {
            mFragments.add(NormalDayFragment.newInstance(true));
        }
        if (mSharedPreferencesHelper.getBoolean("isCheckFive")) {
            mFragments.add(MessageFragment.newInstance(true));
        }
        if (mSharedPreferencesHelper.getBoolean("isCheckSix")) {
            mFragments.add(BarCodeFragment.newInstance(true));
        }
        mViewPager.getAdapter().notifyDataSetChanged();
        // The placeholder image shows when no component is enabled.
        mIvTimeEmpty.setVisibility(mFragments.isEmpty() ? View.VISIBLE : View.GONE);
        mLlPoint.removeAllViews();
        // One dot per page, created blank and given its image by updatePoints.
        for (int i = 0; i < mFragments.size(); i++) {
            mLlPoint.addView(new ImageView(this));
        }
        updatePoints();
    }

    private void updatePoints() {
        // Example: with three pages and page 1 current, the dots read normal, focus, normal.
        for (int i = 0; i < mLlPoint.getChildCount(); i++) {
            ((ImageView) mLlPoint.getChildAt(i)).setImageResource(
                    i == mViewPager.getCurrentItem() ? R.drawable.ic_check_focus : R.drawable.ic_check_normal);
        }
    }

    private void setUpLocusPassword() {
        // The pad appears only when encryptionPassword passes StringHelper.notEmpty; otherwise the
        // empty placeholder shows instead.
        boolean hasPassword = StringHelper.notEmpty(mSharedPreferencesHelper.getString("encryptionPassword"));
        mLpView.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
        mIvPsdEmpty.setVisibility(hasPassword ? View.GONE : View.VISIBLE);
    }

    private void setUpWallpaper() {
        // getDrawable may return null, in which case the layout keeps its own background.
        Drawable wallpaper = WallpaperManager.getInstance(this).getDrawable();
        if (wallpaper != null) {
            mLlWallpaper.setBackground(wallpaper);
        }
    }

    private void startLockerService() {
        // From Android 8.0, starting a service from an app that may be in the background requires
        // startForegroundService, which obliges LockerService to call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, LockerService.class));
        } else {
            startService(new Intent(this, LockerService.class));
        }
    }

    private void checkPermissions() {
        PermissionChecker checker = PermissionChecker.create();
        // Requests both permissions only if the check fails; only denial is handled, with a toast
        // saying the lock screen may not work properly during incoming calls.
        if (!checker.checkPermission(this, PERMISSIONS)) {
            checker.requestPermission(this, PERMISSIONS, REQUEST_PERMISSION_CODE, new OnRequestPermissionsResultListenerImp() {
                @Override
                public void onDenied(SparseArray<String> deniedPermission) {
                    ToastHelper.showShortToast(HomeActivity.this, "未授予权限，来电时锁屏可能无法正常工作");
                }
            });
        }
        // On vivo phones the floating window permission is checked separately, and its request is
        // started when it is missing.
        if ("vivo".equalsIgnoreCase(MobileUtil.getMobileBrand()) && !VivoUtils.checkFloatWindowPermission(this)) {
            VivoUtils.applyVivoPermission(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to PermissionChecker, which was given the listener in
        // checkPermissions.
        PermissionChecker.create().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    void onSelectTimeComponent() {
        startActivity(new Intent(this, TimeComponentActivity.class));
    }

    void onLocusPassword() {
        startActivity(new Intent(this, PickedSudokuActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The wallpaper and settings items open their screens; other items, including the home
        // arrow, go to the base class.
        if (item.getItemId() == R.id.action_wallpaper_choose) {
            startActivity(new Intent(this, WallpaperChooseActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_set) {
            startActivity(new Intent(this, SetActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches the registered local broadcasts: the time component action rebuilds the pages,
     * the wallpaper action reloads the background, and each of the three image, scale and line
     * actions falls to the last branch.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.zalletia.lockscreen.update_time_component_action".equals(intent.getAction())) {
                setUpComponents();
            } else if ("com.zalletia.lockscreen.update_wallpaper_action".equals(intent.getAction())) {
                setUpWallpaper();
            } else {
                // Reapplies the text-or-image dot mode from isPasswordMsg, then rechecks whether
                // the pad should show.
                mLpView.setTextImage(mSharedPreferencesHelper.getBoolean("isPasswordMsg"));
                setUpLocusPassword();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause so that MobclickAgent can track the analytics session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no broadcast reaches a destroyed activity; this
        // pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }
}
