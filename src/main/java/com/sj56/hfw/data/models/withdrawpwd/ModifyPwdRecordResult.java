/*
 * Response whose data carries an int status and a message string, read through getters.
 */
package com.sj56.hfw.data.models.withdrawpwd;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

public class ModifyPwdRecordResult extends ActionResult {
    private ModifyPwdDataBean data;

    public ModifyPwdDataBean getData() {
        return data;
    }

    public static class ModifyPwdDataBean implements Serializable {
        /**
         * Primitive int, so 0 when the field was not filled.
         */
        private int status;
        private String message;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
