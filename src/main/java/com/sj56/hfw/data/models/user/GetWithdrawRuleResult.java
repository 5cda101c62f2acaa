/*
 * Extends ActionResult with a single WithdrawRuleBean holding three double amounts. These are a
 * personal settlement-period figure and the maximum and minimum for a single withdrawal.
 */
package com.sj56.hfw.data.models.user;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class GetWithdrawRuleResult extends ActionResult {

    private WithdrawRuleBean data;

    public WithdrawRuleBean getData() {
        return data;
    }

    public void setData(WithdrawRuleBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer result. All three doubles default to 0.0
     * when unset.
     */
    public static class WithdrawRuleBean {
        /**
         * 个人结算周期元
         */
       private double withdrawPersonalMonthly;

       /**
        * As a double, an amount such as 0.1 is held in binary floating point and may not be exact.
        */
       public double getWithdrawPersonalMonthly() {
           return withdrawPersonalMonthly;
       }

       public void setWithdrawPersonalMonthly(double withdrawPersonalMonthly) {
           this.withdrawPersonalMonthly = withdrawPersonalMonthly;
       }

        /**
         * 单笔最大
         */
        private double singleMaxWithdraw;
        /**
         * 单笔最小
         */
        private double singleMinWithdraw;


        /**
         * Nothing here enforces that the minimum stays at or below the maximum. Both are returned
         * exactly as stored.
         */
        public double getSingleMaxWithdraw() {
            return singleMaxWithdraw;
        }

        public void setSingleMaxWithdraw(double singleMaxWithdraw) {
            this.singleMaxWithdraw = singleMaxWithdraw;
        }

        public double getSingleMinWithdraw() {
            return singleMinWithdraw;
        }

        public void setSingleMinWithdraw(double singleMinWithdraw) {
            this.singleMinWithdraw = singleMinWithdraw;
        }
    }
}
