/*
 * Mutable bean bundling an auth code, a protocol id, a user phone and a version string, with
 * getters and setters that store and return values unchanged.
 */
package com.sj56.hfw.data.models.account;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is derived from the class shape, and changing the fields
 * breaks reading copies serialized earlier.
 */
public class CancelAccountRequest implements Serializable {

    /**
     * protocolId : 协议id
     */
    private String authCode;
    private Integer protocolId;
    private String userPhone;
    private String version;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public Integer getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(Integer protocolId) {
        this.protocolId = protocolId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
