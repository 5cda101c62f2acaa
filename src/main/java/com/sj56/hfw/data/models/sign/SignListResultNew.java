/*
 * Extends ActionResult with a list of DataBean records for signing entries. Compared with
 * SignListResult, it drops the bill id, the PDF view URL and the corporate name fields. In their
 * place it adds a company name, a contract template type and separate URL strings for the company,
 * file and user signatures. State lives in private fields behind plain getter and setter pairs.
 */
package com.sj56.hfw.data.models.sign;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.util.List;

public class SignListResultNew extends ActionResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested record, separate from SignListResult.DataBean, so changing one type leaves the
     * other unchanged.
     */
    public static class DataBean {
        /**
         * The int and boolean fields default to 0 and false when never set, while the String
         * fields default to null.
         */
        private int signType;

        private int nfuId;
        private int userId;
        private boolean userSign;
        private String userSignTime;
        private String companySignOssUrl;
        private String companyName;
        /**
         * The template type is a free-form string, not an enum, so any value passes through
         * unchecked.
         */
        private String contractTemplateType;

        private String fileSignOssUrl;
        private String userSignOssUrl;

        /**
         * These two URL accessors come first in the class. Their position has no effect on
         * behaviour.
         */
        public String getFileSignOssUrl() {
            return fileSignOssUrl;
        }

        public void setFileSignOssUrl(String fileSignOssUrl) {
            this.fileSignOssUrl = fileSignOssUrl;
        }

        public String getUserSignOssUrl() {
            return userSignOssUrl;
        }

        public void setUserSignOssUrl(String userSignOssUrl) {
            this.userSignOssUrl = userSignOssUrl;
        }

        public int getSignType() {
            return signType;
        }

        public void setSignType(int signType) {
            this.signType = signType;
        }

        public int getNfuId() {
            return nfuId;
        }

        public void setNfuId(int nfuId) {
            this.nfuId = nfuId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public boolean isUserSign() {
            return userSign;
        }

        public void setUserSign(boolean userSign) {
            this.userSign = userSign;
        }

        public String getUserSignTime() {
            return userSignTime;
        }

        public void setUserSignTime(String userSignTime) {
            this.userSignTime = userSignTime;
        }

        public String getCompanySignOssUrl() {
            return companySignOssUrl;
        }

        public void setCompanySignOssUrl(String companySignOssUrl) {
            this.companySignOssUrl = companySignOssUrl;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getContractTemplateType() {
            return contractTemplateType;
        }

        public void setContractTemplateType(String contractTemplateType) {
            this.contractTemplateType = contractTemplateType;
        }
    }
}
