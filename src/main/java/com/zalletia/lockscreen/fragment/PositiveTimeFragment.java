/*
 * Edits a timer display made of a message line and a date, with the timer set not to count down,
 * plus color, shadow, font face and sizes. All settings live in one PositiveTimeData object,
 * loaded when the view is set up. The seek bars, the color plate callbacks, the font button and a
 * date dialog each change that object and restyle the views at once. onPause writes the object
 * back, and onDestroy sends a local broadcast so other code can react. Two buttons store an
 * isCheckThree flag in shared preferences and close the host activity.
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
import com.zalletia.lockscreen.entity.PositiveTimeData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.utils.TimeHelper;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;
import com.zalletia.lockscreen.view.TimerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Receives color, shadow color and shadow radius picks from the ColorPlateView through
 * ColorPlateListener, which is registered in setUpViewComponent.
 */
public class PositiveTimeFragment extends BaseFragment implements ColorPlateListener {

    @BindView(R.id.et_msg)
    EditText mEtMsg;
    @BindView(R.id.timer_view)
    TimerView mTimerView;
    @BindView(R.id.color_plate_view)
    ColorPlateView mColorPlateView;
    @BindView(R.id.font_seek_bar)
    SeekBar mFontSeekBar;
    @BindView(R.id.font_seek_bar_2)
    SeekBar mFontSeekBar2;


    /**
     * Holds every edited setting; created with the fragment, filled by getData in
     * setUpViewComponent and saved in onPause.
     */
    private PositiveTimeData mPositiveTimeData = new PositiveTimeData();

    /**
     * Local cursor into AppFontContact.FONT_NAME for the timer face, seeded from the stored font
     * index so the font button continues from the saved choice.
     */
    private int mTimeFontIndex = 0;

    /**
     * Kept so the date-change listener, which is built before the dialog exists, can retitle it;
     * it is assigned before show, so any user change finds it set.
     */
    private AlertDialog mTimeDialog;


    public static PositiveTimeFragment newInstance() {
        return new PositiveTimeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching, since the fragment manager attaches
        // it; bind then fills the @BindView fields and wires the @OnClick methods, and the
        // returned Unbinder is not kept.
        View view = inflater.inflate(R.layout.fragment_positive_time, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // Loads the stored settings first, since every later step here reads from this object.
        mPositiveTimeData.getData();

        //默认正数
        mTimerView.setDown(false);
        mFontSeekBar2.setVisibility(View.VISIBLE);


        // Listeners are set before updateUiDisplay, so its setProgress calls may run
        // onProgressChanged, which writes the same sizes back into the data and reapplies them.
        mColorPlateView.setColorPlateListener(this);
        mTimeFontIndex = mPositiveTimeData.getTimeFontName();
        setSeekBarListener();
        updateUiDisplay();
    }

    private void setSeekBarListener() {
        mFontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stores the raw progress as the message size and reads it back, so the view shows
                // whatever the data object keeps.
                mPositiveTimeData.setMsgFontSize(progress);
                FontHelper.setFontSize(mPositiveTimeData.getMsgFontSize(), mEtMsg);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mFontSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPositiveTimeData.setTimeFontSize(progress);
                FontHelper.setFontSize(mPositiveTimeData.getTimeFontSize(), mTimerView);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Tapping the timer itself opens the date dialog.
        mTimerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });
    }

    /**
     * Pushes the whole data object onto the views; with shadow on, text color and shadow both come
     * from COLOR_PLATE_COLOR, indexed by the color and shadow-color positions, so each stored
     * index must lie within that array.
     */
    private void updateUiDisplay() {
        mEtMsg.setText(mPositiveTimeData.getMsg());
        mColorPlateView.setSelectIndex(mPositiveTimeData.getColor());
        if (mPositiveTimeData.isShadow()) {
            mColorPlateView.setShadow(true);
            mColorPlateView.setShadowIndex(mPositiveTimeData.getShadowColor());
            mColorPlateView.setShadowRadius(mPositiveTimeData.getShadowRadius());
            mEtMsg.setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]));
            mTimerView.setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]));

            FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mEtMsg);
            FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mTimerView);

        } else {
            mColorPlateView.setShadow(false);
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]), mEtMsg);
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]), mTimerView);

        }
        // The stored font index picks the typeface and, like the color indexes, must lie within
        // FONT_NAME.
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mPositiveTimeData.getTimeFontName()], mTimerView);

        FontHelper.setFontSize(mPositiveTimeData.getMsgFontSize(), mEtMsg);
        FontHelper.setFontSize(mPositiveTimeData.getTimeFontSize(), mTimerView);


        mFontSeekBar.setProgress(mPositiveTimeData.getMsgFontSize());
        mFontSeekBar2.setProgress(mPositiveTimeData.getTimeFontSize());

        // The stored yyyyMMdd string becomes the timer's date through TimeHelper.
        mTimerView.setTime(TimeHelper.getStrDate(mPositiveTimeData.getTime()));
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void updateColor(int position) {
        // A plain color pick turns the shadow flag off in the data, so the next load takes the
        // no-shadow branch of updateUiDisplay.
        mPositiveTimeData.setShadow(false);
        mPositiveTimeData.setColor(position);

        FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]), mEtMsg);
        FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]), mTimerView);
    }

    @Override
    public void updateShadowColor(int position) {
        // Any shadow pick turns the shadow flag on and combines the new color with the stored
        // radius (updateShadowRadius does the reverse).
        mPositiveTimeData.setShadow(true);
        mPositiveTimeData.setShadowColor(position);

        FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mEtMsg);
        FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mTimerView);

    }

    @Override
    public void updateShadowRadius(float radius) {
        mPositiveTimeData.setShadow(true);
        mPositiveTimeData.setShadowRadius(radius);

        FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mEtMsg);
        FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mTimerView);
    }

    @OnClick(R.id.btn_cancel_display)
    void onCancelDisplay() {
        // The two buttons differ only in the isCheckThree flag written; both then finish the host
        // activity.
        mSharedPreferencesHelper.putBoolean("isCheckThree", false);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();

    }

    @OnClick(R.id.btn_use)
    void onUseDisplay() {
        mSharedPreferencesHelper.putBoolean("isCheckThree", true);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    @OnClick(R.id.btn_change_font)
    void onChangeFont() {
        // Cycles through the font names: with three names, index 2 becomes 3, fails the length
        // test and wraps to 0.
        mTimeFontIndex++;
        if (mTimeFontIndex >= AppFontContact.FONT_NAME.length) {
            mTimeFontIndex = 0;
        }
        mPositiveTimeData.setTimeFontName(mTimeFontIndex);
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mPositiveTimeData.getTimeFontName()], mTimerView);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The message is only overwritten when the field holds text, so clearing the field keeps
        // the previously stored message; saveData then writes the whole object.
        if (mPositiveTimeData != null) {
            if (!StringHelper.isEditTextEmpty(mEtMsg))
                mPositiveTimeData.setMsg(mEtMsg.getText().toString().trim());
            mPositiveTimeData.saveData();
        }
    }


    @Override
    public void onDestroy() {
        // Sent on every destroy, whether or not anything changed.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("com.zalletia.lockscreen.update_positive_action"));
        super.onDestroy();
    }

    /**
     * Builds a date-only picker dialog seeded from the stored time, read as yyyyMMdd: characters
     * 0-4 give the year, 4-6 the month and 6-8 the day, so a shorter string makes substring throw.
     */
    private void showTimeDialog() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_date_time, null, false);
        dialog.setView(view);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        // stored month is 1-based, DatePicker expects 0-based
        datePicker.init(Integer.valueOf(mPositiveTimeData.getTime().substring(0, 4)),
                Integer.valueOf(mPositiveTimeData.getTime().substring(4, 6)) - 1,
                Integer.valueOf(mPositiveTimeData.getTime().substring(6, 8)),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Rebuilds the picked day as yyyyMMdd because getChineseWeek takes the
                        // same string form as the stored time.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, monthOfYear, dayOfMonth);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                        String time = simpleDateFormat.format(calendar.getTime());
                        mTimeDialog.setTitle(TimeHelper.getChineseWeek(time));
                    }
                });
        // The initial title is the weekday of the stored date. Later picks retitle the shown
        // dialog through the listener above.
        dialog.setTitle(TimeHelper.getChineseWeek(mPositiveTimeData.getTime()));
        dialog.setPositiveButton(R.string.finish, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the picker's final values; the calendar keeps the current time of day, but
                // the yyyyMMdd format drops it, so only the date is stored.
                dialog.dismiss();
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                String time = simpleDateFormat.format(calendar.getTime());
                // The stored string changes at once, but saving waits until onPause; the null
                // check skips the view update when the field has been cleared.
                mPositiveTimeData.setTime(time);
                if (mTimerView != null) {
                    mTimerView.setTime(calendar.getTime());
                }
            }
        });
        mTimeDialog = dialog.create();
        mTimeDialog.show();

    }


}
