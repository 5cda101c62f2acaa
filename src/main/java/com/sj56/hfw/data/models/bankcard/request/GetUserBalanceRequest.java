/*
 * Request body for a balance lookup by user, project mark and business marks. It has setters only,
 * and each field is an object type, so anything not set stays null.
 */
package com.sj56.hfw.data.models.bankcard.request;

import java.io.Serializable;
import java.util.List;

public class GetUserBalanceRequest implements Serializable {

    /**
     * businessMarkList : [""]
     * projectMark :
     * userId : 0
     */

    private List<String> businessMarkList;
    private String projectMark;
    private Integer userId;

    public void setBusinessMarkList(List<String> businessMarkList) {
        this.businessMarkList = businessMarkList;
    }

    public void setProjectMark(String projectMark) {
        this.projectMark = projectMark;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
