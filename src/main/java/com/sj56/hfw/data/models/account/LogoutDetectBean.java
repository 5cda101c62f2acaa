/*
 * Holds a single project remark string, and nothing in the class sets it.
 */
package com.sj56.hfw.data.models.account;

import java.io.Serializable;

public class LogoutDetectBean implements Serializable {
    private String projectRemark;

    public String getProjectRemark() {
        return projectRemark;
    }
}
