/*
 * Write-only body that pairs a user id with a new icon string; the icon stays null if it is never
 * set.
 */
package com.sj56.hfw.data.models.home.circle.request;

import java.io.Serializable;

public class UpdateInfoBody implements Serializable {
    private String userIcon;
    private int userId;

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
