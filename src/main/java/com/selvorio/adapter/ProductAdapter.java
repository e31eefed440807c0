/*
 * Displays products as selectable cards and tracks which one is selected. Selection is held in two
 * places: the selectedProduct field and each ProductVO's checked flag. A card tap clears every
 * flag, marks the tapped product and redraws all rows. Binding reads the flag to set the checkbox,
 * the card's selected state and the color of the feature text. Each card also lists the product's
 * features, one line per feature, built by describeFeature.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.R;
import com.selvorio.net.api.Linq;
import com.selvorio.net.api.common.vo.ProductFeatureVO;
import com.selvorio.net.api.common.vo.ProductVO;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProductVO> productList;
    private Context context;
    private ProductVO selectedProduct;

    public ProductAdapter(Context context) {
        this.context = context;
    }

    public ProductVO getSelectedProduct() {
        return selectedProduct;
    }

    /**
     * Marks the given product checked but neither clears other products' flags nor refreshes the
     * list; null just clears the field and touches no flags.
     */
    public ProductAdapter setSelectedProduct(ProductVO product) {
        this.selectedProduct = product;
        if(selectedProduct!=null)
            this.selectedProduct.setChecked(true);
        return this;
    }

    /**
     * Replacing the list redraws every row, and the selected field is kept even when that product
     * is not in the new list.
     */
    public ProductAdapter setProductList(List<ProductVO> productList) {
        this.productList = productList;
        notifyDataSetChanged();
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_common_product,parent,false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder vh = (ProductViewHolder) holder;
        ProductVO product = productList.get(position);

        vh.nameView.setText(product.getName());
        vh.descView.setText(product.getDescription());
        // The old price is shown with no unit suffix, while the current price gets 元 appended.
        vh.oldPriceView.setText(String.valueOf(product.getOldPrice()));
        vh.currentPriceView.setText(product.getPrice()+"元");

        // Checked cards get white text and the others a darker color, set on every bind so
        // recycled cards follow the flag.
        vh.featuresView.setTextColor(product.isChecked()?context.getResources().getColor(R.color.white):context.getResources().getColor(R.color.black_light));
        vh.featuresView.setText(buildFeaturesText(product));

        vh.checkBox.setChecked(product.isChecked());
        vh.wrapperLayout.setSelected(product.isChecked());
    }

    @Override
    public int getItemCount() {
        return this.productList==null? 0 :this.productList.size();
    }

    private String buildFeaturesText(ProductVO product){
        return Linq.of(product.getProductFeatures()).map((c)->describeFeature(c)).join("\n");
    }

    /**
     * Starts from the feature's description, then adds the amount note and the expiry note, with
     * its length and unit, for each limit that applies. With neither limit the description is
     * dropped and the fixed 永久会员 label is returned. With only an amount limit the result is the
     * description, a comma and the amount text.
     */
    private static String describeFeature(ProductFeatureVO featureVO){
        StringBuilder text = new StringBuilder();
        text.append(featureVO.getFeature().getDesc());

        if(featureVO.isLimitAmount()){
            text.append(", " + featureVO.getAmountDesc());
        }

        if(featureVO.isLimitExpireTime()){
            text.append("，有效期" + featureVO.getExpireLength() + featureVO.getExpireUnit().getDesc());
        }

        return featureVO.isLimitAmount() || featureVO.isLimitExpireTime() ? text.toString() : "永久会员";
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        /**复选框*/
        private CheckBox checkBox;
        private  ConstraintLayout wrapperLayout;
        /**商品描述*/
        private TextView descView;

        /**特性*/
        private TextView featuresView;
        /**商品名称*/
        private TextView nameView;
        /**旧价格   */
        private TextView oldPriceView;
        /**当前价格*/
        private TextView currentPriceView;


        public ProductViewHolder(View itemView) {
            super(itemView);
            this.wrapperLayout = itemView.findViewById(R.id.ll_product_wrapper);
            this.checkBox = itemView.findViewById(R.id.rb_product_item);
            this.descView = itemView.findViewById(R.id.tv_product_desc);
            this.featuresView = itemView.findViewById(R.id.tv_product_features);
            this.nameView = itemView.findViewById(R.id.tv_product_name);
            this.oldPriceView = itemView.findViewById(R.id.tv_old_price);
            this.currentPriceView = itemView.findViewById(R.id.tv_current_price);

            if(!itemView.hasOnClickListeners()){
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if(getAdapterPosition()<0) return;

            // Clearing first keeps at most one product checked; notifyDataSetChanged then rebinds
            // every card, because both the old and the new selection change.
            clearChecked();

            selectedProduct = productList.get(getAdapterPosition());
            selectedProduct.setChecked(true);
            notifyDataSetChanged();
        }
    }

    private void clearChecked(){
        if(productList!=null){
            for (ProductVO c:productList){
                c.setChecked(false);
            }
        }
    }
}
