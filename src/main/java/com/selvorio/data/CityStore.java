/*
 * Keeps the default search city, recent cities, keyword history and route history in one private
 * SharedPreferences file. Each list is stored as a JSON array string: every change reads the whole
 * array, edits it in memory and writes it back with apply, so the next read already sees the
 * change. The add methods remove equal entries before inserting at index 0, which keeps one copy
 * per value with the newest first. Route entries are flattened into six-field JSON objects by
 * toJSON and rebuilt by fromJSON.
 */
package com.selvorio.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selvorio.MyApplication;
import com.selvorio.model.RouteHistoryBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 存在本机的搜索数据：默认城市、最近城市、关键字历史和路线历史（列表都以 JSON 数组保存，最新的在前）
 */
public class CityStore {

    private static final String PREFS = "city_store";
    private static final String KEY_CITY = "city";
    private static final String KEY_RECENT_CITY = "recent_city";
    private static final String KEY_HISTORY = "history";
    private static final String KEY_ROUTE_HISTORY = "route_history";
    private static final String DEFAULT_CITY = "北京";

    /**
     * Looks up the preferences through the application instance on every call, so it only works
     * after MyApplication.onCreate has set that instance.
     */
    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /************************* 城市 *************************/

    /** 默认搜索城市，未设置时为北京 */
    public static String getCityName() {
        return prefs().getString(KEY_CITY, DEFAULT_CITY);
    }

    /** 同 getCityName */
    public static String getCity() {
        return getCityName();
    }

    public static void saveCity(String city) {
        // Nothing is checked here; a null city removes the key, so getCityName falls back to 北京.
        prefs().edit().putString(KEY_CITY, city).apply();
    }

    /** 记入最近城市，放在最前，不重复 */
    public static void addRecentCity(String city) {
        if (TextUtils.isEmpty(city)) {
            return;
        }
        List<String> cities = readStrings(KEY_RECENT_CITY);
        // Example: recent [上海, 北京] plus 北京 gives [北京, 上海]. The list is never trimmed.
        cities.remove(city);
        cities.add(0, city);
        writeStrings(KEY_RECENT_CITY, cities);
    }

    /************************* 关键字历史 *************************/

    /** 搜索历史，最新的在前 */
    public static List<String> getHistory() {
        return readStrings(KEY_HISTORY);
    }

    /** 记入一个关键字（空的不记），已有的移到最前 */
    public static void addHistory(String keyword) {
        // Whitespace-only keywords are skipped, but a kept keyword is stored untrimmed, so " a"
        // and "a" are separate entries.
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        List<String> history = readStrings(KEY_HISTORY);
        history.remove(keyword);
        history.add(0, keyword);
        writeStrings(KEY_HISTORY, history);
    }

    public static void removeHistory(String keyword) {
        List<String> history = readStrings(KEY_HISTORY);
        // Writes only when something was removed; remove(Object) drops the first match, which is
        // the only one when entries came through addHistory.
        if (history.remove(keyword)) {
            writeStrings(KEY_HISTORY, history);
        }
    }

    /** 把历史换成 list；null 清空全部 */
    public static void clearHistory(LinkedList<String> list) {
        // A null list removes the key, so getHistory then returns an empty list.
        if (list == null) {
            prefs().edit().remove(KEY_HISTORY).apply();
        } else {
            writeStrings(KEY_HISTORY, list);
        }
    }

    private static List<String> readStrings(String key) {
        List<String> list = new ArrayList<>();
        String json = prefs().getString(key, null);
        // A missing key gives an empty list.
        if (json == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private static void writeStrings(String key, List<String> list) {
        // Replaces the whole stored array on every write.
        prefs().edit().putString(key, new JSONArray(list).toString()).apply();
    }

    /************************* 路线历史 *************************/

    /** 路线历史，最新的在前 */
    public static List<RouteHistoryBean> getRouteHistory() throws JSONException {
        // Unlike readStrings, a corrupt array or a missing coordinate field throws JSONException
        // to the caller instead of returning a partial list.
        List<RouteHistoryBean> list = new ArrayList<>();
        String json = prefs().getString(KEY_ROUTE_HISTORY, null);
        if (json == null) {
            return list;
        }
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            list.add(fromJSON(array.getJSONObject(i)));
        }
        return list;
    }

    /** 保存整张路线历史；null 清空 */
    public static void saveRouteHistory(LinkedList<RouteHistoryBean> list) throws JSONException {
        // Null removes the key, after which getRouteHistory returns an empty list.
        writeRoutes(list);
    }

    /** 把一条路线记到最前；相同的路线（名称和坐标都相同）只留这一条 */
    public static void addRouteHistory(RouteHistoryBean route) throws JSONException {
        // If the stored history is corrupt, this throws before anything is written, so the stored
        // value stays unchanged.
        List<RouteHistoryBean> list = getRouteHistory();
        removeSame(list, route);
        list.add(0, route);
        writeRoutes(list);
    }

    /** 删除与 route 相同（名称和坐标都相同）的路线 */
    public static void deleteRouteHistory(RouteHistoryBean route) throws JSONException {
        List<RouteHistoryBean> list = getRouteHistory();
        if (removeSame(list, route)) {
            writeRoutes(list);
        }
    }

    private static void writeRoutes(List<RouteHistoryBean> list) throws JSONException {
        if (list == null) {
            prefs().edit().remove(KEY_ROUTE_HISTORY).apply();
            return;
        }
        JSONArray array = new JSONArray();
        for (RouteHistoryBean route : list) {
            array.put(toJSON(route));
        }
        prefs().edit().putString(KEY_ROUTE_HISTORY, array.toString()).apply();
    }

    private static boolean removeSame(List<RouteHistoryBean> list, RouteHistoryBean route) {
        boolean removed = false;
        // Walks backwards so that removing index i does not shift entries that are still to be
        // checked.
        for (int i = list.size() - 1; i >= 0; i--) {
            RouteHistoryBean r = list.get(i);
            // Coordinates are compared with ==, so two routes match only when the doubles are
            // exactly equal; two null names also count as equal.
            if (TextUtils.equals(r.getNameStart(), route.getNameStart())
                    && TextUtils.equals(r.getNameEnd(), route.getNameEnd())
                    && r.getLatStart() == route.getLatStart() && r.getLngStart() == route.getLngStart()
                    && r.getLatEnd() == route.getLatEnd() && r.getLngEnd() == route.getLngEnd()) {
                list.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    private static JSONObject toJSON(RouteHistoryBean route) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("nameStart", route.getNameStart());
        json.put("latStart", route.getLatStart());
        json.put("lngStart", route.getLngStart());
        json.put("nameEnd", route.getNameEnd());
        json.put("latEnd", route.getLatEnd());
        json.put("lngEnd", route.getLngEnd());
        return json;
    }

    private static RouteHistoryBean fromJSON(JSONObject json) throws JSONException {
        RouteHistoryBean route = new RouteHistoryBean();
        // toJSON's put with a null name leaves that key out, and the null fallback here brings it
        // back as null, so null names keep their value through a save and load.
        route.setNameStart(json.optString("nameStart", null));
        // Coordinates are read with getDouble, so a missing one throws and fails the whole read.
        route.setLatStart(json.getDouble("latStart"));
        route.setLngStart(json.getDouble("lngStart"));
        route.setNameEnd(json.optString("nameEnd", null));
        route.setLatEnd(json.getDouble("latEnd"));
        route.setLngEnd(json.getDouble("lngEnd"));
        return route;
    }
}
