/*
 * Carries the status of a withdrawal beside what ActionResult holds, with the details in one
 * nested WithdrawStatusBean reached through getData and setData. The bean only stores and returns
 * values and does not parse, check or format anything.
 */
package com.sj56.hfw.data.models.hourly.wallet;

import com.sj56.hfw.data.models.api.action.ActionResult;

/**
 * 提现状态
 */

public class WithdrawStatusResult extends ActionResult {

    private WithdrawStatusBean data;

    public WithdrawStatusBean getData() {
        return data;
    }

    public void setData(WithdrawStatusBean data) {
        this.data = data;
    }

    public static class WithdrawStatusBean {

        /**
         * Both timestamps are plain strings, so no date format is enforced here, and whatever text
         * is set is returned unchanged.
         */
        private String applyTime;
        private String message;
        private String payNumber;
        private Integer userId;
        /**
         * The numeric amount and its text form in withdrawAmountStr are separate fields, and
         * setting one leaves the other as it was. A caller that sets only withdrawAmount gets null
         * from getWithdrawAmountStr.
         */
        private Double withdrawAmount;
        private String withdrawAmountStr;
        /**
         * Held as a String, so any value the caller sets is accepted without checking.
         */
        private String withdrawResult;
        private String withdrawTime;

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getPayNumber() {
            return payNumber;
        }

        public void setPayNumber(String payNumber) {
            this.payNumber = payNumber;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Double getWithdrawAmount() {
            return withdrawAmount;
        }

        public void setWithdrawAmount(Double withdrawAmount) {
            this.withdrawAmount = withdrawAmount;
        }

        public String getWithdrawAmountStr() {
            return withdrawAmountStr;
        }

        public void setWithdrawAmountStr(String withdrawAmountStr) {
            this.withdrawAmountStr = withdrawAmountStr;
        }

        public String getWithdrawResult() {
            return withdrawResult;
        }

        public void setWithdrawResult(String withdrawResult) {
            this.withdrawResult = withdrawResult;
        }

        public String getWithdrawTime() {
            return withdrawTime;
        }

        public void setWithdrawTime(String withdrawTime) {
            this.withdrawTime = withdrawTime;
        }
    }
}
