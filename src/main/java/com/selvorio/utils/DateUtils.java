/*
 * Formats epoch milliseconds with a pattern in the default locale and time zone, building a new
 * formatter on each call.
 */
package com.selvorio.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    /** 按 pattern（SimpleDateFormat 的写法）格式化毫秒时间 */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
