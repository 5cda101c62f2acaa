/*
 * Log parameters with a status and a failure_reasons string, set through write-only setters;
 * failure_reasons keeps its snake_case name.
 */
package com.sj56.hfw.data.models.user;

import java.io.Serializable;

public class LogChinaDataParamsBean implements Serializable {
    private String status;
    private String failure_reasons;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFailure_reasons(String failure_reasons) {
        this.failure_reasons = failure_reasons;
    }
}
