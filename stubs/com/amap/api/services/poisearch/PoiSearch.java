// Stand-in for the AMap search SDK (com.amap.api.services.poisearch.PoiSearch), not served: it
// searches the small POI data set that the stand-in ships (PoiData) by keyword, city, distance
// from a point and page.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Matches: the keyword (empty matches all) is part of the name or of a category word; the city,
     * when given, is the POI's city ("市" ignored); with a bound, within its radius, nearest first.
     * Returns page pageNum (1-based) of pageSize items; past the end the page is empty.
     */
    public PoiResult searchPOI() {
        // Searches only the local PoiData set and never throws; the SDK queries its online service
        // and throws AMapException on failure.
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        String city = cityKey(query.city);
        List<PoiItem> found = new ArrayList<>();
        List<Float> distances = new ArrayList<>();
        for (PoiItem poi : PoiData.all()) {
            if (!keyword.isEmpty() && !poi.getTitle().contains(keyword) && !hasCategory(poi, keyword)) continue;
            if (!city.isEmpty() && !city.equals(cityKey(poi.getCityName()))) continue;
            if (bound != null) {
                float d = distance(bound.center, poi.getLatLonPoint());
                if (d > bound.radius) continue;
                // 按距离插入，近的在前
                int i = 0;
                while (i < distances.size() && distances.get(i) <= d) i++;
                distances.add(i, d);
                found.add(i, poi);
            } else {
                found.add(poi);
            }
        }
        int size = Math.max(1, query.pageSize);
        int from = (Math.max(1, query.pageNum) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + size; i++) {
            page.add(found.get(i));
        }
        return new PoiResult(page);
    }

    private static boolean hasCategory(PoiItem poi, String keyword) {
        for (String word : poi.getTypeDes().split(",")) {
            if (word.contains(keyword)) return true;
        }
        return false;
    }

    private static String cityKey(String city) {
        if (city == null) return "";
        city = city.trim();
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    static float distance(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /** city: null or empty searches every city. */
        public Query(String keyword, String city) {
            // The second argument is the city here; in the SDK's two-argument Query it is a POI
            // category, and the city comes third.
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** 从 1 开始 */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /** A circle round center, radius in metres. */
        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }
}
