/*
 * Lists navigation-history points of interest, one reused row per PoiBean showing its name and a
 * close button. A tapped close button's item goes to the one listener set through
 * setOnNavigationHistoryDeleteListener, and nothing is removed from the data here.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvorio.R;
import com.selvorio.base.BaseListAdapter;
import com.selvorio.model.PoiBean;

import java.util.List;

/**
 * 导航历史Poi列表适配器类
 */

public class NavigationHistoryAdapter extends BaseListAdapter<PoiBean> {
    private NavigationHistoryDeleteListener deleteListener; //删除导航历史Poi的事件监听

    /**
     * 构造方法
     * @param context 上下文
     * @param data 数据集
     */
    public NavigationHistoryAdapter(Context context, List<PoiBean> data) {
        super(context, data);
    }

    /**
     * 添加删除导航历史Poi的事件监听
     * @param listener 事件监听
     */
    public void setOnNavigationHistoryDeleteListener (NavigationHistoryDeleteListener listener) {
        this.deleteListener = listener;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when no recycled row is passed in.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_search_navigation, parent, false);
        }
        TextView tvTitle = BaseListAdapter.ViewHolder.get(convertView, R.id.text_start);
        ImageView imgBtnDelete = BaseListAdapter.ViewHolder.get(convertView, R.id.btn_close);

        tvTitle.setText(getData().get(position).getName());
        // The handler is set again on every bind, so a recycled row reports its current position,
        // and the item is read from the data only when the tap happens.
        imgBtnDelete.setOnClickListener(view -> onDeleteClick(position, view));
        return convertView;
    }

    private void onDeleteClick(int position, View view) {
        // With no listener registered, the tap is ignored.
        if (null != deleteListener) {
            deleteListener.onNavigationHistoryDelete(getData().get(position));
        }
    }

    public interface NavigationHistoryDeleteListener {
        void onNavigationHistoryDelete(PoiBean bean);
    }
}
