/*
 * Search scope: within a city, or nearby.
 */
package com.selvorio.model;

/**
 * 搜索范围：城市内或周边
 */
public enum SearchType {
    CITY,
    NEARBY
}
