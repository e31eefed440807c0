// Stand-in for the AMap search SDK (com.amap.api.services.route.BusPath), not served: one transit
// plan, a list of steps.
package com.amap.api.services.route;

import java.util.List;

public class BusPath {
    private List<BusStep> steps;

    public List<BusStep> getSteps() {
        return steps;
    }

    public void setSteps(List<BusStep> steps) {
        this.steps = steps;
    }
}
