// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClientOption), not served:
// only the options the app sets.
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;
    private boolean sensorEnable;

    /**
     * Only Hight_Accuracy here; the SDK also offers Battery_Saving and Device_Sensors.
     */
    public enum AMapLocationMode {
        // GPS and network providers (the SDK spells it this way)
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public AMapLocationClientOption setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
        return this;
    }
}
