/*
 * Callbacks for colour plate picks: text colour, shadow colour and shadow radius.
 */
package com.zalletia.lockscreen.view;

/**
 * 色盘选择回调，颜色为 COLOR_PLATE_COLOR 中的索引
 */
public interface ColorPlateListener {

    void updateColor(int position);

    void updateShadowColor(int position);

    void updateShadowRadius(float radius);
}
