/*
 * Body with only setters that pairs an auth code with a phone number; either field stays null if
 * its setter is never called.
 */
package com.sj56.hfw.data.models.auth;

import java.io.Serializable;

public class WxBindPhoneBody implements Serializable {
    private String authCode;
    private String userPhone;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
