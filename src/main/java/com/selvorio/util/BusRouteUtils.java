/*
 * Turns a bus route plan into display text: a label for each riding step and a start line. Each
 * label holds the line name cut before its bracketed stops and a subway or bus type. The start
 * line names the first boarding stop. Both public methods walk the plan's steps through firstLine,
 * so a step with no bus lines, such as a walking step, is skipped the same way in both.
 */
package com.selvorio.util;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.selvorio.model.BusRouteModel;
import com.selvorio.model.BusType;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交方案的显示文字：线路标签和起点文字。
 */
public class BusRouteUtils {

    /**
     * 每个乘车步骤取第一条线路，去掉括号里的起止站，如 "地铁1号线(苹果园--环球度假区)" 为 "地铁1号线"；
     * 线路类型含 "地铁" 或 "subway" 时为地铁，否则为公交。步行步骤不出标签。
     */
    public static List<BusRouteModel> getRouteModels(BusPath busPath) {
        List<BusRouteModel> models = new ArrayList<>();
        // A null plan or a null step list gives an empty list rather than an error.
        if (busPath == null || busPath.getSteps() == null) return models;
        for (BusStep step : busPath.getSteps()) {
            RouteBusLineItem line = firstLine(step);
            if (line == null) continue;
            models.add(new BusRouteModel(shortName(line.getBusLineName()), typeOf(line.getBusLineType())));
        }
        return models;
    }

    /**
     * 起点文字：第一段乘车的上车站，如 "西单站上车"；不知道上车站时为 "乘坐" + 线路名；全程步行为 "步行"。
     */
    public static String getStartText(BusPath busPath) {
        if (busPath != null && busPath.getSteps() != null) {
            for (BusStep step : busPath.getSteps()) {
                RouteBusLineItem line = firstLine(step);
                if (line == null) continue;
                if (line.getDepartureBusStation() != null) {
                    String station = line.getDepartureBusStation().getBusStationName();
                    if (station != null && !station.trim().isEmpty()) {
                        station = station.trim();
                        // A name that already ends in 站 does not get a second one, so both 西单 and
                        // 西单站 give 西单站上车.
                        return (station.endsWith("站") ? station : station + "站") + "上车";
                    }
                }
                // Only the first riding step is used: when it has no usable boarding name, the
                // method returns here and does not try later steps.
                return "乘坐" + shortName(line.getBusLineName());
            }
        }
        return "步行";
    }

    private static RouteBusLineItem firstLine(BusStep step) {
        if (step == null || step.getBusLines() == null || step.getBusLines().isEmpty()) return null;
        return step.getBusLines().get(0);
    }

    private static String shortName(String name) {
        if (name == null) return "";
        int cut = name.length();
        int half = name.indexOf('(');
        int full = name.indexOf('（');
        if (half >= 0) cut = half;
        // Cuts at whichever bracket comes first, ASCII or full-width. A name with neither is only
        // trimmed, and null gives an empty string.
        if (full >= 0 && full < cut) cut = full;
        return name.substring(0, cut).trim();
    }

    private static BusType typeOf(String lineType) {
        // The Chinese word is matched exactly and the English one ignoring case, so Subway also
        // counts as a subway.
        if (lineType != null && (lineType.contains("地铁") || lineType.toLowerCase().contains("subway"))) {
            return BusType.subway;
        }
        return BusType.bus;
    }
}
