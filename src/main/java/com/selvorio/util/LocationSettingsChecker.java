/*
 * Reports whether the GPS location provider is turned on in system settings, and treats a missing
 * location service as off.
 */
package com.selvorio.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * 系统定位设置的检查
 */
public class LocationSettingsChecker {

    /** GPS 定位是否打开 */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
