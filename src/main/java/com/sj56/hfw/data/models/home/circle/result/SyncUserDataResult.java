/*
 * Response whose data holds two int codes for the signed-in user; both read 0 when the response
 * omits them, and 0 is neither of the values the class comment names.
 */
package com.sj56.hfw.data.models.home.circle.result;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

/**
 * 招聘圈用户数据：the signed-in user's circle role (1 circle owner) and status (1 blocked).
 */
public class SyncUserDataResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int circleRole;
        private int userStatus;

        public int getCircleRole() {
            return circleRole;
        }

        public int getUserStatus() {
            return userStatus;
        }
    }
}
