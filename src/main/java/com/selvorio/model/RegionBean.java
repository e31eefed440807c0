/*
 * Region record filled from a JSONObject by fromJSON rather than by a constructor; both fields
 * stay null until then, and a null json leaves them unchanged.
 */
package com.selvorio.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * region.json 中的一个地区：名称和它的城市列表
 */
public class RegionBean {

    private String name;
    private List<String> child;

    /**
     * 读取 "name" 和 "child" 数组，缺少的字段留空
     */
    public void fromJSON(JSONObject json) {
        if (json == null) {
            return;
        }
        // optString with a null default leaves the name null when the key is absent.
        name = json.optString("name", null);
        JSONArray array = json.optJSONArray("child");
        // With no child array the list keeps its previous value, which is null on a fresh object;
        // an empty array gives an empty list.
        if (array != null) {
            child = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                child.add(array.optString(i));
            }
        }
    }

    public String getName() {
        return name;
    }

    public List<String> getChild() {
        return child;
    }
}
