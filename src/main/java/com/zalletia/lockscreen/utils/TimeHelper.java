/*
 * Converts yyyyMMdd strings into dates and into a Chinese date label ending with the weekday name.
 */
package com.zalletia.lockscreen.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具，日期字符串格式为 yyyyMMdd
 */
public class TimeHelper {

    public static final String[] WEEKS_HK = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * yyyyMMdd 转为日期，格式不对时返回当前时间
     */
    public static Date getStrDate(String time) {
        try {
            // The format is lenient by default, so "20200230" rolls over to 1 March 2020 instead
            // of failing.
            return new SimpleDateFormat("yyyyMMdd").parse(time);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * yyyyMMdd 转为 “yyyy年MM月dd日 星期X”
     */
    public static String getChineseWeek(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getStrDate(time));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEKS_HK;
        // "20200229" gives "2020年02月29日 星期六".
        return new SimpleDateFormat("yyyy年MM月dd日 ").format(calendar.getTime())
                + WEEKS_HK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
