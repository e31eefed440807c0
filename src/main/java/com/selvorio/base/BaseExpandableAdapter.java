/*
 * Supplies the group half of an expandable list adapter from a single list. Child counts, child
 * lookup and both view methods are left to subclasses. Its ViewHolder reuses the same tag-based
 * child cache as BaseListAdapter.
 */
package com.selvorio.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * 二级列表适配器基类：组就是列表里的元素，子项由子类给出
 */
public abstract class BaseExpandableAdapter<T> extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private List<T> list;

    public BaseExpandableAdapter(Context context, List<T> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, so they change when items move.
        return groupPosition;
    }

    /**
     * 行内子视图的缓存，同 BaseListAdapter.ViewHolder
     */
    public static class ViewHolder extends BaseListAdapter.ViewHolder {
    }
}
