/*
 * Shows city names in a RecyclerView from one of two data sources, a city-code list or a realtime
 * city list, and holds only one of them at a time. Each setter stores its list and drops the
 * other. Binding and counting read whichever list is non-null, preferring the city-code list.
 * Clicks reach a dialog listener as adapter positions, so the caller must index into the list it
 * supplied.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.R;
import com.selvorio.dialog.CitySelectDialog;
import com.selvorio.model.CityBean;
import com.selvorio.model.CityCodeBean;

import java.util.List;

public class CityCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CityCodeBean.CitylistBean> cityCodeList;
    private List<CityBean.DataBean.AllRealtimeCityBean> cityList;
    private Context context;

    private CitySelectDialog.OnItemClickListener itemClickListener;

    public CityCodeAdapter setItemClickListener(CitySelectDialog.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public CityCodeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Neither setter calls notifyDataSetChanged, so the caller must refresh the view after
     * switching lists.
     */
    public CityCodeAdapter setCityCodeList(List<CityCodeBean.CitylistBean> cityCodeList) {
        this.cityCodeList = cityCodeList;
        this.cityList = null;
        return this;
    }

    public CityCodeAdapter setCityList(List<CityBean.DataBean.AllRealtimeCityBean> cityList) {
        this.cityList = cityList;
        this.cityCodeList = null;
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_code, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CityViewHolder viewHolder = (CityViewHolder) holder;

        viewHolder.cityNameView.setText(this.cityCodeList == null ? cityList.get(position).getCityName() :cityCodeList.get(position).getCityname());
    }

    @Override
    public int getItemCount() {
        // Returns 0 when neither list is set, for example before any setter is called.
        return cityCodeList == null ? (cityList == null ? 0 : cityList.size()) : cityCodeList.size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView cityNameView;

        public CityViewHolder(View itemView) {
            super(itemView);

            cityNameView = itemView.findViewById(R.id.tvCityName);

            // Installs this holder as the listener only when the inflated row has none yet, so a
            // listener already on the row is kept.
            if(!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {

            // A negative position means the holder is not bound to an item, for example during a
            // pending layout update, so the click is dropped.
            if(getAdapterPosition()<0) return;

            if(itemClickListener!=null)
                itemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
