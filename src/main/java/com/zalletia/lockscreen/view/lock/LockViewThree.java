/*
 * Shows a message and a timer in a NormalDayView, styled from a PositiveTimeData entity. It
 * follows the same steps as LockViewFour, but sets the timer's down flag to false. The constructor
 * creates the entity, inflates the time-clock layout, binds the view found under clock_time_view,
 * sets the flag and calls updateUiData. Each later call reloads the entity and reapplies text,
 * colours, shadow, typeface, sizes and time.
 */
package com.zalletia.lockscreen.view.lock;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.entity.PositiveTimeData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.TimeHelper;
import com.zalletia.lockscreen.view.NormalDayView;

public class LockViewThree extends FrameLayout {

    @BindView(R.id.clock_time_view)
    NormalDayView mNormalDayView;

    private PositiveTimeData mPositiveTimeData;

    public LockViewThree(@NonNull Context context) {
        this(context, null);
    }

    public LockViewThree(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockViewThree(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPositiveTimeData=new PositiveTimeData();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_time_clock, this, true);
        ButterKnife.bind(this, view);
        // Set once here rather than in updateUiDisplay, so refreshes keep it; it needs the bind
        // above to have run.
        mNormalDayView.getTimerView().setDown(false);
        updateUiData();
    }

    /**
     * Public refresh; getData() runs first so every getter below reads the reloaded entity.
     */
    public void updateUiData() {
        mPositiveTimeData.getData();
        updateUiDisplay();
    }


    private void updateUiDisplay() {
        mNormalDayView.getTvMsg().setText(mPositiveTimeData.getMsg());
        // Text colour comes from COLOR_PLATE_COLOR in both branches. The shadow branch sets it
        // directly and adds a shadow of the stored radius and shadow colour to both views.
        if (mPositiveTimeData.isShadow()) {
            mNormalDayView.getTvMsg().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]));
            mNormalDayView.getTimerView().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]));
            FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mNormalDayView.getTvMsg());
            FontHelper.setFontShadow(mPositiveTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getShadowColor()]), mNormalDayView.getTimerView());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]), mNormalDayView.getTvMsg());
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mPositiveTimeData.getColor()]), mNormalDayView.getTimerView());
        }
        // The time font index is used unchecked, so it must lie within AppFontContact.FONT_NAME;
        // only the timer gets this typeface.
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mPositiveTimeData.getTimeFontName()], mNormalDayView.getTimerView());
        FontHelper.setFontSize(mPositiveTimeData.getMsgFontSize(), mNormalDayView.getTvMsg());
        FontHelper.setFontSize(mPositiveTimeData.getTimeFontSize(), mNormalDayView.getTimerView());
        // The time goes in last, formatted by TimeHelper.getStrDate from the stored value.
        mNormalDayView.getTimerView().setTime(TimeHelper.getStrDate(mPositiveTimeData.getTime()));
    }
}
