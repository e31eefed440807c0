/*
 * ListView that acts as its own scroll listener and calls the load-more listener once when the
 * last row comes into view. The loading flag blocks repeat calls during the scroll events that
 * follow, and only setCanLoad clears it. The caller must therefore call setCanLoad after every
 * load, whether it succeeds or fails, or loading stops for good.
 */
package com.selvorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 滚动到最后一项时加载下一页的 ListView。加载开始后不再重复触发，直到调用方用 setCanLoad 说明结果
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadMoreListener loadMoreListener;
    /**
     * Stays false until setCanLoad(true), so nothing loads before the caller says a next page
     * exists.
     */
    private boolean canLoad;
    private boolean loading;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** 是否还有下一页；每次拿到结果后调用，同时结束本次加载 */
    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
        this.loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty list never counts as reaching the end. With 20 rows, a first visible row of 12
        // and 8 visible rows gives 20, which triggers a load.
        boolean lastVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (lastVisible && canLoad && !loading && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
