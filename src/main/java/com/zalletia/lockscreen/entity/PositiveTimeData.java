/*
 * Holds the settings of a dated text element: a message with its own font size, a date string in
 * yyyyMMdd form with its own font choice and size, one color, and shadow color, radius and switch.
 * getData loads the nine values from SharedPreferencesHelper with an explicit default each.
 * saveData writes them back under matching keys prefixed "positive". The date is kept as a string
 * and never parsed or checked here.
 */
package com.zalletia.lockscreen.entity;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppApplication;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

public class PositiveTimeData {


    protected String msg; // 文本
    /**
     * Font size for msg only; the date text has its own size in timeFontSize.
     */
    protected int msgFontSize;
    protected int color;// 字体颜色
    protected int shadowColor;// 阴影颜色
    protected float shadowRadius;// 阴影半径
    protected boolean isShadow;// 是否启用阴影
    protected String time;// 时间（yyyyMMdd）
    protected int timeFontName;// 字体名称
    protected int timeFontSize;// 字体大小*

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMsgFontSize() {
        return msgFontSize;
    }

    public void setMsgFontSize(int msgFontSize) {
        this.msgFontSize = msgFontSize;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public boolean isShadow() {
        return isShadow;
    }

    public void setShadow(boolean isShadow) {
        this.isShadow = isShadow;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTimeFontName() {
        return timeFontName;
    }

    public void setTimeFontName(int timeFontName) {
        this.timeFontName = timeFontName;
    }

    public int getTimeFontSize() {
        return timeFontSize;
    }

    public void setTimeFontSize(int timeFontSize) {
        this.timeFontSize = timeFontSize;
    }


    public void getData() {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        msg = helper.getString("positiveMsg",
                AppApplication.getContext().getResources().getString(R.string.timing_tips));
        // The fallback date "20131111" follows the same yyyyMMdd layout that setTime callers must
        // use, since nothing here checks it.
        time = helper.getString("positiveTime", "20131111");
        color = helper.getInt("positiveColor", 13);
        // timeFontSize is stored under "positiveFontSize"; saveData must keep writing that same
        // key or the value is lost on the next load.
        timeFontSize = helper.getInt("positiveFontSize", 20);
        msgFontSize = helper.getInt("positiveMsgFontSize", 30);
        shadowColor = helper.getInt("positiveShadowColor",1);
        timeFontName = helper.getInt("positiveTimeFontName", 0);
        shadowRadius = helper.getFloat("positiveShadowRadius",3);
        // Here the shadow switch falls back to true, with shadow color 1, text color 13 and radius
        // 3.0f, so a fresh install shows the shadow on.
        isShadow = helper.getBoolean("isPositiveShadow",true);
    }

    /**
     * Mirrors getData key for key. Calling it before getData or the setters stores null strings,
     * zero numbers and a false shadow switch.
     */
    public void saveData() {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        helper.putString("positiveMsg", msg);
        helper.putString("positiveTime", time);
        helper.putInt("positiveColor", color);
        helper.putInt("positiveFontSize", timeFontSize);
        helper.putInt("positiveMsgFontSize", msgFontSize);
        helper.putInt("positiveShadowColor", shadowColor);
        helper.putInt("positiveTimeFontName", timeFontName);
        helper.putFloat("positiveShadowRadius", shadowRadius);
        helper.putBoolean("isPositiveShadow", isShadow);
    }
}
