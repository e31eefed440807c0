/*
 * Reads the screen width and height in pixels from the context's display metrics, and converts dp
 * to pixels by density, rounding to the nearest pixel. For example, 10 dp at density 2.75 is 27.5,
 * which rounds to 28.
 */
package com.selvorio.util;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
