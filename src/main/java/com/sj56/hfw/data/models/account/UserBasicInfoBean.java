/*
 * Read-only icon and name pair of a user; both stay null if the parsed data lacks them.
 */
package com.sj56.hfw.data.models.account;

import java.io.Serializable;

public class UserBasicInfoBean implements Serializable {
    private String userIcon;
    private String userName;

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }
}
