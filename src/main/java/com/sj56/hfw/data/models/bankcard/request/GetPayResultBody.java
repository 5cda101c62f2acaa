/*
 * Request body for a payment-result lookup, carrying business marks, project mark, user id and pay
 * id. It has setters only, so its fields are read by whatever serializes it, and any field not set
 * stays null.
 */
package com.sj56.hfw.data.models.bankcard.request;

import java.io.Serializable;
import java.util.List;

public class GetPayResultBody implements Serializable {
    private List<String> businessMarkList;
    private String projectMark;
    private Integer userId;
    private Integer payId;

    public void setBusinessMarkList(List<String> businessMarkList) {
        this.businessMarkList = businessMarkList;
    }

    public void setProjectMark(String projectMark) {
        this.projectMark = projectMark;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setPayId(Integer payId) {
        this.payId = payId;
    }
}
