/*
 * Holds the settings of a dated text element: a message with its own font size, a date string in
 * yyyyMMdd form with its own font choice and size, one color, and shadow color, radius and switch.
 * getData loads all nine values from SharedPreferencesHelper, passing an explicit default for
 * each. saveData writes them back under the same keys, all prefixed "negative". The date stays a
 * plain string that nothing here parses or validates, so a malformed value is stored and returned
 * unchanged.
 */
package com.zalletia.lockscreen.entity;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppApplication;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

public class NegativeTimeData {

    protected String msg; // 文本
    /**
     * Font size of msg, kept separate from timeFontSize; getData falls back to 30 for it and 20
     * for the date.
     */
    protected int msgFontSize;
    protected int color;// 字体颜色
    protected int shadowColor;// 阴影颜色
    protected float shadowRadius;// 阴影半径
    protected boolean isShadow;// 是否启用阴影
    protected String time;// 时间（yyyyMMdd）
    protected int timeFontName;// 字体名称
    protected int timeFontSize;// 字体大小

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
        // The fallback comes from the countdown_tips string resource, looked up on each call even
        // when a message is stored, so AppApplication must already provide a context.
        msg = helper.getString("negativeMsg",
                AppApplication.getContext().getResources().getString(R.string.countdown_tips));
        time = helper.getString("negativeTime", "20141218");
        color = helper.getInt("negativeColor", 37);
        // timeFontSize lives under the key "negativeFontSize", not a name containing "Time".
        // saveData uses the same key, and the two must change together.
        timeFontSize = helper.getInt("negativeFontSize", 20);
        msgFontSize = helper.getInt("negativeMsgFontSize", 30);
        shadowColor = helper.getInt("negativeShadowColor",0);
        timeFontName = helper.getInt("negativeTimeFontName", 0);
        shadowRadius = helper.getFloat("negativeShadowRadius",3);
        // Every read here passes its own default. A missing key yields false for the shadow
        // switch, 0 for shadow color and font choice, 37 for color and 3.0f for the radius.
        isShadow = helper.getBoolean("isNegativeShadow",false);
    }

    /**
     * Writes the nine fields under the keys getData reads. On an object that never ran getData,
     * strings are still null and numbers 0, and those would be written.
     */
    public void saveData() {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        helper.putString("negativeMsg", msg);
        helper.putString("negativeTime", time);
        helper.putInt("negativeColor", color);
        helper.putInt("negativeFontSize", timeFontSize);
        helper.putInt("negativeMsgFontSize", msgFontSize);
        helper.putInt("negativeShadowColor", shadowColor);
        helper.putInt("negativeTimeFontName", timeFontName);
        helper.putFloat("negativeShadowRadius", shadowRadius);
        helper.putBoolean("isNegativeShadow", isShadow);
    }
}
