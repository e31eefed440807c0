/*
 * Lists map search results, each row showing a place's name, its address when present, its
 * straight-line distance from a reference location, and a navigate button. The reference is the
 * location passed to the constructor or, failing that, the app-wide MyApplication.location. Bus
 * and subway line results show neither a distance nor a navigate button. Row taps go to onClickPoi
 * with the position and navigate taps go to onClickNavigation, both through one
 * OnSearchResultSelectListener.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.selvorio.MyApplication;
import com.selvorio.R;
import com.selvorio.model.PoiBean;
import com.selvorio.model.TypePoi;

import java.util.List;

/**
 * 地图搜索结果适配器类
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder> {

    private List<PoiBean> pois;
    private Context context;
    private OnSearchResultSelectListener selectListener;
    private PoiBean currentLocation;

    public void setOnSelectSearchResultListener(OnSearchResultSelectListener listener) {
        this.selectListener = listener;
    }

    public List<PoiBean> getPois() {
        return pois;
    }

    /**
     * While no list is held, the given reference is adopted as is, even if it is null. Otherwise
     * the current list is cleared and the data copied into it, so the list first handed over is
     * emptied and refilled rather than replaced. No notify call is made here.
     */
    public void setPois(List<PoiBean> data) {
        if (this.pois == null) {
            this.pois = data;
        } else {
            pois.clear();
            if (null != data) {
                this.pois.addAll(data);
            }
        }
    }

    public SearchResultAdapter(Context context, List<PoiBean> data, PoiBean currentLocation) {
        this.context = context;
        this.pois = data;
        this.currentLocation = currentLocation;
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_result_main, parent, false);
        return new SearchResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SearchResultViewHolder holder, int position) {
        // Reads the item through the holder's adapter position, which matches position during a
        // normal bind.
        final PoiBean poi = getPois().get(holder.getAdapterPosition());
        holder.nameView.setText(poi.getName());
        // An empty or missing address hides the line so the row closes up, and a non-empty one
        // shows it again on a recycled row.
        if (poi.getAddress() == null || poi.getAddress().isEmpty()) {
            holder.addressView.setVisibility(View.GONE);
        } else {
            holder.addressView.setVisibility(View.VISIBLE);
            holder.addressView.setText(poi.getAddress());
        }
        //计算两点距离
        if (currentLocation != null && (poi.getTypePoi() != TypePoi.BUS_LINE && poi.getTypePoi() != TypePoi.SUBWAY_LINE)) { //“公交路线”和“地铁路线”不需要显示距离
            // calculateLineDistance returns metres as a float, which is truncated here. For
            // example, 1500.7 becomes 1500 and is shown as "[1公里]" because integer division floors
            // 1500 / 1000 to 1. Likewise, 850.2 becomes "[850米]", and anything under one metre
            // hides the label.
            int distance = (int) AMapUtils.calculateLineDistance(
                    new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()),
                    new LatLng(poi.getLatitude(), poi.getLongitude())
            );
            holder.distanceView.setVisibility(View.VISIBLE);
            if (1000 > distance && distance > 0) {
                holder.distanceView.setText("[" + distance+ "米]");
            } else if (1000 <= distance) {
                holder.distanceView.setText("[" + (distance / 1000) + "公里]");
            } else {
                holder.distanceView.setVisibility(View.GONE);
            }
        } else if (MyApplication.location != null && (poi.getTypePoi() != TypePoi.BUS_LINE && poi.getTypePoi() != TypePoi.SUBWAY_LINE)) {
            int distance = (int) AMapUtils.calculateLineDistance(
                    new LatLng(MyApplication.location.getLatitude(), MyApplication.location.getLongitude()),
                    new LatLng(poi.getLatitude(), poi.getLongitude())
            );
            holder.distanceView.setVisibility(View.VISIBLE);
            if (1000 > distance && distance > 0) {
                holder.distanceView.setText("[" + distance + "米]");
            } else if (1000 <= distance) {
                holder.distanceView.setText("[" + (distance / 1000) + "公里]");
            } else {
                holder.distanceView.setVisibility(View.GONE);
            }
        } else {
            // With no reference location, or for a bus or subway line, the distance label is
            // hidden.
            holder.distanceView.setVisibility(View.GONE);
        }

        // Line results hide the navigate button; other results show it again, since a recycled row
        // may have had it hidden.
        if (poi.getTypePoi() == TypePoi.BUS_LINE || poi.getTypePoi() == TypePoi.SUBWAY_LINE) {
            holder.navigateView.setVisibility(View.GONE);
        } else {
            holder.navigateView.setVisibility(View.VISIBLE);
            holder.navigateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != selectListener) {
                        selectListener.onClickNavigation(poi);
                    }
                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != selectListener) {
                    // The position is read at tap time, so it reflects moves since the bind, while
                    // poi is the item captured at bind time.
                    selectListener.onClickPoi(holder.getAdapterPosition(), poi);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == pois ? 0 : pois.size();
    }

    public class SearchResultViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView addressView;
        TextView distanceView;
        TextView navigateView;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.text_name);
            addressView = itemView.findViewById(R.id.text_address);
            distanceView = itemView.findViewById(R.id.text_info);
            navigateView = itemView.findViewById(R.id.llDelete);
        }
    }

    public interface OnSearchResultSelectListener {

        /**
         * 选择了关联PoiBean数据
         * @param position 选择的位置
         */
        void onClickPoi (int position, PoiBean poi);

        /**
         * 选择了进入关联PoiBean的导航
         * @param poi 选择的Poi
         */
        void onClickNavigation (PoiBean poi);
    }
}
