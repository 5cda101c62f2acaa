/*
 * Carries a wallet summary beside whatever ActionResult holds, with the payload in one nested
 * WalletDetailBean reached through getData and setData. Every amount and the user id are boxed, so
 * a field never set reads back as null.
 */
package com.sj56.hfw.data.models.hourly.wallet;

import com.sj56.hfw.data.models.api.action.ActionResult;

/**
 * 钱包详情
 */
public class HourlyWalletDetailResult extends ActionResult {
    private WalletDetailBean data;

    public WalletDetailBean getData() {
        return data;
    }

    public void setData(WalletDetailBean data) {
        this.data = data;
    }

    /**
     * Plain holder with no checks: totalAmount, walletBalance and the other amounts are stored
     * independently, and nothing here computes one from another. Unboxing an unset amount, as in
     * double b = getWalletBalance(), throws NullPointerException.
     */
    public static class WalletDetailBean {

        private Double personalSurplus;
        private Double totalAmount;
        private Double walletBalance;
        private Double withdrawnAmount;
        private Integer userId;

        public Double getPersonalSurplus() {
            return personalSurplus;
        }

        public void setPersonalSurplus(Double personalSurplus) {
            this.personalSurplus = personalSurplus;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public Double getWalletBalance() {
            return walletBalance;
        }

        public void setWalletBalance(Double walletBalance) {
            this.walletBalance = walletBalance;
        }

        public Double getWithdrawnAmount() {
            return withdrawnAmount;
        }

        public void setWithdrawnAmount(Double withdrawnAmount) {
            this.withdrawnAmount = withdrawnAmount;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }
    }
}
