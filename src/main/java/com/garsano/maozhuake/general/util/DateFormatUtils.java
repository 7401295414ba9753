/*
 * Formats millisecond timestamps with fixed patterns. Each call builds its own SimpleDateFormat,
 * because that class is not meant to be shared across threads.
 */
package com.garsano.maozhuake.general.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/***********
 * 时间戳（毫秒）格式化
 */
public class DateFormatUtils {

    /**
     * 2017-03-08
     */
    public static String formatWithYMD(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * 2017-03-08 14:05
     */
    public static String formatWithYMDHm(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * 2017-03-08 14:05:09
     */
    public static String formatWithYMDHms(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * 03月08日
     */
    public static String formatWithChineseMD(long time) {
        return format("MM月dd日", time);
    }

    private static String format(String pattern, long time) {
        // Locale.CHINA fixes the symbols, but the time zone is the device default, so the same
        // timestamp prints differently in other zones.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
