/*
 * Adds a list of AuthBindBean entries to the common result fields. data stays null when the
 * response has no list, so iterate only after a null check.
 */
package com.sj56.hfw.data.models.auth;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;
import java.util.List;

/**
 * Third-party accounts (exType such as "wx", "zfb", "apple") and whether each is bound.
 */
public class AuthBindListResult extends ActionResult {
    private List<AuthBindBean> data;

    public List<AuthBindBean> getData() {
        return data;
    }

    public static class AuthBindBean implements Serializable {
        private String exType;
        private String exAccount;
        private String nickName;
        private boolean binded;

        public String getExType() {
            return exType;
        }

        public String getExAccount() {
            return exAccount;
        }

        /**
         * Unlike exType and nickName, exAccount and binded can be rewritten after parsing. This
         * lets the same entry object show a changed bind state in place.
         */
        public void setExAccount(String exAccount) {
            this.exAccount = exAccount;
        }

        public String getNickName() {
            return nickName;
        }

        public boolean isBinded() {
            return binded;
        }

        public void setBinded(boolean binded) {
            this.binded = binded;
        }
    }
}
