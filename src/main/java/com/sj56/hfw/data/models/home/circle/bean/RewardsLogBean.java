/*
 * Holds only one user icon value for an entry in a post's reward log.
 */
package com.sj56.hfw.data.models.home.circle.bean;

import java.io.Serializable;

public class RewardsLogBean implements Serializable {
    private String userIcon;

    public String getUserIcon() {
        return userIcon;
    }
}
