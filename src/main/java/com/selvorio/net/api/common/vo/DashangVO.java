/*
 * Mutable tip record holding a nickname, a remark, a whole-yuan amount and a creation time.
 * getCreateTime returns the stored Date itself, so changing that object changes this record.
 */
package com.selvorio.net.api.common.vo;

import java.util.Date;

/**
 * 一条打赏记录，金额为整元。
 */
public class DashangVO {
    private String nickName;
    private String remark;
    /**
     * An int, so a tip cannot hold fractional yuan.
     */
    private int price;
    private Date createTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
