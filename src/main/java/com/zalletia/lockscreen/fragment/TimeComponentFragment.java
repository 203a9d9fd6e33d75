/*
 * Shows a settings screen that previews six lock-screen components, lets each be switched on or
 * off, and opens an editor for each one. Once the view exists, it restores six saved toggles and
 * refreshes six settings objects through getData. It then applies their colors, shadows, fonts,
 * sizes and text to the bound preview views. Tapping a row starts SetTimeComponentActivity with a
 * title and an index, and a RESULT_CANCELED return reloads and redraws just that component. A
 * battery receiver, live from onCreate to onDestroy, feeds charge and temperature into the second
 * preview, and onDestroy sends a local broadcast when any toggle ends up different from its value
 * at load time.
 */
package com.zalletia.lockscreen.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.BarCodeData;
import com.zalletia.lockscreen.entity.BatteryTemperatureData;
import com.zalletia.lockscreen.entity.LockScreenData;
import com.zalletia.lockscreen.entity.MsgData;
import com.zalletia.lockscreen.entity.NegativeTimeData;
import com.zalletia.lockscreen.entity.PositiveTimeData;
import com.zalletia.lockscreen.ui.SetTimeComponentActivity;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.TimeHelper;
import com.zalletia.lockscreen.utils.Utils;
import com.zalletia.lockscreen.view.BarCodeView;
import com.zalletia.lockscreen.view.ClockTimeView;
import com.zalletia.lockscreen.view.NormalDayView;
import com.zalletia.lockscreen.view.TemperatureView;

/**
 * mSharedPreferencesHelper, which every toggle read and write goes through, is not declared in
 * this class, so it is inherited from BaseFragment.
 */
public class TimeComponentFragment extends BaseFragment {
    /**
     * ButterKnife fills these fields in onCreateView, and they stay unset until then. Code that
     * can run outside the view's lifetime, such as the battery receiver, has to null-check them.
     */
    @BindView(R.id.normal_clock_time_view)
    ClockTimeView mClockTimeView;
    @BindView(R.id.temperature_view)
    TemperatureView mTemperatureView;
    @BindView(R.id.normal_day_view)
    NormalDayView mNormalDayView;
    @BindView(R.id.normal_day_view_down)
    NormalDayView mNormalDayViewDown;
    @BindView(R.id.bar_code_view)
    BarCodeView mBarCodeView;
    @BindView(R.id.iv_check_1)
    ImageView mIvCheck1;
    @BindView(R.id.iv_check_2)
    ImageView mIvCheck2;
    @BindView(R.id.iv_check_3)
    ImageView mIvCheck3;
    @BindView(R.id.iv_check_4)
    ImageView mIvCheck4;
    @BindView(R.id.iv_check_5)
    ImageView mIvCheck5;
    @BindView(R.id.iv_check_6)
    ImageView mIvCheck6;
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    /**
     * Snapshot of each toggle, taken once in updateStatus when the view is set up. onDestroy
     * compares these against the current values, and onActivityResult never updates them, so a
     * change made in an editor also counts as a difference.
     */
    private boolean isFirstCheckOne;
    private boolean isFirstCheckTwo;
    private boolean isFirstCheckThree;
    private boolean isFirstCheckFour;
    private boolean isFirstCheckFive;
    private boolean isFirstCheckSix;

    /**
     * Live toggle state, flipped by the click handlers and written back to preferences on every
     * flip.
     */
    private boolean isCheckOne = false;
    private boolean isCheckTwo = false;
    private boolean isCheckThree = false;
    private boolean isCheckFour = false;
    private boolean isCheckFive = false;
    private boolean isCheckSix = false;

    /**
     * One settings holder per component. Each display method reads its holder only after the
     * matching updateComponent call has run getData on it.
     */
    private LockScreenData mLockScreenData = new LockScreenData();
    private BatteryTemperatureData mBatteryTemperatureData = new BatteryTemperatureData();
    private PositiveTimeData mPositiveTimeData = new PositiveTimeData();
    private NegativeTimeData mNegativeTimeData = new NegativeTimeData();
    private MsgData mMsgData = new MsgData();
    private BarCodeData mBarCodeData = new BarCodeData();

    /**
     * Pixel width that a line length of 100 maps to; the two separator lines in the battery
     * preview are sized as a percentage of it.
     */
    private int mLineWidth;
    /**
     * Set in onCreateView and released in onDestroyView, so it is non-null only while the view
     * exists.
     */
    Unbinder unbinder;


    public static TimeComponentFragment newInstance() {
        return new TimeComponentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpData needs getActivity for screen metrics, which works here because a fragment is
        // already attached to its activity when onCreate runs.
        setUpData();

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the last battery
        // state right after registration. That can happen before onCreateView has bound
        // mTemperatureView.
        getActivity().registerReceiver(batteryChangedReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private void setUpData(){
        // Half the screen width minus 28dp in pixels. For example, a 1080px-wide screen where
        // dip2px turns 28dp into 84px gives 540 - 84 = 456.
        mLineWidth = Utils.getScreenWidth(getActivity()) / 2 - Utils.dip2px(getActivity(), 28);
    }

    /**
     * Turns battery broadcasts into two strings for the temperature preview. Values are read with
     * fallbacks (level 0, scale 100, temperature 0) when an extra is absent.
     */
    private BroadcastReceiver batteryChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                //获取当前电量
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                //获取手机总电量
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                //获取手机温度
                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so integer division by 10
                // drops the fraction: 315 becomes 31.
                int temperatureResult = temperature / 10;
                //设置
                if (mTemperatureView != null) {
                    // Multiplying before dividing keeps integer precision. For example, level 45
                    // with scale 50 gives 4500 / 50 = 90, shown as "90%".
                    mTemperatureView.setElectricity((level * 100 / scale) + "%");
                    mTemperatureView.setTemperature(temperatureResult + "°C");
                }
            }
        }
    };

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_time_component, container, false);
        // Fills every @BindView field and wires every @OnClick method against this view; the
        // returned Unbinder undoes both.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so all bound views are available to the update methods.
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Restores the toggles first so the check icons are correct before the heavier styling
        // work.
        updateStatus();

        // Sets the upper day view's timer with setDown(false) and the lower one with
        // setDown(true), before either timer is given a time.
        mNormalDayView.getTimerView().setDown(false);
        mNormalDayViewDown.getTimerView().setDown(true);

        // Each of the six updates refreshes its own settings object and styles its own views, so
        // they do not depend on one another's order.
        updateComponentOne();
        updateComponentTwo();
        updateComponentThree();
        updateComponentFour();
        updateComponentFive();
        updateComponentSix();
    }

    private void updateStatus() {
        // The chained assignment stores one preference read into both the snapshot and the live
        // field. Toggles one and two default to true when nothing is stored.
        isFirstCheckOne = isCheckOne = mSharedPreferencesHelper.getBoolean("isCheckOne", true);
        isFirstCheckTwo = isCheckTwo = mSharedPreferencesHelper.getBoolean("isCheckTwo", true);
        isFirstCheckThree = isCheckThree = mSharedPreferencesHelper.getBoolean("isCheckThree");
        isFirstCheckFour = isCheckFour = mSharedPreferencesHelper.getBoolean("isCheckFour");
        isFirstCheckFive = isCheckFive = mSharedPreferencesHelper.getBoolean("isCheckFive");
        isFirstCheckSix = isCheckSix = mSharedPreferencesHelper.getBoolean("isCheckSix");

        // Draws each check icon from the live value just loaded.
        updateCheckStatus(isCheckOne, mIvCheck1);
        updateCheckStatus(isCheckTwo, mIvCheck2);
        updateCheckStatus(isCheckThree, mIvCheck3);
        updateCheckStatus(isCheckFour, mIvCheck4);
        updateCheckStatus(isCheckFive, mIvCheck5);
        updateCheckStatus(isCheckSix, mIvCheck6);
    }

    /**
     * Refreshes the clock settings, then applies them.
     */
    private void updateComponentOne() {
        mLockScreenData.getData();
        updateOneUiDisplay();
    }

    /**
     * Every color index is used directly as an index into AppColorContact.COLOR_PLATE_COLOR, so
     * stored indices must be in its range. With shadow on, the shadow is applied first and
     * setFontColor is then called with false. With shadow off, setFontColor is called once with
     * true.
     */
    private void updateOneUiDisplay() {
        if (mClockTimeView != null) {
            if (mLockScreenData.isShadow()) {
                FontHelper.setFontShadow(mLockScreenData.getShadowRadius(),
                        getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getShadowColor()]),
                        mClockTimeView.getTvDate());
                FontHelper.setFontShadow(mLockScreenData.getShadowRadius(),
                        getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getShadowColor()]),
                        mClockTimeView.getTvTime());

                FontHelper.setFontColor(false,
                        getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]),
                        mClockTimeView.getTvDate());
                FontHelper.setFontColor(false,
                        getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]),
                        mClockTimeView.getTvTime());
            } else {
                FontHelper.setFontColor(true,
                        getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]),
                        mClockTimeView.getTvDate());
                FontHelper.setFontColor(true,
                        getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mLockScreenData.getColor()]),
                        mClockTimeView.getTvTime());
            }
        }

        // The font index is checked against FONT_NAME.length here, so an index at or past the end
        // leaves the date and time typefaces as they are.
        if (mClockTimeView != null && mLockScreenData.getFontName() < AppFontContact.FONT_NAME.length) {
            FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvDate());
            FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvTime());
        }

        // Date and time share one font size.
        if (mClockTimeView != null) {
            FontHelper.setFontSize(mLockScreenData.getFontSize(), mClockTimeView.getTvDate());
            FontHelper.setFontSize(mLockScreenData.getFontSize(), mClockTimeView.getTvTime());
        }
    }

    private void updateComponentTwo() {
        mBatteryTemperatureData.getData();
        updateTwoUiDisplay();
    }

    /**
     * Styles the four text views and two lines of the battery preview. For each text view with
     * shadow on, the text color is set directly and then the shadow is applied; with shadow off,
     * setFontColor(true, ...) is used alone.
     */
    private void updateTwoUiDisplay() {
        if (mBatteryTemperatureData.isBatteryMsgFontShadow()) {
            mTemperatureView.getTvMsg1().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getBatteryMsgFontShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontShadowColor()]),
                    mTemperatureView.getTvMsg1());
        } else {
            FontHelper.setFontColor(true,
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontColor()]),
                    mTemperatureView.getTvMsg1());
        }

        // Line colors come from the same palette indices as the text colors.
        mTemperatureView.getTvLine1().setBackgroundColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryLineColor()]));
        ViewGroup.LayoutParams layoutParams = mTemperatureView.getTvLine1().getLayoutParams();
        // Line length is a percentage of mLineWidth, truncated by the int cast. For example, 50
        // with mLineWidth 456 gives 50 / 100.0 * 456 = 228 pixels.
        layoutParams.width = (int) (mBatteryTemperatureData.getBatteryLineLength() / 100.0f * mLineWidth);
        // Reassigning the params is what makes the view request a new layout; only changing the
        // width field would not.
        mTemperatureView.getTvLine1().setLayoutParams(layoutParams);

        if (mBatteryTemperatureData.isBatteryFontShadow()) {
            mTemperatureView.getTvElectricity().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getBatteryFontShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontShadowColor()]),
                    mTemperatureView.getTvElectricity());
        } else {
            FontHelper.setFontColor(true,
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontColor()]),
                    mTemperatureView.getTvElectricity());
        }

        if (mBatteryTemperatureData.isTemperatureMsgFontShadow()) {
            mTemperatureView.getTvMsg2().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getTemperatureMsgFontShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontShadowColor()]),
                    mTemperatureView.getTvMsg2());
        } else {
            FontHelper.setFontColor(true,
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontColor()]),
                    mTemperatureView.getTvMsg2());
        }

        mTemperatureView.getTvLine2().setBackgroundColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureLineColor()]));
        ViewGroup.LayoutParams layoutParams1 = mTemperatureView.getTvLine2().getLayoutParams();
        layoutParams1.width = (int) (mBatteryTemperatureData.getTemperatureLineLength() / 100.0f * mLineWidth);
        mTemperatureView.getTvLine2().setLayoutParams(layoutParams1);

        if (mBatteryTemperatureData.isTemperatureFontShadow()) {
            mTemperatureView.getTvTemperature().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getTemperatureFontShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontShadowColor()]),
                    mTemperatureView.getTvTemperature());
        } else {
            FontHelper.setFontColor(true,
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontColor()]),
                    mTemperatureView.getTvTemperature());
        }

        // One battery font name applies to both the charge and temperature values; the two message
        // views keep their typeface.
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mBatteryTemperatureData.getBatteryFontName()],
                mTemperatureView.getTvElectricity());
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mBatteryTemperatureData.getBatteryFontName()],
                mTemperatureView.getTvTemperature());

        // Each of the four text views has its own stored size.
        FontHelper.setFontSize(mBatteryTemperatureData.getBatteryFontSize(), mTemperatureView.getTvElectricity());
        FontHelper.setFontSize(mBatteryTemperatureData.getTemperatureFontSize(), mTemperatureView.getTvTemperature());
        FontHelper.setFontSize(mBatteryTemperatureData.getBatteryMsgFontSize(), mTemperatureView.getTvMsg1());
        FontHelper.setFontSize(mBatteryTemperatureData.getTemperatureMsgFontSize(), mTemperatureView.getTvMsg2());

        // Label texts come from settings; the charge and temperature values themselves come from
        // the battery receiver.
        mTemperatureView.getTvMsg1().setText(mBatteryTemperatureData.getBatteryMsg());
        mTemperatureView.getTvMsg2().setText(mBatteryTemperatureData.getTemperatureMsg());
    }

    private void updateComponentThree() {
        mPositiveTimeData.getData();
        updateThreeUiDisplay();
    }

    /**
     * Styles the upper day view from PositiveTimeData. With shadow on, both views get a direct
     * text color and then a shadow; with shadow off, setFontColor(true, ...) is used alone.
     */
    private void updateThreeUiDisplay() {
        mNormalDayView.getTvMsg().setText(mPositiveTimeData.getMsg());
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
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]),
                    mNormalDayView.getTvMsg());
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]),
                    mNormalDayView.getTimerView());
        }

        // Only the timer gets the stored typeface; the message keeps its own.
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mPositiveTimeData.getTimeFontName()], mNormalDayView.getTimerView());

        FontHelper.setFontSize(mPositiveTimeData.getMsgFontSize(), mNormalDayView.getTvMsg());
        FontHelper.setFontSize(mPositiveTimeData.getTimeFontSize(), mNormalDayView.getTimerView());

        // TimeHelper.getStrDate turns the stored time into the string the timer view shows.
        mNormalDayView.getTimerView().setTime(TimeHelper.getStrDate(mPositiveTimeData.getTime()));
    }

    private void updateComponentFour() {
        mNegativeTimeData.getData();
        updateFourUiDisplay();
    }

    /**
     * Same styling as the upper day view, but for the lower view and driven by NegativeTimeData.
     */
    private void updateFourUiDisplay() {
        mNormalDayViewDown.getTvMsg().setText(mNegativeTimeData.getMsg());
        if (mNegativeTimeData.isShadow()) {
            mNormalDayViewDown.getTvMsg().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]));
            mNormalDayViewDown.getTimerView().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]));
            FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]),
                    mNormalDayViewDown.getTvMsg());
            FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]),
                    mNormalDayViewDown.getTimerView());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]),
                    mNormalDayViewDown.getTvMsg());
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]),
                    mNormalDayViewDown.getTimerView());
        }

        FontHelper.setTypeface(AppFontContact.FONT_NAME[mNegativeTimeData.getTimeFontName()], mNormalDayViewDown.getTimerView());

        FontHelper.setFontSize(mNegativeTimeData.getMsgFontSize(), mNormalDayViewDown.getTvMsg());
        FontHelper.setFontSize(mNegativeTimeData.getTimeFontSize(), mNormalDayViewDown.getTimerView());

        mNormalDayViewDown.getTimerView().setTime(TimeHelper.getStrDate(mNegativeTimeData.getTime()));
    }

    private void updateComponentFive(){
        mMsgData.getData();
        updateFiveDisplayInfo();
    }

    /**
     * Sets the message text and size first, then its color and optional shadow.
     */
    private void updateFiveDisplayInfo() {
        mTvMessage.setText(mMsgData.getMsg());
        FontHelper.setFontSize(mMsgData.getFontSize(), mTvMessage);
        if (mMsgData.isShadow()){
            // With shadow on, the two-argument setFontColor overload is used before the shadow is
            // applied.
            FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getColor()]), mTvMessage);
            FontHelper.setFontShadow(mMsgData.getShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getShadowColor()]), mTvMessage);
        }else{
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getColor()]), mTvMessage);
        }
    }

    private void updateComponentSix(){
        mBarCodeData.getData();
        updateSixDisplayInfo();
    }

    /**
     * Both bar code views show the same message. The bar code text is drawn at three times the
     * stored size: 12 becomes 36.
     */
    private void updateSixDisplayInfo(){
        mBarCodeView.getTvBarCode().setText(mBarCodeData.getMsg());
        mBarCodeView.getTvBirthday().setText(mBarCodeData.getMsg());
        FontHelper.setFontSize(mBarCodeData.getFontSize(), mBarCodeView.getTvBirthday());
        FontHelper.setFontSize(mBarCodeData.getFontSize() * 3, mBarCodeView.getTvBarCode());

        // Colors and shadow are applied the same way to both views, so the pair always matches.
        if (mBarCodeData.isShadow()){
            FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBirthday());
            FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBarCode());
            FontHelper.setFontShadow(mBarCodeData.getShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getShadowColor()]), mBarCodeView.getTvBirthday());
            FontHelper.setFontShadow(mBarCodeData.getShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getShadowColor()]), mBarCodeView.getTvBarCode());
        }else{
            FontHelper.setFontColor(true,
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBirthday());
            FontHelper.setFontColor(true,
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBarCode());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and click bindings; later callbacks such as the battery
        // receiver must not rely on them.
        unbinder.unbind();
    }

    /**
     * Each toggle handler flips the live value, redraws its icon and saves it right away, so a
     * later read from preferences returns the same value.
     */
    @OnClick(R.id.iv_check_1)
    void onCheckOne() {
        isCheckOne = !isCheckOne;
        updateCheckStatus(isCheckOne, mIvCheck1);
        mSharedPreferencesHelper.putBoolean("isCheckOne", isCheckOne);
    }

    @OnClick(R.id.iv_check_2)
    void onCheckTwo() {
        isCheckTwo = !isCheckTwo;
        updateCheckStatus(isCheckTwo, mIvCheck2);
        mSharedPreferencesHelper.putBoolean("isCheckTwo", isCheckTwo);
    }

    @OnClick(R.id.iv_check_3)
    void onCheckThree() {
        isCheckThree = !isCheckThree;
        updateCheckStatus(isCheckThree, mIvCheck3);
        mSharedPreferencesHelper.putBoolean("isCheckThree", isCheckThree);
    }

    @OnClick(R.id.iv_check_4)
    void onCheckFour() {
        isCheckFour = !isCheckFour;
        updateCheckStatus(isCheckFour, mIvCheck4);
        mSharedPreferencesHelper.putBoolean("isCheckFour", isCheckFour);
    }

    @OnClick(R.id.iv_check_5)
    void onCheckFive(){
        isCheckFive = !isCheckFive;
        updateCheckStatus(isCheckFive, mIvCheck5);
        mSharedPreferencesHelper.putBoolean("isCheckFive", isCheckFive);
    }

    @OnClick(R.id.iv_check_6)
    void onCheckSix(){
        isCheckSix = !isCheckSix;
        updateCheckStatus(isCheckSix, mIvCheck6);
        mSharedPreferencesHelper.putBoolean("isCheckSix", isCheckSix);
    }

    /**
     * Shows the focused icon for a true value and the normal icon for false.
     */
    private void updateCheckStatus(boolean isCheck, ImageView imageView) {
        if (isCheck) {
            imageView.setImageResource(R.drawable.ic_check_focus);
        } else {
            imageView.setImageResource(R.drawable.ic_check_normal);
        }
    }

    /**
     * Each editor launch passes a title and a zero-based index, and uses index + 1 as the request
     * code. onActivityResult maps request codes 1 to 6 back to the component to reload.
     */
    @OnClick(R.id.rl_component_1)
    void onSetComponentOne() {
        Intent intent = new Intent(getActivity(), SetTimeComponentActivity.class);
        intent.putExtra("title", getString(R.string.set_component_text_1));
        intent.putExtra("index", 0);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.rl_component_2)
    void onSetComponentTwo() {
        Intent intent = new Intent(getActivity(), SetTimeComponentActivity.class);
        intent.putExtra("title", getString(R.string.title_battery_temperature));
        intent.putExtra("index", 1);
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.rl_component_3)
    void onSetComponentThree() {
        Intent intent = new Intent(getActivity(), SetTimeComponentActivity.class);
        intent.putExtra("title", getString(R.string.title_positive_time));
        intent.putExtra("index", 2);
        startActivityForResult(intent, 3);
    }

    @OnClick(R.id.rl_component_4)
    void onSetComponentFour() {
        Intent intent = new Intent(getActivity(), SetTimeComponentActivity.class);
        intent.putExtra("title", getString(R.string.title_negative_time));
        intent.putExtra("index", 3);
        startActivityForResult(intent, 4);
    }

    @OnClick(R.id.rl_component_5)
    void onSetComponentFive(){
        Intent intent = new Intent(getActivity(), SetTimeComponentActivity.class);
        intent.putExtra("title", getString(R.string.title_msg));
        intent.putExtra("index", 4);
        startActivityForResult(intent, 5);
    }

    @OnClick(R.id.rl_component_6)
    void onSetComponentSix(){
        Intent intent = new Intent(getActivity(), SetTimeComponentActivity.class);
        intent.putExtra("title", getString(R.string.title_bar_code));
        intent.putExtra("index", 5);
        startActivityForResult(intent, 6);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity.RESULT_CANCELED is what a finished activity returns when no result was set,
        // for example after pressing back; both editor buttons set it too. Only that result
        // triggers a refresh. Any other result, or an unknown request code, goes to super.
        if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            // Reloads and redraws only the edited component, then re-reads its stored toggle so
            // the icon matches preferences; the defaults match updateStatus.
            updateComponentOne();
            isCheckOne = mSharedPreferencesHelper.getBoolean("isCheckOne", true);
            updateCheckStatus(isCheckOne, mIvCheck1);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_CANCELED) {
            updateComponentTwo();
            isCheckTwo = mSharedPreferencesHelper.getBoolean("isCheckTwo", true);
            updateCheckStatus(isCheckTwo, mIvCheck2);
        } else if (requestCode == 3 && resultCode == Activity.RESULT_CANCELED) {
            updateComponentThree();
            isCheckThree = mSharedPreferencesHelper.getBoolean("isCheckThree");
            updateCheckStatus(isCheckThree, mIvCheck3);
        } else if (requestCode == 4 && resultCode == Activity.RESULT_CANCELED) {
            updateComponentFour();
            isCheckFour = mSharedPreferencesHelper.getBoolean("isCheckFour");
            updateCheckStatus(isCheckFour, mIvCheck4);
        } else if (requestCode == 5 && resultCode == Activity.RESULT_CANCELED) {
            updateComponentFive();
            isCheckFive = mSharedPreferencesHelper.getBoolean("isCheckFive");
            updateCheckStatus(isCheckFive, mIvCheck5);
        } else if (requestCode == 6 && resultCode == Activity.RESULT_CANCELED){
            updateComponentSix();
            isCheckSix = mSharedPreferencesHelper.getBoolean("isCheckSix");
            updateCheckStatus(isCheckSix, mIvCheck6);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // Compares each toggle with its snapshot from load time. Flipping a toggle twice returns
        // it to its start value, so on its own it sends no broadcast.
        if (isFirstCheckOne != isCheckOne ||
                isFirstCheckTwo != isCheckTwo ||
                isFirstCheckThree != isCheckThree ||
                isFirstCheckFour != isCheckFour ||
                isFirstCheckFive != isCheckFive ||
                isFirstCheckSix != isCheckSix) {
            // The update action goes through LocalBroadcastManager, so only receivers registered
            // with that manager in this app's process get it.
            LocalBroadcastManager.getInstance(getActivity())
                    .sendBroadcast(new Intent("com.zalletia.lockscreen.update_time_component_action"));
        }
        super.onDestroy();

        // Pairs with the registration in onCreate; the receiver stays registered for the
        // fragment's whole lifetime, not just while its view exists.
        getActivity().unregisterReceiver(batteryChangedReceiver);
    }
}
