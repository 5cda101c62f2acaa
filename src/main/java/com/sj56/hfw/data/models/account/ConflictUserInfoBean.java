/*
 * Read-only pair of a user id and creation time; userId is an Integer, so a missing value stays
 * null.
 */
package com.sj56.hfw.data.models.account;

import java.io.Serializable;

public class ConflictUserInfoBean implements Serializable {
    private Integer userId;
    private String createTime;

    public Integer getUserId() {
        return userId;
    }

    public String getCreateTime() {
        return createTime;
    }
}
