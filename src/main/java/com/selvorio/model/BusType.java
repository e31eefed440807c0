/*
 * The two transit line kinds a BusRouteModel segment can have: bus and subway.
 */
package com.selvorio.model;

/**
 * 换乘线路的类型：公交或地铁
 */
public enum BusType {
    bus,
    subway
}
