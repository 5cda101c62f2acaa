/*
 * Request body for one bill's detail, keyed by bill id together with user, project mark and
 * business marks. Unlike the other request bodies here it also has getters, so callers can read
 * back what they set.
 */
package com.sj56.hfw.data.models.bankcard.request;

import java.io.Serializable;
import java.util.List;

public class UserBillDetailRequest implements Serializable {

    /**
     * billId :
     * businessMarkList : [""]
     * projectMark :
     * userId : 0
     */

    private String billId;
    private List<String> businessMarkList;
    private String projectMark;
    /**
     * A boxed Integer, so it stays null until set rather than defaulting to 0.
     */
    private Integer userId;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public List<String> getBusinessMarkList() {
        return businessMarkList;
    }

    public void setBusinessMarkList(List<String> businessMarkList) {
        this.businessMarkList = businessMarkList;
    }

    public String getProjectMark() {
        return projectMark;
    }

    public void setProjectMark(String projectMark) {
        this.projectMark = projectMark;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
