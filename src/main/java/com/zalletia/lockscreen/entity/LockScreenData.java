/*
 * Lock-screen clock text style (color, shadow, size and font) held in fields and moved to and from
 * SharedPreferencesHelper only by getData and saveData. The setters change fields alone, so
 * saveData must follow them for the change to persist.
 */
package com.zalletia.lockscreen.entity;

import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

/**
 * 锁屏时钟样式，保存在以 "lockScreen" 开头的键下
 */
public class LockScreenData {

    protected int color;// 字体颜色
    protected int shadowColor;// 阴影颜色
    protected float shadowRadius;// 阴影半径
    protected boolean isShadow;// 是否启用阴影
    protected int fontSize;// 字体大小
    protected int fontName;// 字体在 FONT_NAME 中的索引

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

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontName() {
        return fontName;
    }

    public void setFontName(int fontName) {
        this.fontName = fontName;
    }

    /**
     * Overwrites all six fields from storage. Only the font size has an explicit default, 60, so a
     * size that was never saved reads as 60; the other keys use the helper's one-argument getters.
     */
    public void getData() {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        color = helper.getInt("lockScreenColor");
        shadowColor = helper.getInt("lockScreenShadowColor");
        shadowRadius = helper.getFloat("lockScreenShadowRadius");
        fontSize = helper.getInt("lockScreenFontSize", 60);
        // An index into AppFontContact.FONT_NAME; for example, 2 selects font_mono.ttf.
        fontName = helper.getInt("lockScreenFontName");
        isShadow = helper.getBoolean("isLockScreenShadow");
    }

    /**
     * Writes every field back under the same keys that getData reads; the shadow flag is stored as
     * isLockScreenShadow.
     */
    public void saveData() {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        helper.putInt("lockScreenColor", color);
        helper.putInt("lockScreenShadowColor", shadowColor);
        helper.putFloat("lockScreenShadowRadius", shadowRadius);
        helper.putInt("lockScreenFontSize", fontSize);
        helper.putInt("lockScreenFontName", fontName);
        helper.putBoolean("isLockScreenShadow", isShadow);
    }
}
