/*
 * Request with only setters for a version string and a user id; an unset userId stays 0 and an
 * unset version stays null.
 */
package com.sj56.hfw.data.models.account;

import java.io.Serializable;

public class LogoutDetectRequest implements Serializable {
    private String version;
    private int userId;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
