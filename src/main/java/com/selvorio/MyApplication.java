/*
 * Starts location updates when the process starts and publishes each successful fix through two
 * static fields that any screen can read. onCreate sets the placeholder location before the client
 * starts, so location is never null after that point. The listener then replaces both fields on
 * every successful callback.
 */
package com.selvorio;

import android.app.Application;
import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.selvorio.model.PoiBean;

/**
 * The application: starts the location client and keeps its latest successful fix for the
 * screens that read the current place.
 */
public class MyApplication extends Application {

    /** The latest fix; until one arrives, an empty location with no city. */
    public static AMapLocation location;
    /** The latest fix as a POI, null until one arrives. */
    public static PoiBean myLocation;
    private static MyApplication instance;
    private AMapLocationClient locationClient;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        location = new AMapLocation(new Location(""));
        Fresco.initialize(this);
        locationClient = new AMapLocationClient(this);
        // The listener is set before startLocation, so the first fix already reaches
        // onLocationChanged.
        locationClient.setLocationListener(this::onLocationChanged);
        locationClient.startLocation();
    }

    private void onLocationChanged(AMapLocation amapLocation) {
        // Null or failed callbacks leave the previous fix and POI in place.
        if (amapLocation == null || amapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        location = amapLocation;
        // A new PoiBean is built each time instead of changing the old one, so code still holding
        // the previous myLocation keeps its coordinates.
        PoiBean poi = new PoiBean();
        poi.setName("我的位置");
        poi.setLatitude(amapLocation.getLatitude());
        poi.setLongitude(amapLocation.getLongitude());
        myLocation = poi;
    }
}
