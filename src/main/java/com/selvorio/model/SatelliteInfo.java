/*
 * Immutable snapshot of one satellite's sky position and signal state, with one constructor for
 * each source described above.
 */
package com.selvorio.model;

/**
 * 一颗卫星的状态（GnssStatus 给出全部字段，旧的 GpsStatus 只给仰角和方位角）
 */
public class SatelliteInfo {

    private int svid;
    private int constellationType;
    private float elevation;
    private float azimuth;
    private float cn0;
    private boolean hasAlmanac;
    private boolean hasEphemeris;
    private boolean usedInFix;

    /**
     * Takes every value as given, with no range checks on the angles or the signal.
     */
    public SatelliteInfo(int svid, int constellationType, float elevation, float azimuth, float cn0,
                         boolean hasAlmanac, boolean hasEphemeris, boolean usedInFix) {
        this.svid = svid;
        this.constellationType = constellationType;
        this.elevation = elevation;
        this.azimuth = azimuth;
        this.cn0 = cn0;
        this.hasAlmanac = hasAlmanac;
        this.hasEphemeris = hasEphemeris;
        this.usedInFix = usedInFix;
    }

    /**
     * Fields not given here stay at their Java defaults (constellation type 0, signal 0, every
     * flag false), so isUsedInFix is always false for instances built this way.
     */
    public SatelliteInfo(float elevation, float azimuth) {
        this.elevation = elevation;
        this.azimuth = azimuth;
    }

    public int getConstellationType() {
        return constellationType;
    }

    /** 仰角，0（地平线）到 90（天顶） */
    public float getElevation() {
        return elevation;
    }

    /** 方位角，正北为 0，顺时针 */
    public float getAzimuth() {
        return azimuth;
    }

    public boolean isUsedInFix() {
        return usedInFix;
    }
}
