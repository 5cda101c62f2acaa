/*
 * Response model for a withdrawal-password check. It extends ActionResult with a nested data bean
 * that holds the boolean check result and a remaining-input count. It contains only plain getters
 * and setters.
 */
package com.sj56.hfw.data.models.withdrawpwd;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class CheckPwdResult extends ActionResult {

    private CheckPwdDataBean data;

    public CheckPwdDataBean getData() {
        return data;
    }

    public void setData(CheckPwdDataBean data) {
        this.data = data;
    }

    public static class CheckPwdDataBean {

        /**
         * This is a boxed Integer, so it stays null when no value is set, while checkFlag defaults
         * to false.
         */
        private Integer availableInputTime;
        private boolean checkFlag;

        public Integer getAvailableInputTime() {
            return availableInputTime;
        }

        public void setAvailableInputTime(Integer availableInputTime) {
            this.availableInputTime = availableInputTime;
        }

        public boolean isCheckFlag() {
            return checkFlag;
        }

        public void setCheckFlag(boolean checkFlag) {
            this.checkFlag = checkFlag;
        }
    }
}
