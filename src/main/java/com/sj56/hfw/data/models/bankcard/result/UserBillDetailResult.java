/*
 * Bill-detail response, adding to ActionResult a single UserBillDetailBean. The bean keeps the
 * bill's amount, times, status, account, remarks, type and user as they arrive, with getters and
 * setters only. Amount, times and status are plain strings with no parsing or checking, so callers
 * that compare, sum or format them must convert them themselves.
 */
package com.sj56.hfw.data.models.bankcard.result;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class UserBillDetailResult extends ActionResult {

    /**
     * data : {"businessMark":"credit_push","createTime":"2021-02-22 16:03:35","exOrderResult":"","note":"","payeeBankAccount":"","price":"1214.90","projectMark":"156239","remark":"水费","status":"PENDING_APPROVED","submitType":"","successTime":"","taskName":"","type":1,"userId":50672}
     */

    private UserBillDetailBean data;

    /**
     * Returns null until setData runs or deserialization fills the field, so callers check it
     * before reading the bean.
     */
    public UserBillDetailBean getData() {
        return data;
    }

    public void setData(UserBillDetailBean data) {
        this.data = data;
    }

    /**
     * Static, so the bean can be built on its own, without an enclosing result.
     */
    public static class UserBillDetailBean {
        /**
         * businessMark : credit_push
         * createTime : 2021-02-22 16:03:35
         * exOrderResult :
         * note :
         * payeeBankAccount :
         * price : 1214.90
         * projectMark : 156239
         * remark : 水费
         * status : PENDING_APPROVED
         * submitType :
         * successTime :
         * taskName :
         * type : 1
         * userId : 50672
         */

        private String businessMark;
        /**
         * Kept as the text it arrives in and never parsed here, so any ordering or formatting of
         * times is up to the caller.
         */
        private String createTime;
        private String exOrderResult;
        private String note;
        private String payeeBankAccount;
        /**
         * A string, so the amount keeps its exact text: the sample "1214.90" keeps its trailing
         * zero, which converting to a double would drop.
         */
        private String price;
        private String projectMark;
        private String remark;
        /**
         * Free text such as the sample's PENDING_APPROVED; no enum limits which values may appear.
         */
        private String status;
        private String submitType;
        /**
         * Left empty in the sample for a bill that is still pending, so an empty value means no
         * success time is recorded.
         */
        private String successTime;
        private String taskName;
        /**
         * A boxed Integer that stays null when the response leaves type out; the sample carries 1.
         */
        private Integer type;
        /**
         * Boxed, so it stays null when absent instead of reading 0.
         */
        private Integer userId;
        /**
         * This key does not appear in the sample data above, so it stays null unless a response
         * includes it.
         */
        private String payerAccountName;//收款人名称

        public String getBusinessMark() {
            return businessMark;
        }

        public void setBusinessMark(String businessMark) {
            this.businessMark = businessMark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExOrderResult() {
            return exOrderResult;
        }

        public void setExOrderResult(String exOrderResult) {
            this.exOrderResult = exOrderResult;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getPayeeBankAccount() {
            return payeeBankAccount;
        }

        public void setPayeeBankAccount(String payeeBankAccount) {
            this.payeeBankAccount = payeeBankAccount;
        }

        /**
         * Returns the raw amount text; any arithmetic needs a conversion first.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProjectMark() {
            return projectMark;
        }

        public void setProjectMark(String projectMark) {
            this.projectMark = projectMark;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSubmitType() {
            return submitType;
        }

        public void setSubmitType(String submitType) {
            this.submitType = submitType;
        }

        public String getSuccessTime() {
            return successTime;
        }

        public void setSuccessTime(String successTime) {
            this.successTime = successTime;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getPayerAccountName() {
            return payerAccountName;
        }

        public void setPayerAccountName(String payerAccountName) {
            this.payerAccountName = payerAccountName;
        }
    }
}
