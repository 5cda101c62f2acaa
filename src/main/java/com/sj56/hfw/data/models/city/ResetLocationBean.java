/*
 * Mutable pair of an int code and a city name with getters and setters, so it can be filled in
 * code; code defaults to 0 and city to null.
 */
package com.sj56.hfw.data.models.city;

import java.io.Serializable;

public class ResetLocationBean implements Serializable {
    private int code;
    private String city;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
