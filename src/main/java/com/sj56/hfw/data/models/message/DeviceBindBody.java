/*
 * Request body describing a user's device: a device token and type, phone type, system and app
 * versions and a noticeWhetherOpen value, all set through write-only setters.
 */
package com.sj56.hfw.data.models.message;

import java.io.Serializable;

public class DeviceBindBody implements Serializable {
    /**
     * An int, so 0 when unset.
     */
    private int userId;
    private String deviceToken;
    private String deviceType;
    private String phoneType;
    private String systemVersion;
    private String appVersion;
    /**
     * Held as a String, not a boolean, so its text is whatever the caller passes in.
     */
    private String noticeWhetherOpen;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setNoticeWhetherOpen(String noticeWhetherOpen) {
        this.noticeWhetherOpen = noticeWhetherOpen;
    }
}
