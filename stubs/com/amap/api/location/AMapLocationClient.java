// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient), not served:
// fixes come from Android's LocationManager (GPS and network providers) and reach the listener
// as AMapLocations with error code 0.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        // 旧版本 API 的抽象方法
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    /** Asks each enabled provider for updates at the option's interval; the last known fix comes first. */
    public void startLocation() {
        if (started || locationManager == null) return;
        started = true;
        Location last = null;
        for (String provider : PROVIDERS) {
            // A provider that is missing, off or without permission is skipped in silence, and
            // with none left no callback ever comes; the SDK instead delivers an AMapLocation with
            // a non-zero error code.
            try {
                if (!locationManager.getAllProviders().contains(provider)
                        || !locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0f,
                        systemListener, Looper.getMainLooper());
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            } catch (SecurityException e) {
                // 没有定位权限：这个来源不可用
            }
        }
        if (last != null) {
            final Location first = last;
            handler.post(() -> {
                if (started) deliver(first);
            });
        }
    }

    public void stopLocation() {
        started = false;
        if (locationManager != null) {
            locationManager.removeUpdates(systemListener);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location location) {
        if (listener != null && location != null) {
            listener.onLocationChanged(new AMapLocation(location));
        }
    }
}
