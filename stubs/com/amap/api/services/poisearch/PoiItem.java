// Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiItem), not served: one
// place found by PoiSearch.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String cityName;
    private final String typeDes;

    /**
     * The SDK's constructor takes id, point, title and snippet instead.
     */
    public PoiItem(String title, String snippet, LatLonPoint latLonPoint, String cityName, String typeDes) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.cityName = cityName;
        this.typeDes = typeDes;
    }

    /** 名称 */
    public String getTitle() {
        return title;
    }

    /** 地址 */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getCityName() {
        return cityName;
    }

    /** 类别，多个以逗号分隔，如 "美食,餐厅"、"地铁线路" */
    public String getTypeDes() {
        return typeDes;
    }
}
