// Stand-in for the AMap search SDK (com.amap.api.services.route.RouteBusLineItem), not served: a
// bus or subway line ridden in a step, e.g. name "地铁1号线(苹果园--环球度假区)", type "地铁线路".
package com.amap.api.services.route;

public class RouteBusLineItem {
    private String busLineName;
    private String busLineType;
    private BusStationItem departureBusStation;

    public String getBusLineName() {
        return busLineName;
    }

    public void setBusLineName(String busLineName) {
        this.busLineName = busLineName;
    }

    public String getBusLineType() {
        return busLineType;
    }

    public void setBusLineType(String busLineType) {
        this.busLineType = busLineType;
    }

    /** 上车站 */
    public BusStationItem getDepartureBusStation() {
        return departureBusStation;
    }

    public void setDepartureBusStation(BusStationItem departureBusStation) {
        this.departureBusStation = departureBusStation;
    }
}
