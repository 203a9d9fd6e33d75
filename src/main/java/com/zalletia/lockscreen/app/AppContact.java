/*
 * App-wide constants: the asset folders of the built-in gesture image sets, the SVG shapes for
 * custom images, and the data and log paths that AppApplication fills in at startup, which are
 * null before then.
 */
package com.zalletia.lockscreen.app;

import com.zalletia.lockscreen.R;

/**
 * 应用常量
 */
public class AppContact {
    /**
     * 数据目录（本应用 files 目录，以 / 结尾），由 AppApplication 启动时设置
     */
    public static String FILE_DATA_ROOT_PATH;
    /**
     * 日志文件
     */
    public static String FILE_LOG_ROOT_PATH;

    /**
     * 自定义图片的形状（raw 目录下的 SVG）
     */
    public static final int[] LOCK_SCREEN_SHAPE_IMAGES = new int[]{
            R.raw.shape_circle, R.raw.shape_heart, R.raw.shape_star, R.raw.shape_hexagon,
    };

    /**
     * assets 中内置的手势图片目录
     */
    public static final String ASSETS_LOCK_PATH_NAME_1 = "lock/set1";
    /**
     * OnlineImageChooseFragment copies a set folder together with its sibling ending in _focus, so
     * each set needs both.
     */
    public static final String ASSETS_LOCK_PATH_NAME_2 = "lock/set2";
    public static final String ASSETS_LOCK_PATH_NAME_3 = "lock/set3";
    public static final String ASSETS_LOCK_PATH_NAME_4 = "lock/set4";
    public static final String ASSETS_LOCK_PATH_NAME_5 = "lock/set5";
    public static final String ASSETS_LOCK_PATH_NAME_6 = "lock/set6";
}
