// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation), which is not served:
// a fix from Android's LocationManager with an error code and the city it lies in.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.poisearch.PoiData;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;

    /**
     * Always 0 in this stub; the SDK sets a non-zero code when locating fails.
     */
    private int errorCode = LOCATION_SUCCESS;
    private String city;

    /** A successful fix; the city is the one of the nearest known place, null when none is near. */
    public AMapLocation(Location location) {
        super(location);
        city = PoiData.cityNear(location.getLatitude(), location.getLongitude());
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** May be null: no reverse geocoding here beyond the cities of the stand-in's POI data. */
    public String getCity() {
        return city;
    }
}
