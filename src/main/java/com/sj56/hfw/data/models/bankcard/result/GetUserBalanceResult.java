/*
 * Balance-lookup response, adding to ActionResult a list of per-business-mark balances. Each
 * UserBalanceBean pairs one amount with the business mark it belongs to.
 */
package com.sj56.hfw.data.models.bankcard.result;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.util.List;

/**
 * @Description 功能描述: 查询用户账户余额
 */
public class GetUserBalanceResult extends ActionResult {


    /**
     * Stays null until set; when filled it holds one entry per balance returned.
     */
    private List<UserBalanceBean> data;

    public List<UserBalanceBean> getData() {
        return data;
    }

    public void setData(List<UserBalanceBean> data) {
        this.data = data;
    }

    /**
     * Static, so an entry can be built on its own without an outer result.
     */
    public static class UserBalanceBean {
        /**
         * balanceAmount : 484443.66
         * businessMark : debt_payoff
         */

        private Double balanceAmount;
        private String businessMark;

        /**
         * A boxed Double that comes back null when no amount was filled in.
         */
        public Double getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(Double balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public String getBusinessMark() {
            return businessMark;
        }

        public void setBusinessMark(String businessMark) {
            this.businessMark = businessMark;
        }
    }
}
