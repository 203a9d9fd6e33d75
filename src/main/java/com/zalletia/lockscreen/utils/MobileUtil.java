/*
 * Reports Build.MANUFACTURER, lowercased with the default locale.
 */
package com.zalletia.lockscreen.utils;

import android.os.Build;

/**
 * 获取手机信息
 */
public class MobileUtil {
    /**
     * 获取手机品牌
     */
    public static String getMobileBrand() {
        return Build.MANUFACTURER.toLowerCase();
    }
}
