/*
 * Mutable description of one feature a product grants, with separate switches for a usage-count
 * limit and a time limit. When neither switch is set, the description of the limits no longer
 * applies.
 */
package com.selvorio.net.api.common.vo;

import com.selvorio.net.api.constants.ExpireUnitEnum;
import com.selvorio.net.api.constants.FeatureEnum;

/**
 * 商品包含的一项功能：次数限制和有效期限制都没有时为永久。
 */
public class ProductFeatureVO {
    private FeatureEnum feature;
    private boolean limitAmount;
    /**
     * Free text describing the count limit; the class holds no numeric count.
     */
    private String amountDesc;
    private boolean limitExpireTime;
    /**
     * Counts units of expireUnit: 3 with MONTH means three months, and that unit's getDesc gives
     * 月.
     */
    private int expireLength;
    /**
     * Null until set, as is the feature field, so check before calling getDesc.
     */
    private ExpireUnitEnum expireUnit;

    public FeatureEnum getFeature() {
        return feature;
    }

    public void setFeature(FeatureEnum feature) {
        this.feature = feature;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(boolean limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public void setAmountDesc(String amountDesc) {
        this.amountDesc = amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public void setLimitExpireTime(boolean limitExpireTime) {
        this.limitExpireTime = limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public void setExpireLength(int expireLength) {
        this.expireLength = expireLength;
    }

    public ExpireUnitEnum getExpireUnit() {
        return expireUnit;
    }

    public void setExpireUnit(ExpireUnitEnum expireUnit) {
        this.expireUnit = expireUnit;
    }
}
