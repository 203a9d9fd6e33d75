/*
 * Shows a timer and a message in a NormalDayView, with styling and time taken from values stored
 * in a PositiveTimeData. onViewCreated loads those values and draws them once the view is bound. A
 * LocalBroadcastManager receiver is registered in onCreate and removed in onDestroy, and it
 * redraws whenever the update action is sent while a view exists. Tapping the root view opens
 * TimeComponentActivity unless click handling was turned off through newInstance(boolean).
 */
package com.zalletia.lockscreen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zalletia.lockscreen.entity.PositiveTimeData;
import com.zalletia.lockscreen.ui.TimeComponentActivity;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.TimeHelper;
import com.zalletia.lockscreen.view.NormalDayView;

public class TimeClockFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.clock_time_view)
    NormalDayView mNormalDayView;

    /**
     * Defaults to true; it is read from the "isClickEnable" argument in onCreate when one is
     * supplied.
     */
    private boolean isClickEnable = true;

    private PositiveTimeData mPositiveTimeData = new PositiveTimeData();

    Unbinder unbinder;

    public static TimeClockFragment newInstance() {
        return new TimeClockFragment();
    }

    public static TimeClockFragment newInstance(boolean isClickEnable) {
        TimeClockFragment fragment = new TimeClockFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isClickEnable", isClickEnable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isClickEnable = getArguments().getBoolean("isClickEnable", true);
        }
        // LocalBroadcastManager delivers only broadcasts sent through its own instance within this
        // app, so a system-wide sendBroadcast with this action does not reach this receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("com.zalletia.lockscreen.update_positive_action"));
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && mNormalDayView != null && "com.zalletia.lockscreen.update_positive_action".equals(intent.getAction())) {
                // This redraw dereferences mNormalDayView, so it runs only while the view is
                // bound; onViewCreated redraws from the stored data anyway.
                setUpViewComponent();
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_clock, container, false);
        // Binding sets mNormalDayView; it stays non-null until unbinder.unbind runs in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        if (isClickEnable) {
            view.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First draw; later redraws come through refreshReceiver.
        setUpViewComponent();
    }

    /**
     * setDown(false) is reapplied on every redraw, and then the stored values are reloaded, so the
     * display matches the latest settings.
     */
    private void setUpViewComponent() {
        mNormalDayView.getTimerView().setDown(false);
        mPositiveTimeData.getData();
        updateUiDisplay();
    }

    /**
     * The message and the timer share one color and, with shadow on, one shadow radius and color.
     * Only the timer gets the stored typeface, and each text has its own size. Settings are
     * indexes into AppColorContact.COLOR_PLATE_COLOR and AppFontContact.FONT_NAME, so an
     * out-of-range stored index throws.
     */
    private void updateUiDisplay() {
        mNormalDayView.getTvMsg().setText(mPositiveTimeData.getMsg());
        // With shadow on, the colors are set directly and FontHelper adds the shadow; otherwise
        // FontHelper.setFontColor sets the color alone.
        if (mPositiveTimeData.isShadow()) {
            mNormalDayView.getTvMsg().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]));
            mNormalDayView.getTimerView().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]));
            FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]),
                    mNormalDayView.getTvMsg());
            FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]),
                    mNormalDayView.getTimerView());
        } else {
            FontHelper.setFontColor(
                    true,
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]),
                    mNormalDayView.getTvMsg());
            FontHelper.setFontColor(true,
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]),
                    mNormalDayView.getTimerView());
        }
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mPositiveTimeData.getTimeFontName()],
                mNormalDayView.getTimerView());
        FontHelper.setFontSize(mPositiveTimeData.getMsgFontSize(),
                mNormalDayView.getTvMsg());
        FontHelper.setFontSize(mPositiveTimeData.getTimeFontSize(),
                mNormalDayView.getTimerView());
        // The timer receives the stored time as a string formatted by TimeHelper.getStrDate, after
        // all styling is applied.
        mNormalDayView.getTimerView().setTime(TimeHelper.getStrDate(mPositiveTimeData.getTime()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mNormalDayView, which the receiver checks, so a broadcast that arrives while no
        // view exists is ignored.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), TimeComponentActivity.class));
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver stays registered across view
        // teardown and re-creation between the two calls.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
