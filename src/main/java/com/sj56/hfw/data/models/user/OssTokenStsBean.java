/*
 * Read-only holder for a temporary credential set: access key id, access key secret, security
 * token and expiration.
 */
package com.sj56.hfw.data.models.user;

import java.io.Serializable;

public class OssTokenStsBean implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * A plain String; nothing here parses or checks it.
     */
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}
