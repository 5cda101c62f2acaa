/*
 * Holds the app type, last login city and a picked name as a plain request body. It has a getter
 * and setter for each field, and a null Integer app type means it was never set.
 */
package com.sj56.hfw.data.models.home.position.request;

public class UserDataRequest {
    private Integer appType;
    private String lastLoginCity;
    private String wxPickName;

    public Integer getAppType() {
        return appType;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public String getLastLoginCity() {
        return lastLoginCity;
    }

    public void setLastLoginCity(String lastLoginCity) {
        this.lastLoginCity = lastLoginCity;
    }

    public String getWxPickName() {
        return wxPickName;
    }

    public void setWxPickName(String wxPickName) {
        this.wxPickName = wxPickName;
    }
}
