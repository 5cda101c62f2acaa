/*
 * Collects the fields of a job share request; it exposes setters but no getters.
 */
package com.sj56.hfw.data.models.home.resume.request;

import java.io.Serializable;

public class JobShareRequest implements Serializable {
    private Integer jobId;
    private Integer userId;
    /**
     * These defaults apply unless a setter replaces them, while jobId and userId stay null until
     * set.
     */
    private String comeResource = "好饭碗App";
    private Integer shareLinkType = 2;


    public void setComeResource(String comeResource) {
        this.comeResource = comeResource;
    }

    public void setJobId(Integer jobId) {
        this.jobId = jobId;
    }

    public void setShareLinkType(Integer shareLinkType) {
        this.shareLinkType = shareLinkType;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
