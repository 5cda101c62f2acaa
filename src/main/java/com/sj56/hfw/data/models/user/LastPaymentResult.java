/*
 * Response whose data names the last payment method and carries bank fields and third-party
 * account fields side by side, all strings read through getters.
 */
package com.sj56.hfw.data.models.user;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

/**
 * 上次提现方式: a bank card, or a third-party account (nickName, exAccount).
 */
public class LastPaymentResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String lastPayment;
        private String bankName;
        /**
         * Kept as a String, so leading zeros and card numbers too long for a numeric type are
         * preserved.
         */
        private String bankCardId;
        private String nickName;
        private String exAccount;

        public String getLastPayment() {
            return lastPayment;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCardId() {
            return bankCardId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getExAccount() {
            return exAccount;
        }
    }
}
