/*
 * Shows a clock and date view styled from the saved lock screen settings and restyles it when a
 * local broadcast announces that those settings changed. onCreate reads the click flag from the
 * arguments and registers the receiver, and onDestroy unregisters it. onCreateView inflates and
 * binds the layout, then onViewCreated calls setUpViewComponent, which reloads the settings and
 * applies colour, shadow, typeface and size. The receiver runs that same path on each update.
 * Tapping the root view opens TimeComponentActivity, but only when clicks are enabled.
 */
package com.zalletia.lockscreen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.LockScreenData;
import com.zalletia.lockscreen.log.LogUtil;
import com.zalletia.lockscreen.ui.TimeComponentActivity;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.view.ClockTimeView;

/**
 * 日期时间控件,准确日期
 */
public class NormalDateFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Filled by ButterKnife in onCreateView and set to null again by unbind in onDestroyView,
     * which is why the update methods check it for null.
     */
    @BindView(R.id.normal_clock_time_view)
    ClockTimeView mClockTimeView;

    Unbinder unbinder;
    //是否响应点击跳转
    private boolean isClickEnable = true;
    /**
     * One instance is reused, and its getData call refills it on every setup and refresh.
     */
    private LockScreenData mLockScreenData = new LockScreenData();

    /**
     * With no arguments, onCreate keeps the default, so clicks stay enabled.
     */
    public static NormalDateFragment newInstance() {
        return new NormalDateFragment();
    }

    /**
     * The flag travels in the arguments bundle rather than a field so that it is restored when the
     * system recreates the fragment.
     */
    public static NormalDateFragment newInstance(boolean isClickEnable) {
        NormalDateFragment normalDateFragment = new NormalDateFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isClickEnable", isClickEnable);
        normalDateFragment.setArguments(bundle);
        return normalDateFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "-->onCreate");
        if (getArguments() != null) {
            isClickEnable = getArguments().getBoolean("isClickEnable", true);
        }
        // The receiver is registered in onCreate and lives until onDestroy, longer than the view,
        // so a refresh can arrive while mClockTimeView is null.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver,
                new IntentFilter("com.zalletia.lockscreen.update_lock_screen_action"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "-->onActivityCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_normal_date, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Without this listener, taps on the root view do nothing, which lets an embedding screen
        // show the clock as a preview only.
        if (isClickEnable) {
            rootView.setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // The data is reloaded before styling so that a refresh picks up settings saved since the
        // last call.
        mLockScreenData.getData();
        updateTextDisplay();
        updateFont();
    }


    private void updateTextDisplay() {
        if (mClockTimeView != null) {
            // With shadow on, the colour call gets false and both text views also get a shadow
            // whose radius and colour index come from the settings; with shadow off, only the
            // colour call runs, with true. Each stored colour is an index into COLOR_PLATE_COLOR
            // that is resolved through resources.
            if (mLockScreenData.isShadow()) {
                FontHelper.setFontColor(false, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]), mClockTimeView.getTvDate());
                FontHelper.setFontColor(false, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]), mClockTimeView.getTvTime());
                FontHelper.setFontShadow(mLockScreenData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getShadowColor()]), mClockTimeView.getTvDate());
                FontHelper.setFontShadow(mLockScreenData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getShadowColor()]), mClockTimeView.getTvTime());
            } else {
                FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]), mClockTimeView.getTvDate());
                FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]), mClockTimeView.getTvTime());
            }
        }
    }

    private void updateFont() {
        // The typeface is applied only when the stored font index is below FONT_NAME.length; if
        // FONT_NAME had 5 entries and the index were 5, the typeface would be skipped but the size
        // below would still be set.
        if (mClockTimeView != null && mLockScreenData.getFontName() < AppFontContact.FONT_NAME.length) {
            FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvDate());
            FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvTime());
        }
        if (mClockTimeView != null) {
            FontHelper.setFontSize(mLockScreenData.getFontSize(), mClockTimeView.getTvDate());
            FontHelper.setFontSize(mLockScreenData.getFontSize(), mClockTimeView.getTvTime());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call mClockTimeView is null, and the null checks in the update methods let
        // late broadcasts pass harmlessly.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), TimeComponentActivity.class));
    }

    /**
     * The receiver is created when the fragment is constructed, so it already exists when onCreate
     * registers it.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // The action is checked again even though the filter already matches only this
                // action, so other intents delivered here are ignored.
                if ("com.zalletia.lockscreen.update_lock_screen_action".equals(intent.getAction())) {
                    setUpViewComponent();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in onCreate, so the local broadcast manager
        // stops holding this fragment once it is destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
