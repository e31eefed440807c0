// Stand-in for the AMap search SDK (com.amap.api.services.route.BusStep), not served: one step of
// a transit plan; the lines that can be ridden in it (empty for a walk-only step).
package com.amap.api.services.route;

import java.util.List;

public class BusStep {
    private List<RouteBusLineItem> busLines;

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    public void setBusLines(List<RouteBusLineItem> busLines) {
        this.busLines = busLines;
    }
}
