/*
 * Lists past route searches, one reused row per RouteHistoryBean showing its start and end names,
 * with two tap targets: the whole row and a close button. Both go to the same
 * RouteHistoryListener, the row to onHistoryItemClick and the button to onRouteHistoryDelete, and
 * the adapter itself changes no data.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvorio.R;
import com.selvorio.base.BaseListAdapter;
import com.selvorio.model.RouteHistoryBean;

import java.util.List;

/**
 * 线路查询历史适配器类
 */
public class RouteHistoryAdapter extends BaseListAdapter<RouteHistoryBean> {

    /**
     * Receives both row taps and delete taps, and while it is null both kinds of tap are ignored.
     */
    private RouteHistoryListener deleteListener; //删除线路查询历史的事件监听

    /**
     * 构造方法
     * @param context 上下文
     * @param data 数据集
     */
    public RouteHistoryAdapter(Context context, List<RouteHistoryBean> data) {
        super(context, data);
    }

    /**
     * 添加删除线路查询历史的事件监听
     * @param listener 事件监听
     */
    public void setOnRouteHistoryDeleteListener (RouteHistoryListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_route_history, parent, false);
        }

        LinearLayout llRoute = BaseListAdapter.ViewHolder.get(convertView, R.id.itemView);
        TextView tvStart = BaseListAdapter.ViewHolder.get(convertView, R.id.text_start);
        TextView tvEnd = BaseListAdapter.ViewHolder.get(convertView, R.id.text_end);
        ImageView btnDelete = BaseListAdapter.ViewHolder.get(convertView, R.id.btn_close);

        // The bean is fetched once at bind time and captured by both handlers, so a tap reports
        // the item this row showed when it was last bound, even if the data changed since without
        // a refresh.
        final RouteHistoryBean bean = getData().get(position);
        tvStart.setText(bean.getNameStart());
        tvEnd.setText(bean.getNameEnd());

        //点击历史列表
        llRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != deleteListener) {
                    deleteListener.onHistoryItemClick(bean);
                }
            }
        });

        //删除历史列表
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != deleteListener) {
                    deleteListener.onRouteHistoryDelete(bean);
                }
            }
        });
        return convertView;
    }

    /**
     * 删除线路查询历史的事件监听
     */
    public interface RouteHistoryListener {
        void onRouteHistoryDelete(RouteHistoryBean bean);
        void onHistoryItemClick(RouteHistoryBean bean);
    }
}
