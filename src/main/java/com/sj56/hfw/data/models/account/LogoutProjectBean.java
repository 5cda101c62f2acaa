/*
 * Serializable bean pairing a project name with an allowed flag and a detection comment, exposed
 * through plain accessors.
 */
package com.sj56.hfw.data.models.account;

import java.io.Serializable;

public class LogoutProjectBean implements Serializable {
    private String projectName;
    /**
     * Primitive boolean, so an instance that never had setAllowed called reports false from
     * isAllowed.
     */
    private boolean allowed;
    private String detectionComment;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public String getDetectionComment() {
        return detectionComment;
    }

    public void setDetectionComment(String detectionComment) {
        this.detectionComment = detectionComment;
    }
}
