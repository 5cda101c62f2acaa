/*
 * Request body for a transfer or withdrawal payout, holding the amount, a pay type string and the
 * payee bank account; it has setters only.
 */
package com.sj56.hfw.data.models.bankcard.request;

import java.io.Serializable;

/**
 * @Description 功能描述: 转账提现打款
 */
public class WithdrawBody implements Serializable{

    /**
     * payAmount : 0.0
     * payType : uploadPic
     * payeeBankAccount :
     */

    private Double payAmount;
    /**
     * The pay type is free text; the accepted values come from whoever builds the body.
     */
    private String payType;
    private String payeeBankAccount;

    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayeeBankAccount(String payeeBankAccount) {
        this.payeeBankAccount = payeeBankAccount;
    }
}
