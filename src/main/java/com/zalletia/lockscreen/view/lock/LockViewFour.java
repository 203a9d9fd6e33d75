/*
 * Shows a message and a timer inside a NormalDayView, styled from a NegativeTimeData entity. The
 * constructor creates the entity, inflates the normal-day layout, binds the view, sets the timer's
 * down flag to true and calls updateUiData. Each updateUiData call reloads the entity and then
 * reapplies text, colours, shadow, typeface, sizes and the time string.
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
import com.zalletia.lockscreen.entity.NegativeTimeData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.TimeHelper;
import com.zalletia.lockscreen.view.NormalDayView;

public class LockViewFour extends FrameLayout {
    @BindView(R.id.normal_day_view)
    NormalDayView mNormalDayView;

    private NegativeTimeData mNegativeTimeData;

    public LockViewFour(@NonNull Context context) {
        this(context, null);
    }

    public LockViewFour(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockViewFour(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mNegativeTimeData=new NegativeTimeData();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_normal_day, this, true);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, since mNormalDayView is null until then; it is set once
        // here, so refreshes leave it unchanged.
        mNormalDayView.getTimerView().setDown(true);
        updateUiData();
    }

    /**
     * Public so the owner can refresh; getData() runs first so every getter in updateUiDisplay
     * sees the reloaded values.
     */
    public void updateUiData() {
        mNegativeTimeData.getData();
        updateUiDisplay();
    }

    private void updateUiDisplay() {
        mNormalDayView.getTvMsg().setText(mNegativeTimeData.getMsg());
        // Both branches take the text colour from COLOR_PLATE_COLOR by index. The shadow branch
        // also adds a shadow, with the entity's radius and shadow colour index, to both the
        // message and the timer.
        if (mNegativeTimeData.isShadow()) {
            mNormalDayView.getTvMsg().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]));
            mNormalDayView.getTimerView().setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]));
            FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mNormalDayView.getTvMsg());
            FontHelper.setFontShadow(mNegativeTimeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getShadowColor()]), mNormalDayView.getTimerView());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mNormalDayView.getTvMsg());
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mNegativeTimeData.getColor()]), mNormalDayView.getTimerView());
        }
        // The typeface index has no range check here, so it must lie within
        // AppFontContact.FONT_NAME or this throws; only the timer gets the typeface.
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mNegativeTimeData.getTimeFontName()], mNormalDayView.getTimerView());
        FontHelper.setFontSize(mNegativeTimeData.getMsgFontSize(), mNormalDayView.getTvMsg());
        FontHelper.setFontSize(mNegativeTimeData.getTimeFontSize(), mNormalDayView.getTimerView());
        // The time is set last, after all styling, formatted by TimeHelper.getStrDate from the
        // stored value.
        mNormalDayView.getTimerView().setTime(TimeHelper.getStrDate(mNegativeTimeData.getTime()));
    }

}
