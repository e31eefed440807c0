/*
 * Paid features, each with a display label; VR panorama maps is the only one.
 */
package com.selvorio.net.api.constants;

/**
 * 会员功能
 */
public enum FeatureEnum {
    MAP_VR("VR全景地图");

    private final String desc;

    FeatureEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
