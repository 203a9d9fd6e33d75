/*
 * Holds one text string with its color, shadow color, shadow radius, shadow switch and font size,
 * and moves these six values to and from storage through SharedPreferencesHelper. getData fills
 * the fields from stored keys. The setters change only this object, and saveData writes all six
 * back under the same keys. The helper is fetched through getInstance inside each method, so the
 * six fields are the only state kept here.
 */
package com.zalletia.lockscreen.entity;

import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

public class BarCodeData {


    protected String msg; // 文本
    protected int color;// 字体颜色
    protected int shadowColor;// 阴影颜色
    protected float shadowRadius;// 阴影半径
    protected boolean isShadow;// 是否启用阴影
    protected int fontSize;// 字体大小

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }


    public void setShadow(boolean isShadow) {
        this.isShadow = isShadow;
    }


    /**
     * A stored value is used when its key exists. Otherwise msg falls back to the literal
     * "2014-08-21" and fontSize to 30, while the other four take whatever the helper's
     * one-argument getters return.
     */
    public void getData() {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        msg = helper.getString("barCodeMsg", "2014-08-21");
        color = helper.getInt("barCodeColor");
        shadowColor = helper.getInt("barCodeShadowColor");
        shadowRadius = helper.getFloat("barCodeShadowRadius");
        fontSize = helper.getInt("barCodeFontSize", 30);
        isShadow = helper.getBoolean("isBarCodeShadow");
    }

    /**
     * Writes every field under exactly the keys getData reads, so renaming a key on only one side
     * breaks the round trip.
     */
    public void saveData() {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        helper.putString("barCodeMsg", msg);
        helper.putInt("barCodeFontSize", fontSize);
        helper.putInt("barCodeShadowColor", shadowColor);
        helper.putInt("barCodeColor", color);
        helper.putFloat("barCodeShadowRadius", shadowRadius);
        helper.putBoolean("isBarCodeShadow", isShadow);
    }
}
