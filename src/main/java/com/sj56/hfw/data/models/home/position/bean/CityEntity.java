/*
 * One city entry with its index letter, area code and area name, all strings. Unlike the response
 * types, it has setters, so entries can be built or changed in code as well as read from a
 * response.
 */
package com.sj56.hfw.data.models.home.position.bean;

import java.io.Serializable;

public class CityEntity implements Serializable {
    /**
     * 首字母
     */
    private String key;
    private String areaCode;
    private String areaName;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
