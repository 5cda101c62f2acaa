/*
 * Request body recording one position: latitude and longitude as strings, a device and a project
 * string, and an int user id, all set through write-only setters.
 */
package com.sj56.hfw.data.models.hourly.website;

import java.io.Serializable;

public class AddGPSRecordBody implements Serializable {
    private String latitude;
    private String longitude;
    private String device;
    private String project;
    /**
     * An int, so it is 0 when unset.
     */
    private int userId;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
