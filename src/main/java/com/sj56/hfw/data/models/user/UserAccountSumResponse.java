/*
 * Extends ActionResult with one UserAccountBean, which carries a user id and a set of sums. The
 * sums are a total, a wage sum, a recommendation sum, a base salary sum and several category sums,
 * all held as strings. The bean is a non-static inner class, so creating one needs an enclosing
 * UserAccountSumResponse. The data field is public and is also exposed through getData and
 * setData.
 */
package com.sj56.hfw.data.models.user;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

public class UserAccountSumResponse extends ActionResult {
    /**
     * Public and also wrapped by accessors, so callers may bypass setData. Both paths read and
     * write the same field.
     */
    public UserAccountBean data;

    public UserAccountBean getData() {
        return data;
    }

    public void setData(UserAccountBean data) {
        this.data = data;
    }

    /**
     * As an inner class it holds a hidden reference to its enclosing response, and Java
     * serialization writes that reference along with the bean.
     */
    public class UserAccountBean implements Serializable {
        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int userId;
        //推荐奖累计
        private String recommendSum;
        /**
         * The sums are strings, so they are shown or passed on as given. Adding them together
         * requires parsing first.
         */
        private String totalSum;
        private String wageSum;
        //基本工资累加(现在金)
        private String baseSalarySum;

        //驿战累加
        private String riderBaSum;
        //工站人员累加
        private String stationBaSum;
        // 乡村人员
        private String villageBaSum;

        //合心人员
        private String hxBaSum;

        /**
         * The accessors for the category sums come first. Each one is a plain field read or write
         * with no computation.
         */
        public String getVillageBaSum() {
            return villageBaSum;
        }

        public void setVillageBaSum(String villageBaSum) {
            this.villageBaSum = villageBaSum;
        }

        public String getHxBaSum() {
            return hxBaSum;
        }

        public void setHxBaSum(String hxBaSum) {
            this.hxBaSum = hxBaSum;
        }

        public String getStationBaSum() {
            return stationBaSum;
        }

        public void setStationBaSum(String stationBaSum) {
            this.stationBaSum = stationBaSum;
        }

        public String getRiderBaSum() {
            return riderBaSum;
        }

        public void setRiderBaSum(String riderBaSum) {
            this.riderBaSum = riderBaSum;
        }

        public String getBaseSalarySum() {
            return baseSalarySum;
        }

        public void setBaseSalarySum(String baseSalarySum) {
            this.baseSalarySum = baseSalarySum;
        }

        public String getRecommendSum() {
            return recommendSum;
        }

        public void setRecommendSum(String recommendSum) {
            this.recommendSum = recommendSum;
        }

        public String getTotalSum() {
            return totalSum;
        }

        public void setTotalSum(String totalSum) {
            this.totalSum = totalSum;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getWageSum() {
            return wageSum;
        }

        public void setWageSum(String wageSum) {
            this.wageSum = wageSum;
        }
    }

}
