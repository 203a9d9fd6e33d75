/*
 * Edits a countdown display made of a message EditText and a TimerView set to count down. Each has
 * its own font-size seek bar, and the two share a color and shadow chosen on a ColorPlateView; the
 * timer also has a cycling typeface and a target date picked in a dialog. All values live in one
 * NegativeTimeData loaded in setUpViewComponent. updateUiDisplay pushes them to the widgets once,
 * and later changes are applied straight to both views by the callbacks. Data is saved in onPause
 * and onDestroy broadcasts the negative-time update action. The layout inflated is
 * fragment_positive_time, with its second seek bar made visible here.
 */
package com.zalletia.lockscreen.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.NegativeTimeData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.utils.TimeHelper;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;
import com.zalletia.lockscreen.view.TimerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NegativeTimeFragment extends BaseFragment implements ColorPlateListener {

    @BindView(R.id.et_msg) EditText mEtMsg;
    @BindView(R.id.timer_view) TimerView mTimerView;
    @BindView(R.id.color_plate_view) ColorPlateView mColorPlateView;
    @BindView(R.id.font_seek_bar) SeekBar mFontSeekBar;
    @BindView(R.id.font_seek_bar_2) SeekBar mFontSeekBar2;

    /**
     * Holds the message, colors, shadow, both font sizes, the timer font index and the target date
     * as a yyyyMMdd string, which the date dialog parses by character position.
     */
    private NegativeTimeData mNegativeTimeData = new NegativeTimeData();
    /**
     * Current position in AppFontContact.FONT_NAME. It is seeded from the stored value, so cycling
     * resumes from the saved font.
     */
    private int mTimeFontIndex = 0;

    public static NegativeTimeFragment newInstance() {
        return new NegativeTimeFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_positive_time, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    /**
     * Listeners are attached before updateUiDisplay runs, so its setProgress calls may reach the
     * seek bar listeners with the stored sizes, which only writes those sizes back.
     */
    private void setUpViewComponent() {
        mNegativeTimeData.getData();
        mFontSeekBar2.setVisibility(View.VISIBLE);
        mColorPlateView.setColorPlateListener(this);
        // Puts the TimerView in count-down mode before any time is set on it.
        mTimerView.setDown(true);
        mTimeFontIndex = mNegativeTimeData.getTimeFontName();
        setSeekBarListener();
        updateUiDisplay();
    }

    private void setSeekBarListener() {
        mFontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mNegativeTimeData.setMsgFontSize(progress);
                FontHelper.setFontSize(mNegativeTimeData.getMsgFontSize(), mEtMsg);
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        mFontSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mNegativeTimeData.setTimeFontSize(progress);
                FontHelper.setFontSize(mNegativeTimeData.getTimeFontSize(), mTimerView);
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mTimerView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showTimeDialog();
            }
        });

    }

    /**
     * Applies the whole saved state once. In the shadow branch the text color is set directly on
     * each view and a shadow is added. In the other branch the FontHelper overload taking true
     * sets the color. Indices from the data address COLOR_PLATE_COLOR and FONT_NAME directly and
     * would throw if out of range.
     */
    private void updateUiDisplay() {
        mEtMsg.setText(mNegativeTimeData.getMsg());

        mColorPlateView.setSelectIndex(mNegativeTimeData.getColor());
        if (mNegativeTimeData.isShadow()) {
            mColorPlateView.setShadow(true);
            mColorPlateView.setShadowIndex(mNegativeTimeData.getShadowColor());
            mColorPlateView.setShadowRadius(mNegativeTimeData.getShadowRadius());
            mEtMsg.setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]));
            mTimerView.setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]));
            FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mEtMsg);
            FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mTimerView);
        } else {
            mColorPlateView.setShadow(false);
            FontHelper.setFontColor(true,
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mEtMsg);
            FontHelper.setFontColor(true,
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mTimerView);
        }

        FontHelper.setTypeface(AppFontContact.FONT_NAME[mNegativeTimeData.getTimeFontName()], mTimerView);

        FontHelper.setFontSize(mNegativeTimeData.getMsgFontSize(), mEtMsg);
        FontHelper.setFontSize(mNegativeTimeData.getTimeFontSize(), mTimerView);

        mFontSeekBar.setProgress(mNegativeTimeData.getMsgFontSize());
        mFontSeekBar2.setProgress(mNegativeTimeData.getTimeFontSize());

        // The stored date string is converted by TimeHelper before it reaches the timer, whereas
        // the date dialog passes a Date.
        mTimerView.setTime(TimeHelper.getStrDate(mNegativeTimeData.getTime()));
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * These callbacks restyle both views directly instead of redrawing everything. A plain color
     * pick turns shadow off, and either shadow pick turns it on.
     */
    @Override public void updateColor(int color) {
        mNegativeTimeData.setShadow(false);
        mNegativeTimeData.setColor(color);
        FontHelper.setFontColor(true,
                getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mEtMsg);
        FontHelper.setFontColor(true,
                getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mTimerView);
    }

    @Override public void updateShadowColor(int color) {
        mNegativeTimeData.setShadow(true);
        mNegativeTimeData.setShadowColor(color);
        // Both radius and shadow color are read back from the data, so changing one keeps the last
        // value of the other.
        FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(),
                getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mEtMsg);
        FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(),
                getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mTimerView);
    }

    @Override public void updateShadowRadius(float radius) {
        mNegativeTimeData.setShadow(true);
        mNegativeTimeData.setShadowRadius(radius);
        FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(),
                getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mEtMsg);
        FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(),
                getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mTimerView);
    }

    //===========================
    ////////// UI 交互 /////////
    //===========================

    @OnClick(R.id.btn_cancel_display) void onCancelDisplay() {
        // Both buttons store isCheckFour and finish with RESULT_CANCELED, so only the stored flag
        // differs; saving happens in onPause regardless.
        mSharedPreferencesHelper.putBoolean("isCheckFour", false);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @OnClick(R.id.btn_use) void onUseDisplay() {
        mSharedPreferencesHelper.putBoolean("isCheckFour", true);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @OnClick(R.id.btn_change_font) void onChangeFont() {
        // Cycles through FONT_NAME. With three fonts, index 2 becomes 3, which is not below the
        // length, so it wraps to 0.
        mTimeFontIndex++;
        if (mTimeFontIndex >= AppFontContact.FONT_NAME.length) mTimeFontIndex = 0;
        mNegativeTimeData.setTimeFontName(mTimeFontIndex);
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mNegativeTimeData.getTimeFontName()], mTimerView);
    }

    @Override public void onPause() {
        super.onPause();
        if (mNegativeTimeData != null) {
            if (!StringHelper.isEditTextEmpty(mEtMsg)) {
                // The text is trimmed before it is stored. When StringHelper reports the field
                // empty, the previous message is kept.
                mNegativeTimeData.setMsg(mEtMsg.getText().toString().trim());
            }
            mNegativeTimeData.saveData();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Tells receivers of the negative-time action to refresh; the new data was already written
        // in onPause.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.zalletia.lockscreen.update_negative_action"));
    }

    private void showTimeDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_date_time, null, false);
        builder.setView(view);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        // The stored time must start with eight digits laid out as yyyyMMdd: characters 0 to 3
        // give the year, 4 to 5 the month and 6 to 7 the day. The month is lowered by one because
        // DatePicker months count from 0, so a stored month of 03 opens on index 2. A shorter
        // string or non-digits would throw here.
        datePicker.init(Integer.valueOf(mNegativeTimeData.getTime().substring(0, 4)),
                Integer.valueOf(mNegativeTimeData.getTime().substring(4, 6)) - 1,
                Integer.valueOf(mNegativeTimeData.getTime().substring(6, 8)), null);

        // The title is built once from the stored date, so it does not follow the picker while the
        // dialog is open.
        builder.setTitle(TimeHelper.getChineseWeek(mNegativeTimeData.getTime()));
        builder.setPositiveButton(R.string.finish, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                Calendar calendar = Calendar.getInstance();
                // The picker's month is already zero-based, matching Calendar. Calendar.set keeps
                // the current time of day, but the yyyyMMdd format drops it, so only the picked
                // day is stored.
                calendar.set(year, month, day);
                String dateTime = new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
                mNegativeTimeData.setTime(dateTime);
                // The timer gets the Date directly and updates at once, while the new date string
                // is only persisted by the next onPause.
                mTimerView.setTime(calendar.getTime());
            }
        });
        builder.create().show();
    }
}
