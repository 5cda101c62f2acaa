/*
 * Parameters for one logged hourly action: a status, an error, a calculated and a fixed distance,
 * and the user's and the store's coordinates, all as strings set through write-only setters.
 */
package com.sj56.hfw.data.models.user;

import java.io.Serializable;

public class LogActionHourlyParamsBean implements Serializable {
    private String status;
    private String error;
    /**
     * Distances are strings too, so their unit and format are whatever the caller writes in.
     */
    private String calculateDistance;
    private String fixedDistance;
    private String latitude;
    private String longitude;
    /**
     * These two fields and their setters keep snake_case names, unlike the camelCase fields above.
     */
    private String store_latitude;
    private String store_longitude;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setCalculateDistance(String calculateDistance) {
        this.calculateDistance = calculateDistance;
    }

    public void setFixedDistance(String fixedDistance) {
        this.fixedDistance = fixedDistance;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setStore_latitude(String store_latitude) {
        this.store_latitude = store_latitude;
    }

    public void setStore_longitude(String store_longitude) {
        this.store_longitude = store_longitude;
    }
}
