// Stand-in for the AMap search SDK (com.amap.api.services.route.BusStationItem), not served: a
// stop of a line.
package com.amap.api.services.route;

public class BusStationItem {
    private String busStationName;

    public String getBusStationName() {
        return busStationName;
    }

    public void setBusStationName(String busStationName) {
        this.busStationName = busStationName;
    }
}
