/*
 * Keeps display settings for two readouts, battery and temperature. Each has a main font, a
 * message font, a line and a message string, fourteen values per readout. getData loads all
 * twenty-eight from SharedPreferencesHelper with fallbacks for missing keys. saveData writes them
 * back under keys spelled like the field names. Load, edit through the setters, then save: setters
 * alone never touch storage, and nothing here checks ranges, so sizes, lengths and colors are
 * stored exactly as set.
 */
package com.zalletia.lockscreen.entity;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppApplication;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

public class BatteryTemperatureData {


    /** 电量字体 **/
    protected int batteryFontName;// 字体名称*
    protected int batteryFontSize;// 字体大小*
    protected int batteryFontShadowColor;// 电量阴影颜色*
    protected float batteryFontShadowRadius;// 电量阴影半径*
    protected int batteryFontColor;//字体颜色*
    protected int batteryMsgFontColor;// 提示字体颜色*
    protected int batteryMsgFontSize;// 提示字体大小*
    protected int batteryMsgFontShadowColor;// 提示字阴影颜色*
    protected float batteryMsgFontShadowRadius;// 提示字体阴影半径*
    protected int batteryLineColor;// 电量线颜色*
    /**
     * Kept as a plain int with no bounds; getData falls back to 100 for both line lengths, while
     * font sizes fall back to 30.
     */
    protected int batteryLineLength;// 电量线长度*
    /**
     * The four shadow switches are the only fields getData reads without an explicit default; each
     * takes whatever the helper's one-argument getBoolean returns.
     */
    protected boolean isBatteryFontShadow;// 电量字体阴影*
    protected boolean isBatteryMsgFontShadow;// 电量字体提示阴影*
    /**
     * Private, unlike the protected settings around it, so subclasses reach it only through
     * getBatteryMsg and setBatteryMsg; its fallback is a string resource, not a literal.
     */
    private String batteryMsg;/** 电量提示 **/

    /** 温度字体 **/
    protected int temperatureFontName;// 字体名称*
    protected int temperatureFontSize;// 字体大小*
    protected int temperatureFontShadowColor;// 温度阴影颜色*
    protected float temperatureFontShadowRadius;// 温度阴影半径*
    protected int temperatureFontColor;//字体颜色*
    protected int temperatureMsgFontColor;// 提示字体颜色*
    protected int temperatureMsgFontSize;// 提示字体大小*
    protected int temperatureMsgFontShadowColor;// 提示字阴影颜色*
    protected float temperatureMsgFontShadowRadius;// 提示字体阴影半径*
    protected int temperatureLineColor;// 温度线颜色*
    protected int temperatureLineLength;// 温度线长度*
    protected boolean isTemperatureFontShadow;// 温度字体阴影*
    protected boolean isTemperatureMsgFontShadow;// 温度字体提示阴影*
    /**
     * Private like batteryMsg; its fallback resource differs from the battery one.
     */
    private String temperatureMsg;/** 温度提示 **/

    public String getBatteryMsg() {
        return batteryMsg;
    }

    public void setBatteryMsg(String batteryMsg) {
        this.batteryMsg = batteryMsg;
    }

    public String getTemperatureMsg() {
        return temperatureMsg;
    }

    public void setTemperatureMsg(String temperatureMsg) {
        this.temperatureMsg = temperatureMsg;
    }

    /**
     * Returns an int despite the name; getData falls back to 3 for this and for the temperature
     * counterpart.
     */
    public int getBatteryFontName() {
        return batteryFontName;
    }

    public void setBatteryFontName(int batteryFontName) {
        this.batteryFontName = batteryFontName;
    }

    public int getBatteryFontSize() {
        return batteryFontSize;
    }

    public void setBatteryFontSize(int batteryFontSize) {
        this.batteryFontSize = batteryFontSize;
    }

    public int getBatteryFontColor() {
        return batteryFontColor;
    }

    public void setBatteryFontColor(int batteryFontColor) {
        this.batteryFontColor = batteryFontColor;
    }

    public int getBatteryFontShadowColor() {
        return batteryFontShadowColor;
    }

    public void setBatteryFontShadowColor(int batteryFontShadowColor) {
        this.batteryFontShadowColor = batteryFontShadowColor;
    }

    public float getBatteryFontShadowRadius() {
        return batteryFontShadowRadius;
    }

    public void setBatteryFontShadowRadius(float batteryFontShadowRadius) {
        this.batteryFontShadowRadius = batteryFontShadowRadius;
    }

    public int getBatteryMsgFontSize() {
        return batteryMsgFontSize;
    }

    public void setBatteryMsgFontSize(int batteryMsgFontSize) {
        this.batteryMsgFontSize = batteryMsgFontSize;
    }

    public int getBatteryMsgFontColor() {
        return batteryMsgFontColor;
    }

    public void setBatteryMsgFontColor(int batteryMsgFontColor) {
        this.batteryMsgFontColor = batteryMsgFontColor;
    }

    public int getBatteryMsgFontShadowColor() {
        return batteryMsgFontShadowColor;
    }

    public void setBatteryMsgFontShadowColor(int batteryMsgFontShadowColor) {
        this.batteryMsgFontShadowColor = batteryMsgFontShadowColor;
    }

    public float getBatteryMsgFontShadowRadius() {
        return batteryMsgFontShadowRadius;
    }

    public void setBatteryMsgFontShadowRadius(float batteryMsgFontShadowRadius) {
        this.batteryMsgFontShadowRadius = batteryMsgFontShadowRadius;
    }

    public int getBatteryLineColor() {
        return batteryLineColor;
    }

    public void setBatteryLineColor(int batteryLineColor) {
        this.batteryLineColor = batteryLineColor;
    }

    public int getBatteryLineLength() {
        return batteryLineLength;
    }

    public void setBatteryLineLength(int batteryLineLength) {
        this.batteryLineLength = batteryLineLength;
    }

    public boolean isBatteryFontShadow() {
        return isBatteryFontShadow;
    }

    public void setBatteryFontShadow(boolean isBatteryFontShadow) {
        this.isBatteryFontShadow = isBatteryFontShadow;
    }

    public boolean isBatteryMsgFontShadow() {
        return isBatteryMsgFontShadow;
    }

    public void setBatteryMsgFontShadow(boolean isBatteryMsgFontShadow) {
        this.isBatteryMsgFontShadow = isBatteryMsgFontShadow;
    }

    public int getTemperatureFontName() {
        return temperatureFontName;
    }

    public void setTemperatureFontName(int temperatureFontName) {
        this.temperatureFontName = temperatureFontName;
    }

    public int getTemperatureFontSize() {
        return temperatureFontSize;
    }

    public void setTemperatureFontSize(int temperatureFontSize) {
        this.temperatureFontSize = temperatureFontSize;
    }

    public int getTemperatureFontColor() {
        return temperatureFontColor;
    }

    public void setTemperatureFontColor(int temperatureFontColor) {
        this.temperatureFontColor = temperatureFontColor;
    }

    public int getTemperatureFontShadowColor() {
        return temperatureFontShadowColor;
    }

    public void setTemperatureFontShadowColor(int temperatureFontShadowColor) {
        this.temperatureFontShadowColor = temperatureFontShadowColor;
    }

    public float getTemperatureFontShadowRadius() {
        return temperatureFontShadowRadius;
    }

    public void setTemperatureFontShadowRadius(float temperatureFontShadowRadius) {
        this.temperatureFontShadowRadius = temperatureFontShadowRadius;
    }

    public int getTemperatureMsgFontSize() {
        return temperatureMsgFontSize;
    }

    public void setTemperatureMsgFontSize(int temperatureMsgFontSize) {
        this.temperatureMsgFontSize = temperatureMsgFontSize;
    }

    public int getTemperatureMsgFontColor() {
        return temperatureMsgFontColor;
    }

    public void setTemperatureMsgFontColor(int temperatureMsgFontColor) {
        this.temperatureMsgFontColor = temperatureMsgFontColor;
    }

    public int getTemperatureMsgFontShadowColor() {
        return temperatureMsgFontShadowColor;
    }

    public void setTemperatureMsgFontShadowColor(int temperatureMsgFontShadowColor) {
        this.temperatureMsgFontShadowColor = temperatureMsgFontShadowColor;
    }

    public float getTemperatureMsgFontShadowRadius() {
        return temperatureMsgFontShadowRadius;
    }

    public void setTemperatureMsgFontShadowRadius(float temperatureMsgFontShadowRadius) {
        this.temperatureMsgFontShadowRadius = temperatureMsgFontShadowRadius;
    }

    public int getTemperatureLineColor() {
        return temperatureLineColor;
    }

    public void setTemperatureLineColor(int temperatureLineColor) {
        this.temperatureLineColor = temperatureLineColor;
    }

    public int getTemperatureLineLength() {
        return temperatureLineLength;
    }

    public void setTemperatureLineLength(int temperatureLineLength) {
        this.temperatureLineLength = temperatureLineLength;
    }

    public boolean isTemperatureFontShadow() {
        return isTemperatureFontShadow;
    }

    public void setTemperatureFontShadow(boolean isTemperatureFontShadow) {
        this.isTemperatureFontShadow = isTemperatureFontShadow;
    }

    public boolean isTemperatureMsgFontShadow() {
        return isTemperatureMsgFontShadow;
    }

    public void setTemperatureMsgFontShadow(boolean isTemperatureMsgFontShadow) {
        this.isTemperatureMsgFontShadow = isTemperatureMsgFontShadow;
    }

    /**
     * Run getData or every setter first: on a new object ints and floats are 0, booleans false and
     * both messages null, and this method would store those values over existing settings.
     */
    public void saveData() {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        // Battery values are written first and temperature values second; each key must stay
        // identical to the one getData reads.
        helper.putInt("batteryFontName", batteryFontName);
        helper.putInt("batteryFontSize", batteryFontSize);

        helper.putInt("batteryFontShadowColor", batteryFontShadowColor);
        helper.putFloat("batteryFontShadowRadius", batteryFontShadowRadius);

        helper.putInt("batteryFontColor", batteryFontColor);

        helper.putInt("batteryMsgFontColor", batteryMsgFontColor);
        helper.putInt("batteryMsgFontSize", batteryMsgFontSize);

        helper.putInt("batteryMsgFontShadowColor", batteryMsgFontShadowColor);
        helper.putFloat("batteryMsgFontShadowRadius", batteryMsgFontShadowRadius);

        helper.putInt("batteryLineColor", batteryLineColor);
        helper.putInt("batteryLineLength", batteryLineLength);

        helper.putBoolean("isBatteryFontShadow", isBatteryFontShadow);
        helper.putBoolean("isBatteryMsgFontShadow", isBatteryMsgFontShadow);

        // The message is written as currently held, including a null if it was never loaded or
        // set.
        helper.putString("batteryMsg", batteryMsg);

        helper.putInt("temperatureFontName", temperatureFontName);
        helper.putInt("temperatureFontSize", temperatureFontSize);

        helper.putInt("temperatureFontShadowColor", temperatureFontShadowColor);
        helper.putFloat("temperatureFontShadowRadius", temperatureFontShadowRadius);

        helper.putInt("temperatureFontColor", temperatureFontColor);

        helper.putInt("temperatureMsgFontColor", temperatureMsgFontColor);
        helper.putInt("temperatureMsgFontSize", temperatureMsgFontSize);

        helper.putInt("temperatureMsgFontShadowColor", temperatureMsgFontShadowColor);
        helper.putFloat("temperatureMsgFontShadowRadius", temperatureMsgFontShadowRadius);

        helper.putInt("temperatureLineColor", temperatureLineColor);
        helper.putInt("temperatureLineLength", temperatureLineLength);

        helper.putBoolean("isTemperatureFontShadow", isTemperatureFontShadow);
        helper.putBoolean("isTemperatureMsgFontShadow", isTemperatureMsgFontShadow);

        // Closes the twenty-eight writes, one per field, mirroring the twenty-eight reads in
        // getData.
        helper.putString("temperatureMsg", temperatureMsg);
    }

    /**
     * Reads each battery value, then each temperature value, under the same keys saveData writes.
     * Battery and temperature fall back to the same numbers except message font color (3 versus 8)
     * and line color (3 versus 9).
     */
    public void getData() {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        batteryFontName = helper.getInt("batteryFontName", 3);
        batteryFontSize = helper.getInt("batteryFontSize", 30);
        batteryFontShadowColor = helper.getInt("batteryFontShadowColor", 4);
        // The int literal 3 widens to 3.0f for the float default; every shadow radius fallback
        // here works the same way.
        batteryFontShadowRadius = helper.getFloat("batteryFontShadowRadius", 3);
        batteryFontColor = helper.getInt("batteryFontColor", 3);
        batteryMsgFontColor = helper.getInt("batteryMsgFontColor", 3);
        batteryMsgFontSize = helper.getInt("batteryMsgFontSize", 30);
        // Message shadow colors fall back to 6 while main font shadow colors fall back to 4, the
        // same for both readouts.
        batteryMsgFontShadowColor = helper.getInt("batteryMsgFontShadowColor", 6);
        batteryMsgFontShadowRadius = helper.getFloat("batteryMsgFontShadowRadius", 3);
        batteryLineColor = helper.getInt("batteryLineColor", 3);
        batteryLineLength = helper.getInt("batteryLineLength", 100);
        isBatteryFontShadow = helper.getBoolean("isBatteryFontShadow");
        isBatteryMsgFontShadow = helper.getBoolean("isBatteryMsgFontShadow");
        // The resource lookup runs on every getData call even when batteryMsg is already stored,
        // because Java evaluates the argument before getString. getData therefore needs
        // AppApplication.getContext() to return a usable context.
        batteryMsg = helper.getString("batteryMsg",
                AppApplication.getContext().getResources().getString(R.string.power_componet_tips_1));
        temperatureFontName = helper.getInt("temperatureFontName", 3);
        temperatureFontSize = helper.getInt("temperatureFontSize", 30);
        temperatureFontShadowColor = helper.getInt("temperatureFontShadowColor", 4);
        temperatureFontShadowRadius = helper.getFloat("temperatureFontShadowRadius", 3);
        temperatureFontColor = helper.getInt("temperatureFontColor", 3);
        // This fallback and temperatureLineColor below are the only numeric defaults that differ
        // from their battery counterparts.
        temperatureMsgFontColor = helper.getInt("temperatureMsgFontColor", 8);
        temperatureMsgFontSize = helper.getInt("temperatureMsgFontSize", 30);
        temperatureMsgFontShadowColor = helper.getInt("temperatureMsgFontShadowColor", 6);
        temperatureMsgFontShadowRadius = helper.getFloat("temperatureMsgFontShadowRadius", 3);
        temperatureLineColor = helper.getInt("temperatureLineColor", 9);
        temperatureLineLength = helper.getInt("temperatureLineLength", 100);
        isTemperatureFontShadow = helper.getBoolean("isTemperatureFontShadow");
        isTemperatureMsgFontShadow = helper.getBoolean("isTemperatureMsgFontShadow");
        // Falls back to power_componet_tips_2, whereas batteryMsg uses power_componet_tips_1; both
        // are looked up eagerly, as above.
        temperatureMsg = helper.getString("temperatureMsg",
                AppApplication.getContext().getResources().getString(R.string.power_componet_tips_2));

    }
}
