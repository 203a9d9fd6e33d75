/*
 * Shows the device's battery charge and temperature in a TemperatureView, styled from settings
 * stored in a BatteryTemperatureData. A receiver is registered on the host activity in onCreate
 * and removed in onDestroy. It writes live level and temperature text whenever the system reports
 * a battery change, and it reloads and reapplies the stored styling when the app sends its update
 * action. onViewCreated applies the styling once the view is bound, and the view field is null
 * outside the onCreateView to onDestroyView span, so the receiver checks it first. Tapping the
 * root view opens TimeComponentActivity unless click handling was turned off at creation.
 */
package com.zalletia.lockscreen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zalletia.lockscreen.entity.BatteryTemperatureData;
import com.zalletia.lockscreen.ui.TimeComponentActivity;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.Utils;
import com.zalletia.lockscreen.view.TemperatureView;

public class TemperatureFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.temperature_view)
    TemperatureView mTemperatureView;

    /**
     * Full length in pixels that a stored line-length percentage is scaled against: half the
     * screen width less 28 dp. It is computed once in onCreate and is not recomputed later.
     */
    private int mLineWidth;

    /**
     * Holds the styling settings; its getData call refills it, and every display pass reads
     * colors, fonts, sizes and labels from it.
     */
    private BatteryTemperatureData mBatteryTemperatureData = new BatteryTemperatureData();

    /**
     * Defaults to true; only the newInstance(boolean) path can turn it off, through the
     * "isClickEnable" argument read in onCreate.
     */
    private boolean isClickEnable = true;

    Unbinder unbinder;

    public static TemperatureFragment newInstance() {
        return new TemperatureFragment();
    }

    /**
     * The flag travels in the arguments Bundle, so it is read again if the framework recreates the
     * fragment.
     */
    public static TemperatureFragment newInstance(boolean isClickEnable) {
        TemperatureFragment fragment = new TemperatureFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isClickEnable", isClickEnable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result only sizes the two divider lines in updateAllViewDisplay, where it is the
        // 100% width.
        mLineWidth = Utils.getScreenWidth(getActivity()) / 2 - Utils.dip2px(getActivity(), 28);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // Other parts of the app use this action to ask for the stored styling to be reloaded; it
        // is matched by the string alone, so senders must use exactly this action.
        intentFilter.addAction("com.zalletia.lockscreen.update_battery_temperature_action");
        // The receiver is registered on the activity rather than on a view, so broadcasts can
        // arrive before the view exists or after it is unbound. ACTION_BATTERY_CHANGED is sticky,
        // so the current battery state arrives soon after registering.
        getActivity().registerReceiver(batteryChangedReceiver, intentFilter);
        // A missing Bundle or key leaves click handling enabled.
        if (getArguments() != null) {
            isClickEnable = getArguments().getBoolean("isClickEnable", true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trmperature, container, false);
        // Binding fills mTemperatureView; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        if (isClickEnable) {
            view.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding so that mTemperatureView is non-null when the styling is applied.
        updateComponent();
    }

    /**
     * Reloads the settings before redrawing, so both the first display and each update broadcast
     * show the latest stored values.
     */
    private void updateComponent() {
        mBatteryTemperatureData.getData();
        updateAllViewDisplay();
    }

    /**
     * Styles the two labels, two divider lines and two value texts, and leaves the level and
     * temperature values to the receiver. Every color and font setting is an index into
     * AppColorContact.COLOR_PLATE_COLOR or AppFontContact.FONT_NAME, so a stored index outside
     * those arrays throws.
     */
    private void updateAllViewDisplay() {
        // With shadow on, the text color is set directly and FontHelper adds a shadow with the
        // stored radius and color; otherwise FontHelper.setFontColor applies the color alone. The
        // same pattern repeats for all four texts.
        if (mBatteryTemperatureData.isBatteryMsgFontShadow()) {
            mTemperatureView.getTvMsg1().setTextColor(getResources().getColor(
                    AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getBatteryMsgFontShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontShadowColor()]), mTemperatureView.getTvMsg1());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontColor()]), mTemperatureView.getTvMsg1());
        }
        mTemperatureView.getTvLine1().setBackgroundColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryLineColor()]));
        ViewGroup.LayoutParams layoutParams = mTemperatureView.getTvLine1().getLayoutParams();
        // The stored length is a percentage of mLineWidth. For example, 50 with a line width of
        // 456 px gives 228 px, and the int cast drops any fraction.
        layoutParams.width = (int) (mBatteryTemperatureData.getBatteryLineLength() / 100.0f * mLineWidth);
        // Setting the params again makes the view lay out with the new width.
        mTemperatureView.getTvLine1().setLayoutParams(layoutParams);

        if (mBatteryTemperatureData.isBatteryFontShadow()) {
            mTemperatureView.getTvElectricity()
                    .setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getBatteryFontShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontShadowColor()]), mTemperatureView.getTvElectricity());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontColor()]), mTemperatureView.getTvElectricity());
        }

        if (mBatteryTemperatureData.isTemperatureMsgFontShadow()) {
            mTemperatureView.getTvMsg2().setTextColor(getResources().getColor(
                    AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getTemperatureMsgFontShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontShadowColor()]), mTemperatureView.getTvMsg2());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontColor()]), mTemperatureView.getTvMsg2());
        }
        mTemperatureView.getTvLine2().setBackgroundColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureLineColor()]));

        ViewGroup.LayoutParams layoutParams2 = mTemperatureView.getTvLine2().getLayoutParams();
        layoutParams2.width = (int) (mBatteryTemperatureData.getTemperatureLineLength() / 100.0f * mLineWidth);
        mTemperatureView.getTvLine2().setLayoutParams(layoutParams2);

        if (mBatteryTemperatureData.isTemperatureFontShadow()) {
            mTemperatureView.getTvTemperature().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getTemperatureFontShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontShadowColor()]), mTemperatureView.getTvTemperature());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontColor()]), mTemperatureView.getTvTemperature());
        }
        // Both value texts use the battery font setting; no separate typeface is applied to the
        // temperature.
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mBatteryTemperatureData.getBatteryFontName()], mTemperatureView.getTvElectricity());
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mBatteryTemperatureData.getBatteryFontName()], mTemperatureView.getTvTemperature());

        FontHelper.setFontSize(mBatteryTemperatureData.getBatteryFontSize(), mTemperatureView.getTvElectricity());
        FontHelper.setFontSize(mBatteryTemperatureData.getTemperatureFontSize(), mTemperatureView.getTvTemperature());

        FontHelper.setFontSize(mBatteryTemperatureData.getBatteryMsgFontSize(), mTemperatureView.getTvMsg1());
        FontHelper.setFontSize(mBatteryTemperatureData.getTemperatureMsgFontSize(), mTemperatureView.getTvMsg2());


        // Only the label texts come from settings; the values are written by the receiver.
        mTemperatureView.getTvMsg1().setText(mBatteryTemperatureData.getBatteryMsg());
        mTemperatureView.getTvMsg2().setText(mBatteryTemperatureData.getTemperatureMsg());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mTemperatureView, so from here on the receiver's null checks skip view updates.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver stays active across view
        // teardown and re-creation between the two calls.
        getActivity().unregisterReceiver(batteryChangedReceiver);
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), TimeComponentActivity.class));
    }

    private BroadcastReceiver batteryChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action is ignored, including the custom one when no view is bound.
            if (intent != null && Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                // The level is turned into a percentage with integer division: level 45 on a scale
                // of 50 shows 90%. A scale of 100 is assumed when the extra is absent.
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // the extra is reported in tenths of a degree
                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
                // A raw reading of 375 becomes 37 above, because integer division truncates. While
                // no view is bound, readings are dropped until the next broadcast after the view
                // returns.
                if (mTemperatureView != null) {
                    mTemperatureView.setElectricity(level * 100 / scale + "%");
                    mTemperatureView.setTemperature(temperature + "°C");
                }
            } else if (intent != null && mTemperatureView != null && "com.zalletia.lockscreen.update_battery_temperature_action".equals(intent.getAction())) {
                // This custom action carries no values; it only triggers a reload of the stored
                // display settings, which onViewCreated does anyway when there is no view yet.
                updateComponent();
            }
        }
    };
}
