/*
 * Serializable bean holding a needed flag, a protocol id, title, type and url, and a user id, each
 * read and written through plain accessors.
 */
package com.sj56.hfw.data.models.account;

import java.io.Serializable;

public class ProtocolCheckBean implements Serializable {
    /**
     * Primitive boolean, so isNeeded returns false when the value was never set.
     */
    private boolean needed;
    /**
     * protocolId and userId are boxed Integer and stay null when unset, so unboxing either into an
     * int without a check throws NullPointerException.
     */
    private Integer protocolId;
    private String protocolTitle;
    private String protocolType;
    private String protocolUrl;
    private Integer userId;

    public boolean isNeeded() {
        return needed;
    }

    public void setNeeded(boolean needed) {
        this.needed = needed;
    }

    public Integer getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(Integer protocolId) {
        this.protocolId = protocolId;
    }

    public String getProtocolTitle() {
        return protocolTitle;
    }

    public void setProtocolTitle(String protocolTitle) {
        this.protocolTitle = protocolTitle;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
