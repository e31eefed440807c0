// Stand-in for the ad SDK's display helper (com.yingyongduoduo.ad.utils.DisplayUtil), not served.
package com.yingyongduoduo.ad.utils;

import android.content.Context;

public class DisplayUtil {
    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
