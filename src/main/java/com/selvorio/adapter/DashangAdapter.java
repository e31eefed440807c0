/*
 * Lists tip amount options in a RecyclerView, binding each ProductVO to a tile that shows its
 * whole-number price. The final item is kept as an invisible placeholder that cannot be clicked.
 * Tapping a tile passes the product to the item listener and its price, as a float, to the
 * change-money listener. The highlighted tile follows each product's checked flag, which this
 * adapter reads but never sets.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.R;
import com.selvorio.net.api.common.vo.ProductVO;

import java.util.List;

public class DashangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<ProductVO> productList;
    private Context context;

    private OnItemClickListener itemClickListener  ;
    private OnChangeMoneyListener changeMoneyListener ;
    private boolean clicked = false;

    public DashangAdapter(Context context, List<ProductVO> productList) {
        this.context = context;
        this.productList = productList;
    }

    public DashangAdapter setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

        return  this;
    }

    public DashangAdapter setChangeMoneyListener(OnChangeMoneyListener changeMoneyListener) {
        this.changeMoneyListener = changeMoneyListener;
        return this;
    }

    public List<ProductVO> getProductList() {
        return productList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_dashang,parent,false);

        return new DashangViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DashangViewHolder vh = (DashangViewHolder) holder;
        ProductVO product = productList.get(position);

        // A new listener is attached on every bind so that it captures the product at this
        // position.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked = false;
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(product);
                }

                // The price goes through its string form, so a price that prints as 6.0 reaches
                // the listener as 6.0f.
                if(changeMoneyListener != null)
                    changeMoneyListener.onChangeMoney(Float.valueOf(product.getPrice().toString()));
            }
        });

        // The last position is hidden with INVISIBLE, so it still takes up its space in the
        // layout.
        vh.itemView.setVisibility(position==getItemCount()-1?View.INVISIBLE:View.VISIBLE);
        // This must come after setOnClickListener, which makes a view clickable again; in the
        // reverse order the hidden last tile would still take taps.
        vh.itemView.setClickable(position!=getItemCount()-1);


        vh.itemView.setSelected(product.isChecked());
        // Checked tiles use a fixed red for both texts and unchecked ones use white, and this is
        // set on every bind so recycled holders do not keep an old color.
        vh.yuanView.setTextColor(product.isChecked()?Color.parseColor("#CC0000"):context.getResources().getColor(R.color.white));
        vh.dashangView.setTextColor(product.isChecked()?Color.parseColor("#CC0000"):context.getResources().getColor(R.color.white));
        if(position!=getItemCount()-1) {
            // Drops the fraction by cutting at the first '.', so a price that prints as 6.00 shows
            // 6; the price text is expected to contain a point.
            String tmp = String.valueOf(product.getPrice());
            vh.dashangView.setText(tmp.substring(0, tmp.indexOf(".")));
        }
    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    public class DashangViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout itemView;
        private TextView dashangView;
        private TextView yuanView;

        public DashangViewHolder(View itemView) {
            super(itemView);

            dashangView = itemView.findViewById(R.id.tvDashang);
            this.itemView = itemView.findViewById(R.id.itemView);
            yuanView = itemView.findViewById(R.id.tvYuan);

        }

    }

    public  interface OnItemClickListener{
        public  void onItemClick(ProductVO product);
    }

    public  interface  OnChangeMoneyListener{
        public void onChangeMoney(float money);
    }
}
