/*
 * Adds one data block of profile display values to the common result fields. Every accessor is a
 * plain getter, so the object is read-only once parsed.
 */
package com.sj56.hfw.data.models.auth;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

/**
 * 圈子个人主页数据
 */
public class UserInfoBean extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Two separate user ids are carried. As ints, either reads 0 when the response omits it,
         * which cannot be told apart from a real 0.
         */
        private int userId;
        private int otherUserId;
        private String userNickName;
        private String userIconUrl;
        private String phoneNumber;
        /**
         * The fan, follow and like counters are plain ints, so a missing count reads 0 rather than
         * null, and they are shown exactly as the server computed them.
         */
        private int fansNum;
        private int followNum;
        private int peopleLikeNum;
        /**
         * 关注状态
         */
        private int status;

        public int getUserId() {
            return userId;
        }

        public int getOtherUserId() {
            return otherUserId;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getFollowNum() {
            return followNum;
        }

        public int getPeopleLikeNum() {
            return peopleLikeNum;
        }

        public int getStatus() {
            return status;
        }
    }
}
