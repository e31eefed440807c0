/*
 * Mutable panorama entry with a title, a poster path and a VIP flag; these stay null or false
 * until their setters run.
 */
package com.selvorio.net.api.common.vo;

/**
 * 景区全景：标题、海报路径（拼在配置的图片前缀后）、是否 VIP。
 */
public class ScenicSpotVO {
    private String title;
    private String poster;
    private boolean vip;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
