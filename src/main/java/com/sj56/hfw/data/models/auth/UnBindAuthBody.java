/*
 * Bean holding an auth code and an unbind type string behind getters and setters; unlike several
 * neighbours it does not implement Serializable.
 */
package com.sj56.hfw.data.models.auth;

public class UnBindAuthBody {

    /**
     * exType 解绑类型
     */
    private String authCode;
    private String exType;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getExType() {
        return exType;
    }

    public void setExType(String exType) {
        this.exType = exType;
    }
}
