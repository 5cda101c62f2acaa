/*
 * Mutable holder for one location attempt: the requesting page as an int, a success flag and the
 * coordinates as doubles, each with a getter and setter.
 */
package com.sj56.hfw.data.models.hourly.website;

import java.io.Serializable;

/**
 * 定位结果, posted to the page that asked for it (fromPage).
 */
public class CurrentGpsInfoBean implements Serializable {
    private int fromPage;
    /**
     * Coordinates default to 0.0, so a 0.0 pair alone does not mark a fix; locationSuccess, false
     * until set, says whether one was obtained.
     */
    private boolean locationSuccess;
    private double latitude;
    private double longitude;

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public boolean isLocationSuccess() {
        return locationSuccess;
    }

    public void setLocationSuccess(boolean locationSuccess) {
        this.locationSuccess = locationSuccess;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
