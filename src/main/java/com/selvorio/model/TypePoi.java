/*
 * Line types for a place; PoiBean parcels them by ordinal, so the order of the constants matters.
 */
package com.selvorio.model;

/**
 * 地点类型：公交线路、地铁线路（普通地点不设类型）
 */
public enum TypePoi {
    BUS_LINE,
    SUBWAY_LINE
}
