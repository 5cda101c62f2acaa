/*
 * Request body holding a latitude and longitude as strings, set through write-only setters and
 * left null when unset.
 */
package com.sj56.hfw.data.models.hourly.website;

import java.io.Serializable;

public class ScopeDomainBody implements Serializable {
    private String latitude;
    private String longitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
