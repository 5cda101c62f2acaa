/*
 * Extends ActionResult with a list of DataBean records, each describing one signing entry. A
 * record holds numeric ids, a sign type, company name strings, a PDF view URL, and whether and
 * when the user signed. Every field is private and reached only through a getter and setter pair,
 * with no logic beyond plain assignment.
 */
package com.sj56.hfw.data.models.sign;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.util.List;

public class SignListResult extends ActionResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be created on their own without an outer SignListResult.
     */
    public static class DataBean {
        /**
         * The int fields default to 0 and the boolean to false, so an unset field cannot be told
         * apart from an explicit zero or false.
         */
        private int signType;

        private int nfuId;
        private int billId;
        private String companyViewpdfUrl;
        private String corporateName;
        /**
         * The field name is kept as spelled, and getEcNname and setEcNname follow it.
         */
        private String ecNname;
        private int userId;
        private boolean userSign;
        /**
         * Held as a string, so no date parsing or format check happens here.
         */
        private String userSignTime;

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

        public int getBillId() {
            return billId;
        }

        public void setBillId(int billId) {
            this.billId = billId;
        }

        public String getCompanyViewpdfUrl() {
            return companyViewpdfUrl;
        }

        public void setCompanyViewpdfUrl(String companyViewpdfUrl) {
            this.companyViewpdfUrl = companyViewpdfUrl;
        }

        public String getCorporateName() {
            return corporateName;
        }

        public void setCorporateName(String corporateName) {
            this.corporateName = corporateName;
        }

        public String getEcNname() {
            return ecNname;
        }

        public void setEcNname(String ecNname) {
            this.ecNname = ecNname;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * This boolean getter uses the is prefix, which is the JavaBeans convention for a
         * primitive boolean.
         */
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
    }
}
