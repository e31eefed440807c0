/*
 * RecyclerView adapter base that keeps an untyped data list for the item count and declares holder
 * creation and binding hooks for subclasses. RecyclerHolder exposes the item view and reuses
 * BaseListAdapter's tag-based child cache.
 */
package com.selvorio.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 适配器基类：持有数据列表，子类实现 onCreateHolder / onBindHolder
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List data;

    public BaseRecyclerAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    public List getData() {
        return data;
    }

    public abstract RecyclerHolder onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(RecyclerHolder holder, int position);

    @Override
    public int getItemCount() {
        // A null list means no items.
        return data == null ? 0 : data.size();
    }

    /**
     * 通用的 ViewHolder，子视图缓存同 BaseListAdapter.ViewHolder
     */
    public static class RecyclerHolder extends RecyclerView.ViewHolder {

        public RecyclerHolder(View itemView) {
            super(itemView);
        }

        public View getConvertView() {
            return itemView;
        }

        public static <V extends View> V get(View view, int id) {
            // The cache is stored in the view's tag, so nothing else may set a tag on that view.
            return BaseListAdapter.ViewHolder.get(view, id);
        }
    }
}
