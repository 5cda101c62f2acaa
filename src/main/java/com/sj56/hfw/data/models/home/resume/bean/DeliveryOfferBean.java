/*
 * Read-only offer details nested in a delivery detail: an int status, a report time kept as a
 * string, the materials needed, and a contact name and phone. The status reads 0 when absent.
 */
package com.sj56.hfw.data.models.home.resume.bean;

import java.io.Serializable;

public class DeliveryOfferBean implements Serializable {
    private int status;
    private String reportTime;
    private String material;
    private String contactName;
    private String contactPhone;

    public int getStatus() {
        return status;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getMaterial() {
        return material;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }
}
