/*
 * Immutable pairing of a line name with its BusType, both set once in the constructor and only
 * read afterwards.
 */
package com.selvorio.model;

/**
 * 公交方案中的一段线路（线路名和类型）
 */
public class BusRouteModel {

    private String routeName;
    private BusType busType;

    public BusRouteModel(String routeName, BusType busType) {
        this.routeName = routeName;
        this.busType = busType;
    }

    public String getRouteName() {
        return routeName;
    }

    public BusType getBusType() {
        return busType;
    }
}
