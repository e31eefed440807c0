// Stand-in for the ad SDK's manager (com.yingyongduoduo.ad.manager.AdManager), not served: ads
// are off unless a test turns them on.
package com.yingyongduoduo.ad.manager;

public class AdManager {
    private static boolean adEnabled = false;

    public static boolean isAdEnabled() {
        return adEnabled;
    }

    /** Only tests call this. */
    public static void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }
}
