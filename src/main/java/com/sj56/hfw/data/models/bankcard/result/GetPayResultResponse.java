/*
 * Adds one payment record to the common result fields; data is null when the response carries
 * none.
 */
package com.sj56.hfw.data.models.bankcard.result;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

public class GetPayResultResponse extends ActionResult {
    private PayResultBean data;

    public PayResultBean getData() {
        return data;
    }

    /**
     * Every field is a String, including the amount and both times, so no number or date
     * conversion happens here. The caller shows or parses them as they arrive.
     */
    public static class PayResultBean implements Serializable {
        private String status;
        private String payAmount;
        private String startTime;
        private String successTime;
        private String remark;

        public String getStatus() {
            return status;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSuccessTime() {
            return successTime;
        }

        public String getRemark() {
            return remark;
        }
    }
}
