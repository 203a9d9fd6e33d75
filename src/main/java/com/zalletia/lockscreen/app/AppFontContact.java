/*
 * Font file names in assets; LockScreenData.fontName stores an index into this array.
 */
package com.zalletia.lockscreen.app;

/**
 * 可选字体，文件位于 assets 的字体目录
 */
public class AppFontContact {
    public static final String[] FONT_NAME = new String[]{
            "font_sans.ttf", "font_serif_bold.ttf", "font_mono.ttf", "font_condensed_oblique.ttf",
    };
}
