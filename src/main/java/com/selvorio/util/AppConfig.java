/*
 * Formats decimal degrees as a degrees-minutes-seconds string and reads the app's display name
 * from the application's string resources.
 */
package com.selvorio.util;

import com.selvorio.MyApplication;
import com.selvorio.R;

import java.util.Locale;

/**
 * 应用级的小工具：坐标格式、应用名
 */
public class AppConfig {

    /**
     * 把十进制度数写成度分秒，秒保留两位小数，例如 39.9075 写成 39°54'27.00"，负数前面带 "-"
     */
    public static String formatCoordinate(double coordinate) {
        // 先按百分之一秒取整，避免出现 60 秒
        long hundredths = Math.round(Math.abs(coordinate) * 360000);
        // Because 360000 is a multiple of 6000, the remainder by 6000 below is the seconds within
        // the current minute; 39.9075 gives 14366700, so 39 degrees, 54 minutes and 2700
        // hundredths.
        long degrees = hundredths / 360000;
        long minutes = hundredths % 360000 / 6000;
        double seconds = hundredths % 6000 / 100.0;
        // A value that rounds to zero, such as -0.000001, gets no minus sign.
        String sign = coordinate < 0 && hundredths > 0 ? "-" : "";
        return String.format(Locale.US, "%s%d°%02d'%05.2f\"", sign, degrees, minutes, seconds);
    }

    public static String getAppName() {
        return MyApplication.getInstance().getString(R.string.app_name);
    }
}
