package com.sj56.hfw.data.models.auth;

import java.io.Serializable;

/**
 * Write-only holder for a login token; nothing here reads it back.
 */
public class UmLoginData implements Serializable {
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
