/*
 * Response whose data carries a user id, a name and an ID card number, readable only through
 * getters.
 */
package com.sj56.hfw.data.models.hourly;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

public class RealNameDetailResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A boxed Integer, so it can be null; unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer userId;
        private String userName;
        private String idCard;

        public Integer getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getIdCard() {
            return idCard;
        }
    }
}
