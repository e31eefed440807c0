/*
 * Binds search-result POIs to list rows: the name, an optional address, a distance label, and a
 * navigate button that reports the tapped POI through OnSelectPoiListener. The adapter owns its
 * list; setPois and appendPois change it in place, and the caller refreshes the rows afterwards.
 * Distance is measured from the nearby POI given at construction or, when that is null, from
 * MyApplication.myLocation at bind time.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.selvorio.MyApplication;
import com.selvorio.R;
import com.selvorio.base.BaseListAdapter;
import com.selvorio.model.PoiBean;
import com.selvorio.model.TypePoi;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表（ListView）。每行：名称、地址、到周边起点（没有时到当前位置）的距离、导航按钮；
 * 公交和地铁线路不显示距离和导航按钮。规则同 SearchResultAdapter
 */
public class PoiListAdapter extends BaseListAdapter<PoiBean> {

    /**
     * When false, no row shows the navigate button.
     */
    private final boolean showNavigate;
    /**
     * Fixed origin for distances; when it is null, each bind reads the current location instead.
     */
    private final PoiBean nearby;
    private OnSelectPoiListener selectPoiListener;

    /**
     * 结果复制到自己的列表里，调用方之后改动自己的列表不影响这里
     */
    public PoiListAdapter(Context context, List<PoiBean> data, boolean showNavigate, PoiBean nearby) {
        // A null data gives an empty list, so getCount and getView never start from a null list.
        super(context, data == null ? new ArrayList<>() : new ArrayList<>(data));
        this.showNavigate = showNavigate;
        this.nearby = nearby;
    }

    public void setOnSelectPoiListener(OnSelectPoiListener listener) {
        this.selectPoiListener = listener;
    }

    public ArrayList<PoiBean> getAllPois() {
        // Returns the adapter's own list, not a copy, so changes made to it show up in the rows.
        return (ArrayList<PoiBean>) getList();
    }

    /** 换成 data；不刷新界面 */
    public void setPois(List<PoiBean> data) {
        // Clears and refills the same list object, so a list obtained earlier from getAllPois sees
        // the new items.
        getList().clear();
        if (data != null) {
            getList().addAll(data);
        }
    }

    /** 追加下一页；不刷新界面 */
    public void appendPois(List<PoiBean> data) {
        if (data != null) {
            getList().addAll(data);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so every branch below sets visibility explicitly and a recycled row
        // never keeps the previous item's state.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_search_result_main, parent, false);
        }
        // ViewHolder.get caches each lookup in the row's tag, so findViewById runs once per row
        // view and id.
        TextView nameView = ViewHolder.get(convertView, R.id.text_name);
        TextView addressView = ViewHolder.get(convertView, R.id.text_address);
        TextView distanceView = ViewHolder.get(convertView, R.id.text_info);
        TextView navigateView = ViewHolder.get(convertView, R.id.llDelete);

        final PoiBean poi = getList().get(position);
        nameView.setText(poi.getName());
        if (poi.getAddress() == null || poi.getAddress().isEmpty()) {
            addressView.setVisibility(View.GONE);
        } else {
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(poi.getAddress());
        }

        // Bus and subway lines skip both the distance label and the navigate button.
        boolean line = poi.getTypePoi() == TypePoi.BUS_LINE || poi.getTypePoi() == TypePoi.SUBWAY_LINE;
        // 距离从周边起点算，没有时从当前位置算
        PoiBean from = nearby != null ? nearby : MyApplication.myLocation;
        // Stays 0 when there is no origin or the item is a line, and 0 hides the label.
        int distance = 0;
        if (from != null && !line) {
            // The float metres are truncated, so any distance under 1 m becomes 0 and hides the
            // label.
            distance = (int) AMapUtils.calculateLineDistance(
                    new LatLng(from.getLatitude(), from.getLongitude()),
                    new LatLng(poi.getLatitude(), poi.getLongitude()));
        }
        // 1 到 999 米按米显示，1000 米起按整公里（向下取整）显示，0 不显示
        if (distance >= 1000) {
            distanceView.setVisibility(View.VISIBLE);
            // Example: 2750 m gives 2750 / 1000 = 2, shown as "[2公里]"; 999 m is shown as "[999米]".
            distanceView.setText("[" + (distance / 1000) + "公里]");
        } else if (distance > 0) {
            distanceView.setVisibility(View.VISIBLE);
            distanceView.setText("[" + distance + "米]");
        } else {
            distanceView.setVisibility(View.GONE);
        }

        if (showNavigate && !line) {
            navigateView.setVisibility(View.VISIBLE);
            navigateView.setText("导航");
            // The listener is read when the button is clicked, so a listener set after binding
            // still receives the click; with none set, the click does nothing.
            navigateView.setOnClickListener(v -> {
                if (selectPoiListener != null) {
                    selectPoiListener.setPoiEnd(poi);
                }
            });
        } else {
            navigateView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Receives the POI whose navigate button was tapped.
     */
    public interface OnSelectPoiListener {
        void setPoiEnd(PoiBean poiBean);
    }
}
