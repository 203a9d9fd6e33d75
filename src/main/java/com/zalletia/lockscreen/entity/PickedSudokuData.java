/*
 * Gesture style list entry: label, preview drawable, asset folder and new flag.
 */
package com.zalletia.lockscreen.entity;

import android.graphics.drawable.Drawable;

/**
 * 手势样式列表的一项
 */
public class PickedSudokuData {
    public String name;
    public Drawable drawable;
    /**
     * 内置图片在 assets 中的目录
     */
    public String path;
    public boolean isNew;
}
