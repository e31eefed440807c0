/*
 * Shows saved places in a RecyclerView with their name and address. Taps go to one action listener
 * in two kinds: a tap on the delete area asks to delete that place, and a tap elsewhere on the row
 * asks to use it as the route end. The holder is the listener for both and tells the taps apart by
 * view id. Each callback gets the PoiBean looked up from the current list at click time.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.R;
import com.selvorio.model.PoiBean;

import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private List<PoiBean> poiList;
    private Context context;

    private OnFavoriteActionListener actionListener;

    public FavoriteAdapter setActionListener(OnFavoriteActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public FavoriteAdapter(Context context, List<PoiBean> poiBeans) {
        this.context = context;
        this.poiList = poiBeans;
    }

    /**
     * Swaps the backing list without calling notifyDataSetChanged, so the caller must refresh the
     * view.
     */
    public FavoriteAdapter setPoiList(List<PoiBean> poiList) {
        this.poiList = poiList;
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_favorite,parent,false);

        return new FavoriteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;
        PoiBean poiBean = poiList.get(position);
        viewHolder.nameView.setText(poiBean.getName());
        viewHolder.addressView.setText(poiBean.getAddress());
    }

    @Override
    public int getItemCount() {
        return poiList == null ? 0 : poiList.size();
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView nameView;
        private TextView addressView;
        private LinearLayout deleteView;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.text_name);
            this.addressView = itemView.findViewById(R.id.text_address);
            this.deleteView = itemView.findViewById(R.id.llDelete);

            if(!itemView.hasOnClickListeners()){
                itemView.setOnClickListener(this);
            }

            // The delete area always gets this listener, while the row keeps any listener it
            // already has.
            deleteView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

            // Skips clicks on holders that have no valid adapter position, such as one that is
            // being removed.
            if(getAdapterPosition()<0) return;

            if(v.getId() == R.id.llDelete){
                if(actionListener!= null){
                    actionListener.onDelete(poiList.get(getAdapterPosition()));
                }
            }else {
                if(actionListener!=null){
                    actionListener.setPoiEnd(poiList.get(getAdapterPosition()));
                }
            }
        }
    }

    public interface OnFavoriteActionListener {
        public void onDelete(PoiBean bean);
        public void setPoiEnd(PoiBean bean);
    }

}
