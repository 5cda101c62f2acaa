/*
 * Serializable banner entry with a full image URL, an int goToType and a goToAddr string, all
 * private behind getters and setters. HomeBannerResult holds a list of these, and goToType reads 0
 * until it is set.
 */
package com.sj56.hfw.data.models.home.banner;

import java.io.Serializable;

public class HomeBannerBean implements Serializable {
    private String imageAllUrl;
    private int goToType;
    private String goToAddr;


    public String getImageAllUrl() {
        return imageAllUrl;
    }

    public void setImageAllUrl(String imageAllUrl) {
        this.imageAllUrl = imageAllUrl;
    }

    public int getGoToType() {
        return goToType;
    }

    public void setGoToType(int goToType) {
        this.goToType = goToType;
    }

    public String getGoToAddr() {
        return goToAddr;
    }

    public void setGoToAddr(String goToAddr) {
        this.goToAddr = goToAddr;
    }
}
