package com.selvorio.base;

import android.content.Context;
import android.util.SparseArray;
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
        return data == null ? 0 : data.size();
    }

    /**
     * 通用的 ViewHolder，子视图缓存在 holder 里
     */
    public static class RecyclerHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> views = new SparseArray<>();

        public RecyclerHolder(View itemView) {
            super(itemView);
            itemView.setTag(views);
        }

        public View getConvertView() {
            return itemView;
        }

        @SuppressWarnings("unchecked")
        public static <V extends View> V get(View view, int id) {
            SparseArray<View> views = (SparseArray<View>) view.getTag();
            if (views == null) {
                views = new SparseArray<>();
                view.setTag(views);
            }
            View child = views.get(id);
            if (child == null) {
                child = view.findViewById(id);
                views.put(id, child);
            }
            return (V) child;
        }
    }
}
