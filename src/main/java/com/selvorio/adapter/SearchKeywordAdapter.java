/*
 * Renders the map search screen's keyword shortcuts, each item a keyword text paired by position
 * with a fixed icon and text color. A tapped item's position is reported through an
 * OnPositionClickListener. The framework callbacks forward to BaseRecyclerAdapter's onCreateHolder
 * and onBindHolder.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.R;
import com.selvorio.base.BaseRecyclerAdapter;
import com.selvorio.base.OnPositionClickListener;

import java.util.List;

/**
 * 地图搜索界面关键词搜索适配器类
 */
public class SearchKeywordAdapter extends BaseRecyclerAdapter {

    private OnPositionClickListener keywordClickListener;
    /**
     * Runs parallel to colorResIds: item n takes the n-th icon and the n-th color. Both arrays
     * hold twelve entries, so the data can have at most twelve items before the lookups go out of
     * range.
     */
    private int[] iconResIds = {R.drawable.ic_restaurant_menu , R.drawable.ic_search_see, R.drawable.ic_search_hotel, R.drawable.ic_search_hospital, R.drawable.ic_search_convenience_store,
                R.drawable.ic_search_mall, R.drawable.ic_search_grocery_store , R.drawable.ic_search_parking_black, R.drawable.ic_search_gas_station,
                R.drawable.ic_search_bus, R.drawable.ic_search_subway, R.drawable.ic_search_movies};
    private int[] colorResIds = {R.color.search1, R.color.search2, R.color.search3, R.color.search4, R.color.search5,
                R.color.search6, R.color.search7, R.color.search8, R.color.search9, R.color.search10, R.color.search11, R.color.search12};

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindHolder((BaseRecyclerAdapter.RecyclerHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    public SearchKeywordAdapter(Context context, List data) {
        super(context, data);
    }

    public SearchKeywordAdapter setOnKeywordClickListener(OnPositionClickListener keywordClickListener) {
        this.keywordClickListener = keywordClickListener;
        return this;
    }

    @Override
    public BaseRecyclerAdapter.RecyclerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_key, parent, false);
        return new BaseRecyclerAdapter.RecyclerHolder(view);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, final int position) {
        //listener
        holder.getConvertView().setOnClickListener(view -> onKeywordClick(position, view));
        //setData
        TextView keywordView = BaseRecyclerAdapter.RecyclerHolder.get(holder.getConvertView(), R.id.text_keyword);
        // Items in the raw data list are cast to CharSequence, so each must be a String or another
        // CharSequence.
        keywordView.setText((CharSequence) getData().get(position));
        Drawable drawable = getContext().getResources().getDrawable(iconResIds[position]);
        // setCompoundDrawables does not size the drawable, so its bounds are first set to its
        // minimum size; without this it would be drawn with empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        keywordView.setCompoundDrawables(drawable, null, null, null);
        keywordView.setTextColor(getContext().getResources().getColor(colorResIds[position]));
    }

    private void onKeywordClick(int position, View view) {
        if (null != keywordClickListener) {
            keywordClickListener.onItemClick(position);
        }
    }
}
