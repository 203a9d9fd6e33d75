/*
 * Shows a date and a time inside a ClockTimeView, styled from a LockScreenData entity. The
 * constructor creates the entity, inflates the normal-date layout, binds mClockTimeView and calls
 * updateUiData. updateUiData reloads the entity, applies colour and shadow, then typeface and
 * size. Every step applies the same setting to both the date and the time text views.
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
import com.zalletia.lockscreen.entity.LockScreenData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.view.ClockTimeView;

public class LockViewOne extends FrameLayout {

    @BindView(R.id.normal_clock_time_view)
    ClockTimeView mClockTimeView;

    private LockScreenData mLockScreenData;

    public LockViewOne(@NonNull Context context) {
        this(context, null);
    }

    public LockViewOne(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockViewOne(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLockScreenData=new LockScreenData();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_normal_date, this, true);
        ButterKnife.bind(this, view);
        updateUiData();
    }


    /**
     * Public refresh: getData() reloads the entity before both display passes read it, and calling
     * it again reapplies every setting.
     */
    public void updateUiData() {
        mLockScreenData.getData();
        updateTextDisplay();
        updateFont();
    }

    /**
     * 更新界面的展示方式
     */
    private void updateTextDisplay() {
        // The whole pass is skipped while the clock view is null, for example after the binding is
        // cleared.
        if (mClockTimeView != null) {
            // With shadow on, setFontColor gets false and a shadow is added from the radius and
            // shadow colour index. With shadow off it gets true and no shadow is set. Every colour
            // index goes into COLOR_PLATE_COLOR.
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

    /**
     * 更新字体
     */
    private void updateFont() {
        // The font index is checked only against the upper bound. If FONT_NAME had 5 entries,
        // index 4 would set the typeface, while index 5 would skip it.
        if (mClockTimeView != null&&mLockScreenData.getFontName()<AppFontContact.FONT_NAME.length) {
            FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvDate());
            FontHelper.setTypeface(AppFontContact.FONT_NAME[mLockScreenData.getFontName()], mClockTimeView.getTvTime());
        }
        // Size is applied in its own block, so it still takes effect when the font index is out of
        // range.
        if (mClockTimeView != null) {
            FontHelper.setFontSize(mLockScreenData.getFontSize(), mClockTimeView.getTvDate());
            FontHelper.setFontSize(mLockScreenData.getFontSize(), mClockTimeView.getTvTime());
        }
    }
}
