/*
 * Mutable product record with a name, a description, a current and a previous price, the features
 * it grants, and a checked flag for selection.
 */
package com.selvorio.net.api.common.vo;

import java.util.List;

/**
 * 商品（会员套餐、打赏金额）。价格以元计，带小数位显示，如 12.0。
 */
public class ProductVO {
    private String name;
    private String description;
    /**
     * A boxed Double, so it can be null, and unboxing a null price into a double throws
     * NullPointerException; oldPrice behaves the same way.
     */
    private Double price;
    private Double oldPrice;
    private List<ProductFeatureVO> productFeatures;
    /**
     * Defaults to false until setChecked is called.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(Double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    public void setProductFeatures(List<ProductFeatureVO> productFeatures) {
        this.productFeatures = productFeatures;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
