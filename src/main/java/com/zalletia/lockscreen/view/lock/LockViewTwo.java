/*
 * Shows a lock-screen panel with a battery line and a temperature line, each made of a message, a
 * coloured bar and a value, all held by one TemperatureView. The constructor inflates the layout,
 * binds mTemperatureView and then calls updateUiData. updateUiData calls getData() on the
 * BatteryTemperatureData entity and then runs updateAllViewDisplay, which turns that entity's
 * indexes and numbers into colours, shadows, typefaces, sizes, bar widths and message text.
 * updateTemperatureData is separate from this: it only writes the live readings into the two value
 * views, so styling and readings can be refreshed independently.
 */
package com.zalletia.lockscreen.view.lock;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.entity.BatteryTemperatureData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.Utils;
import com.zalletia.lockscreen.view.TemperatureView;

/**
 * Function ：显示电量和温度的锁屏View
 */

public class LockViewTwo extends FrameLayout {

    /**
     * Assigned during ButterKnife.bind in the constructor and set back to null by
     * LockViewTwo_ViewBinding.unbind, which is why updateTemperatureData checks it for null.
     */
    @BindView(R.id.temperature_view)
    TemperatureView mTemperatureView;

    /**
     * 数据实体类
     */
    private BatteryTemperatureData mBatteryTemperatureData = new BatteryTemperatureData();
    /**
     * Full width, in pixels, that a bar reaches at a length of 100; computed once in the
     * constructor and not updated if the screen width later changes.
     */
    private int mLineWidth;

    public LockViewTwo(@NonNull Context context) {
        this(context, null);
    }

    public LockViewTwo(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so every instance computes mLineWidth, inflates, binds
     * and styles in this order.
     */
    public LockViewTwo(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // For example, if getScreenWidth returns 1080 and dip2px returns 84, mLineWidth is 540 -
        // 84 = 456.
        mLineWidth = Utils.getScreenWidth(getContext()) / 2 - Utils.dip2px(getContext(), 28);
        LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_trmperature, this, true);
        // Binding must follow the inflate so the lookup can find temperature_view among the new
        // children, and it must precede updateUiData, which dereferences mTemperatureView.
        ButterKnife.bind(this);
        updateUiData();
    }

    /**
     * Public so the owner can reload the stored settings and restyle after the constructor has
     * run; it does not touch the battery or temperature readings.
     */
    public void updateUiData() {
        mBatteryTemperatureData.getData();
        updateAllViewDisplay();
    }

    /**
     * 更新所有View的显示
     */
    private void updateAllViewDisplay() {
        // 显示电量提示语
        if (mBatteryTemperatureData.isBatteryMsgFontShadow()) {
            // 字体有阴影
            mTemperatureView.getTvMsg1()
                    .setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontColor()]));
            // Each colour value indexes AppColorContact.COLOR_PLATE_COLOR and passes the entry to
            // getResources().getColor, so entries are colour resource IDs, and every stored index
            // must lie inside the array or the refresh stops with an
            // ArrayIndexOutOfBoundsException, leaving later views unstyled.
            FontHelper.setFontShadow(mBatteryTemperatureData.getBatteryMsgFontShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontShadowColor()]),
                    mTemperatureView.getTvMsg1());
        } else {
            // 字体无阴影
            FontHelper.setFontColor(true,
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontColor()]),
                    mTemperatureView.getTvMsg1());
        }

        // 设置电量线条颜色
        mTemperatureView.getTvLine1().setBackgroundColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryLineColor()]));
        // 设置线条长度
        ViewGroup.LayoutParams layoutParams = mTemperatureView.getTvLine1().getLayoutParams();
        // The stored length is treated as a percentage of mLineWidth; dividing by 100f keeps the
        // fraction, so with mLineWidth 456 a length of 50 gives 228 px, whereas integer division
        // would give 0.
        layoutParams.width = (int) (mBatteryTemperatureData.getBatteryLineLength() / 100f * mLineWidth);
        // Writing the params back through setLayoutParams makes the bar request a new layout; only
        // changing the width field would not re-measure it.
        mTemperatureView.getTvLine1().setLayoutParams(layoutParams);

        // 设置显示电量字体属性
        if (mBatteryTemperatureData.isBatteryFontShadow()) {
            // 字体有阴影
            mTemperatureView.getTvElectricity()
                    .setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getBatteryFontShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontShadowColor()]),
                    mTemperatureView.getTvElectricity());
        } else {
            // 字体无阴影
            FontHelper.setFontColor(true,
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontColor()]),
                    mTemperatureView.getTvElectricity());
        }

        // 显示温度提示语
        if (mBatteryTemperatureData.isTemperatureMsgFontShadow()) {
            // 字体有阴影
            mTemperatureView.getTvMsg2()
                    .setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getTemperatureMsgFontShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontShadowColor()]),
                    mTemperatureView.getTvMsg2());
        } else {
            // 字体无阴影
            FontHelper.setFontColor(true,
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontColor()]),
                    mTemperatureView.getTvMsg2());
        }

        // 设置温度线条颜色
        mTemperatureView.getTvLine2().setBackgroundColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureLineColor()]));
        // 设置线条长度
        ViewGroup.LayoutParams layoutParams1 = mTemperatureView.getTvLine2().getLayoutParams();
        // Same percentage rule as the battery bar, for example 25 of 456 gives 114 px after the
        // cast truncates.
        layoutParams1.width = (int) (mBatteryTemperatureData.getTemperatureLineLength() / 100f * mLineWidth);
        mTemperatureView.getTvLine2().setLayoutParams(layoutParams1);

        // 设置显示温度字体属性
        if (mBatteryTemperatureData.isTemperatureFontShadow()) {
            // 字体有阴影
            mTemperatureView.getTvTemperature()
                    .setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getTemperatureFontShadowRadius(),
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontShadowColor()]),
                    mTemperatureView.getTvTemperature());
        } else {
            // 字体无阴影
            FontHelper.setFontColor(true,
                    getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontColor()]),
                    mTemperatureView.getTvTemperature());
        }

        // 设置字体样式
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mBatteryTemperatureData.getBatteryFontName()], mTemperatureView.getTvElectricity());
        // Typefaces are applied by looking up a name in AppFontContact.FONT_NAME, so the stored
        // font index must be inside that array.
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mBatteryTemperatureData.getBatteryFontName()], mTemperatureView.getTvTemperature());

        // 设置字体大小
        FontHelper.setFontSize(mBatteryTemperatureData.getBatteryFontSize(), mTemperatureView.getTvElectricity());
        // Each of the four text views takes its own size value, set after colour and typeface.
        FontHelper.setFontSize(mBatteryTemperatureData.getTemperatureFontSize(), mTemperatureView.getTvTemperature());
        FontHelper.setFontSize(mBatteryTemperatureData.getBatteryMsgFontSize(), mTemperatureView.getTvMsg1());
        FontHelper.setFontSize(mBatteryTemperatureData.getTemperatureMsgFontSize(), mTemperatureView.getTvMsg2());

        // 显示提示语
        mTemperatureView.getTvMsg1().setText(mBatteryTemperatureData.getBatteryMsg());
        // Message text is set last, after all styling calls on the same views.
        mTemperatureView.getTvMsg2().setText(mBatteryTemperatureData.getTemperatureMsg());
    }


    /**
     * 显示电池电量和温度
     *
     * @param level       当前电量數值
     * @param scale       电量最大值
     * @param temperature 当前温度數值
     */
    public void updateTemperatureData(int level, int scale, int temperature) {
        // Skips the update once the bindings have been cleared.
        if (mTemperatureView != null) {
            // Integer arithmetic truncates the percentage: level 45 with scale 50 gives 4500 / 50
            // = 90, shown as "90%", and level 1 with scale 3 gives "33%"; the temperature is shown
            // exactly as passed, followed by "°C".
            mTemperatureView.setElectricity((level * 100) / scale + "%");
            mTemperatureView.setTemperature(temperature + "°C");
        }
    }
}
