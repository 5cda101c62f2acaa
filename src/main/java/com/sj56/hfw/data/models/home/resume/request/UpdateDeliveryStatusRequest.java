/*
 * Carries the two values of a delivery status update: which delivered resume, and the opt code.
 */
package com.sj56.hfw.data.models.home.resume.request;

import java.io.Serializable;

public class UpdateDeliveryStatusRequest implements Serializable {
    private Integer deliveryResumeId;          //简历Id
    /**
     * No opt values are defined here; any Integer, or null, is accepted.
     */
    private Integer opt;

    public Integer getDeliveryResumeId() {
        return deliveryResumeId;
    }

    public void setDeliveryResumeId(Integer deliveryResumeId) {
        this.deliveryResumeId = deliveryResumeId;
    }

    public Integer getOpt() {
        return opt;
    }

    public void setOpt(Integer opt) {
        this.opt = opt;
    }
}
