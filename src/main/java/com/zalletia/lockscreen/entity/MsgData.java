/*
 * Holds a message string with its color, shadow color, shadow radius, shadow switch and font size.
 * The six values are stored through SharedPreferencesHelper under keys starting with "msg".
 * getData fills the fields from storage and saveData writes them back. Setters change only this
 * object, so edits reach storage only after saveData.
 */
package com.zalletia.lockscreen.entity;

import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

public class MsgData {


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
     * Only msg and fontSize get explicit fallbacks, a fixed Chinese sentence and 30. color,
     * shadowColor, shadowRadius and isShadow take whatever the helper's one-argument getters
     * return.
     */
    public void getData() {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        msg = helper.getString("msgMsg", "你在我心中是最美");
        color = helper.getInt("msgColor");
        shadowColor = helper.getInt("msgShadowColor");
        shadowRadius = helper.getFloat("msgShadowRadius");
        fontSize = helper.getInt("msgFontSize", 30);
        isShadow = helper.getBoolean("isMsgShadow");
    }

    /**
     * Uses the same six keys as getData; a key spelled differently here would be saved but never
     * read back.
     */
    public void saveData() {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        helper.putString("msgMsg", msg);
        helper.putInt("msgFontSize", fontSize);
        helper.putInt("msgShadowColor", shadowColor);
        helper.putInt("msgColor", color);
        helper.putFloat("msgShadowRadius", shadowRadius);
        helper.putBoolean("isMsgShadow", isShadow);
    }
}
