/*
 * Adds a data block with the returned user id and the bind flag to the common result fields.
 */
package com.sj56.hfw.data.models.auth;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

public class LoginResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * userId is an int, so it reads 0 when the response omits it.
         */
        private int userId;
        /**
         * 第三方登录时是否需要绑定手机号
         */
        private boolean binded;

        public int getUserId() {
            return userId;
        }

        public boolean isBinded() {
            return binded;
        }
    }
}
