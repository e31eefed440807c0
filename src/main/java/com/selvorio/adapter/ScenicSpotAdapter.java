/*
 * Shows panorama spots in a RecyclerView, each with a title, a poster image loaded from a URL and
 * an optional VIP badge. The list can be replaced or added to, and every change redraws all rows.
 * The image URL prefix and the pay requirement are read from CacheUtils once, when the adapter is
 * built, so later config changes do not reach an existing adapter.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvorio.R;
import com.selvorio.net.api.CacheUtils;
import com.selvorio.net.api.common.vo.ScenicSpotVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 景区全景列表适配器
 */
public class ScenicSpotAdapter extends RecyclerView.Adapter {

    private List<ScenicSpotVO> spotList;


    private String defaultPrefix = "https://cdn.example/static/mapvr/";
    /**
     * Looked up under the mapvr_image_url_prefix config key with defaultPrefix as the fallback, so
     * defaultPrefix must be assigned first, which the order of the field declarations ensures.
     */
    private String imagePrefix = CacheUtils.getConfig("mapvr_image_url_prefix",defaultPrefix);
    private OnItemClickListener itemClickListener;
    private boolean needPay = CacheUtils.isNeedPay();

    public ScenicSpotAdapter(Context context) {
    }

    public ScenicSpotAdapter setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

        return this;
    }

    /**
     * 设置景区列表
     * @param spotList
     */
    public void setSpotList(List<ScenicSpotVO> spotList) {
        this.spotList = spotList;
        notifyDataSetChanged();
    }

    public List<ScenicSpotVO> getSpotList() {
        return spotList;
    }

    /**
     * 追加景区列表
     * @param spotList
     */
    public void addSpotList(List<ScenicSpotVO> spotList) {
        // A null or empty batch is ignored, with no redraw. Otherwise the batch goes into the held
        // list itself, the same object passed to setSpotList, so the caller's list grows too.
        if(spotList == null || spotList.isEmpty()) return;
        if(this.spotList == null){
            this.spotList = new ArrayList<>();
        }
        this.spotList.addAll(spotList);
        notifyDataSetChanged();
    }

    public static class ScenicSpotViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private SimpleDraweeView posterView;
        private ImageView vipView;
        private View itemLayout;
        private View backgroundView;

        public ScenicSpotViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_name);
            posterView = itemView.findViewById(R.id.iv_icon);
            vipView = itemView.findViewById(R.id.ivVip);
            itemLayout = itemView.findViewById(R.id.item_layout);
            backgroundView = itemView.findViewById(R.id.llBackground);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSpotViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSpotViewHolder((ScenicSpotViewHolder)holder,position);
    }

    public ScenicSpotViewHolder createSpotViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panorama,parent,false);

        return new ScenicSpotViewHolder(v);
    }

    public void bindSpotViewHolder(@NonNull ScenicSpotViewHolder holder, int position) {
        ScenicSpotVO spot = spotList.get(position);
        holder.titleView.setText(spot.getTitle());

        // The poster URL is the prefix followed by the spot's poster path, with no separator added
        // between them.
        holder.posterView.setImageURI(imagePrefix+spot.getPoster());
        // The badge shows only when payment is required and the spot is VIP; INVISIBLE keeps the
        // badge's space in the layout.
        holder.vipView.setVisibility(needPay&&spot.isVip()?View.VISIBLE:View.INVISIBLE);

        // Only the background view reacts to taps, not the whole row, and the lambda captures this
        // row's spot.
        holder.backgroundView.setOnClickListener(v->onSpotClick(spot,v));
    }

    private void onSpotClick(ScenicSpotVO spot,View v){
        if(itemClickListener!=null){
            itemClickListener.onItemClick(spot);
        }
    }

    @Override
    public int getItemCount() {
        return spotList == null ? 0 : spotList.size();
    }

    public interface OnItemClickListener{
        void onItemClick(ScenicSpotVO spot);
    }
}
