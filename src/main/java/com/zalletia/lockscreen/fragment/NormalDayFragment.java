/*
 * Shows a message and a counting timer styled from the saved negative-time settings and restyles
 * them when a local broadcast announces an update. onCreate reads the click flag and registers the
 * receiver, onCreateView inflates and binds, and onViewCreated and each matching broadcast run
 * setUpViewComponent. That method sets the timer to count down, reloads the settings, and then
 * applies text, colours, shadow, typeface, sizes and the target time. onDestroy stops the timer
 * while the view is still bound and unregisters the receiver. A tap opens TimeComponentActivity
 * when clicks are enabled.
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
import com.zalletia.lockscreen.entity.NegativeTimeData;
import com.zalletia.lockscreen.log.LogUtil;
import com.zalletia.lockscreen.ui.TimeComponentActivity;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.TimeHelper;
import com.zalletia.lockscreen.view.NormalDayView;

/**
 * 仅含有天数
 */
public class NormalDayFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.normal_day_view)
    NormalDayView mNormalDayView;

    Unbinder unbinder;
    /**
     * This holds the message, colours, fonts and target time, and it is refilled by getData on
     * each setup.
     */
    private NegativeTimeData mNegativeTimeData = new NegativeTimeData();
    //是否响应点击跳转
    private boolean isClickEnable = true;

    public static NormalDayFragment newInstance() {
        return new NormalDayFragment();
    }

    public static NormalDayFragment newInstance(boolean isClickEnable) {
        NormalDayFragment normalDayFragment = new NormalDayFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isClickEnable", isClickEnable);
        normalDayFragment.setArguments(bundle);
        return normalDayFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "-->onCreate");
        if (getArguments() != null) {
            isClickEnable = getArguments().getBoolean("isClickEnable", true);
        }
        // The receiver listens for the negative-time update action, unlike the date fragment, so
        // it reacts only to changes in these settings.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver,
                new IntentFilter("com.zalletia.lockscreen.update_negative_action"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "-->onActivityCreated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "-->onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_normal_day, container, false);
        unbinder = ButterKnife.bind(this, rootView);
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
        // the view may already be unbound when a refresh broadcast arrives
        if (mNormalDayView == null) {
            return;
        }
        // Countdown mode is set on every setup, before the data loads and before setTime is called
        // at the end of updateUiDisplay.
        mNormalDayView.getTimerView().setDown(true);
        mNegativeTimeData.getData();
        updateUiDisplay();
    }

    /**
     * This runs only after the null check in setUpViewComponent, so mNormalDayView is bound for
     * every call here.
     */
    private void updateUiDisplay() {
        mNormalDayView.getTvMsg().setText(mNegativeTimeData.getMsg());
        // With shadow on, the colour is set directly on both views and a shadow is added; with
        // shadow off, FontHelper.setFontColor is called with true instead. Colour values are
        // indexes into COLOR_PLATE_COLOR.
        if (mNegativeTimeData.isShadow()) {
            mNormalDayView.getTvMsg().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]));
            mNormalDayView.getTimerView().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]));
            FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mNormalDayView.getTvMsg());
            FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mNormalDayView.getTimerView());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mNormalDayView.getTvMsg());
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mNormalDayView.getTimerView());
        }
        // Only the timer gets the stored typeface, while the message and the timer each get their
        // own size setting.
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mNegativeTimeData.getTimeFontName()], mNormalDayView.getTimerView());
        FontHelper.setFontSize(mNegativeTimeData.getMsgFontSize(), mNormalDayView.getTvMsg());
        FontHelper.setFontSize(mNegativeTimeData.getTimeFontSize(), mNormalDayView.getTimerView());
        // The stored time is turned into a string by TimeHelper.getStrDate, and the timer view
        // takes that string as its target.
        mNormalDayView.getTimerView().setTime(TimeHelper.getStrDate(mNegativeTimeData.getTime()));
    }

    @Override
    public void onDestroyView() {
        LogUtil.d(TAG, "-->onDestroyView");
        super.onDestroyView();
        // unbind sets mNormalDayView to null, so later broadcasts stop at the guard in
        // setUpViewComponent.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "-->onResume");
    }

    @Override
    public void onStop() {
        LogUtil.d(TAG, "-->onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "-->onDestroy");
        super.onDestroy();
        // stopTime is called only if mNormalDayView is still bound at this point.
        if (mNormalDayView != null) {
            mNormalDayView.getTimerView().stopTime();
        }
        // This unregistration pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("com.zalletia.lockscreen.update_negative_action".equals(intent.getAction())) {
                    setUpViewComponent();
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), TimeComponentActivity.class));
    }
}
