/*
 * Holds one list for a ListView adapter, which subclasses read through getList in getView. setData
 * either replaces the list with the caller's own object or appends to it, and neither path
 * refreshes the view. ViewHolder caches each row's child views in a SparseArray kept in the row's
 * tag.
 */
package com.selvorio.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类：持有一个数据列表，子类只写 getView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<T> list;

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<T> getList() {
        return list;
    }

    /** 与 getList() 是同一个列表 */
    public List<T> getData() {
        return list;
    }

    /**
     * refresh 为 true 时换成 data（可为 null，即清空），为 false 时把 data 追加到末尾；不刷新界面
     */
    public void setData(List<T> data, boolean refresh) {
        if (refresh) {
            // Stores the given list itself, not a copy, so later changes made by the caller show
            // in the adapter.
            this.list = data;
        } else if (data != null) {
            // Appending to a null list first creates an ArrayList; for example, a null list plus 2
            // items gives a new list of 2.
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            this.list.addAll(data);
        }
    }

    /** 同 setData */
    public void updateList(List<T> data, boolean refresh) {
        setData(data, refresh);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    /**
     * 行内子视图的缓存，存放在行视图的 tag 中
     */
    public static class ViewHolder {

        @SuppressWarnings("unchecked")
        public static <V extends View> V get(View view, int id) {
            // The row's tag must be either unset or this holder's SparseArray; any other tag fails
            // this cast.
            SparseArray<View> holder = (SparseArray<View>) view.getTag();
            if (holder == null) {
                holder = new SparseArray<>();
                view.setTag(holder);
            }
            View child = holder.get(id);
            // An id the row does not contain gives null, and null is not treated as a cache hit,
            // so that id is searched again on every call.
            if (child == null) {
                child = view.findViewById(id);
                holder.put(id, child);
            }
            return (V) child;
        }
    }
}
