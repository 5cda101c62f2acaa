/*
 * Write-only body naming two users by id, userId and otherUserId; both are ints and stay 0 when
 * unset.
 */
package com.sj56.hfw.data.models.home.circle.request;

import java.io.Serializable;

public class UserInfoBody implements Serializable {
    private int userId;
    private int otherUserId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setOtherUserId(int otherUserId) {
        this.otherUserId = otherUserId;
    }
}
