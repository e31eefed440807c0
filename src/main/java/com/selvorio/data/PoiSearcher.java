/*
 * Runs paged AMap POI searches and hands the results to a SearchResultListener. The three public
 * methods differ only in what they pass to the private search method: either a city with no bound,
 * or a center point with a radius in meters. search calls searchPOI on the calling thread and
 * converts each PoiItem with toBean. Only after that does it post the listener calls to the
 * activity's UI thread.
 */
package com.selvorio.data;

import android.app.Activity;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.selvorio.listener.SearchResultListener;
import com.selvorio.model.PoiBean;
import com.selvorio.model.TypePoi;

import java.util.ArrayList;
import java.util.List;

/**
 * POI 搜索：城市内、某点周边。每页 20 条，页码从 1 开始；结果在界面线程交给 listener。
 */
public class PoiSearcher {
    private static final int PAGE_SIZE = 20;
    /** 附近搜索的半径（米） */
    private static final int NEARBY_RADIUS = 5000;
    /** 坐标搜索未给半径时的默认半径（米） */
    private static final int AROUND_RADIUS = 1000;

    private final Activity activity;

    public PoiSearcher(Activity activity) {
        this.activity = activity;
    }

    /** 在城市内按关键字搜索 */
    public void searchInCity(String keyword, String city, int page, SearchResultListener listener) {
        // A null center makes search skip setBound, so the radius of 0 passed here is never read.
        search(keyword, city, page, null, 0, listener);
    }

    /** 在 center 周边按关键字搜索，由近到远 */
    public void searchNearby(PoiBean center, String keyword, int page, SearchResultListener listener) {
        search(keyword, "", page, new LatLonPoint(center.getLatitude(), center.getLongitude()), NEARBY_RADIUS, listener);
    }

    /** 某坐标周边的全部 POI；radius 为 0 时用默认半径 */
    public void searchAround(double lat, double lon, int radius, int page, SearchResultListener listener) {
        // A radius of zero or below falls back to AROUND_RADIUS, so -5 becomes 1000 meters, while
        // positive values pass through unchanged.
        search("", "", page, new LatLonPoint(lat, lon), radius > 0 ? radius : AROUND_RADIUS, listener);
    }

    private void search(String keyword, String city, int page, LatLonPoint center, int radius,
                        SearchResultListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, city);
        query.setPageSize(PAGE_SIZE);
        // Pages below 1 are clamped, so 0 requests page 1; with 20 per page, page 3 covers results
        // 41 to 60.
        query.setPageNum(Math.max(1, page));
        PoiSearch poiSearch = new PoiSearch(activity, query);
        if (center != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(center, radius));
        }
        PoiResult result = poiSearch.searchPOI();
        final List<PoiBean> beans = new ArrayList<>();
        for (PoiItem item : result.getPois()) {
            beans.add(toBean(item));
        }
        activity.runOnUiThread(() -> {
            // An empty page ends in onNoData; otherwise the list is handed over with
            // setSearchResult before onShowData runs, both tagged "search".
            if (beans.isEmpty()) {
                listener.onNoData("search");
            } else {
                listener.setSearchResult(beans);
                listener.onShowData("search");
            }
        });
    }

    private static PoiBean toBean(PoiItem item) {
        PoiBean bean = new PoiBean();
        bean.setName(item.getTitle());
        bean.setAddress(item.getSnippet());
        // getLatLonPoint must be non-null for every item, since it is read twice and the loop has
        // no guard around it.
        bean.setLatitude(item.getLatLonPoint().getLatitude());
        bean.setLongitude(item.getLatLonPoint().getLongitude());
        // 只有线路（不是站点）才标记类型
        if ("地铁线路".equals(item.getTypeDes())) {
            bean.setTypePoi(TypePoi.SUBWAY_LINE);
        } else if ("公交线路".equals(item.getTypeDes())) {
            bean.setTypePoi(TypePoi.BUS_LINE);
        }
        return bean;
    }
}
