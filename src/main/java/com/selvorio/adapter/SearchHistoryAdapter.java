/*
 * Shows recent search terms, one reused row per string with a close button, and passes a tapped
 * row's term to a SearchHistoryDeleteListener set through setOnSearchHistoryDeleteListener. No
 * data is removed here.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvorio.R;
import com.selvorio.base.BaseListAdapter;

import java.util.List;

/**
 * 搜索界面历史记录适配器类
 */
public class SearchHistoryAdapter extends BaseListAdapter<String> {

    private SearchHistoryDeleteListener deleteListener; //删除搜索历史的事件监听

    /**
     * 构造方法
     * @param context 上下文
     * @param data 数据集
     */
    public SearchHistoryAdapter(Context context, List<String> data) {
        super(context, data);
    }

    /**
     * 添加删除搜索历史的事件监听
     * @param listener 事件监听
     */
    public void setOnSearchHistoryDeleteListener (SearchHistoryDeleteListener listener) {
        this.deleteListener = listener;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_search_history, parent, false);
        }
        TextView tvTitle = BaseListAdapter.ViewHolder.get(convertView, R.id.text_start);
        ImageView imgBtnDelete = BaseListAdapter.ViewHolder.get(convertView, R.id.btn_close);

        tvTitle.setText(getData().get(position));
        // A fresh handler is set on every call, replacing the one a recycled row held, so the tap
        // reports this row's position.
        imgBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != deleteListener) {
                    // The term is read from the data when the tap happens, using the position
                    // captured at bind time; with no listener, the tap is ignored.
                    deleteListener.onSearchHistoryDelete(getData().get(position));
                }
            }
        });
        return convertView;
    }

    public interface SearchHistoryDeleteListener {
        void onSearchHistoryDelete(String title);
    }
}
