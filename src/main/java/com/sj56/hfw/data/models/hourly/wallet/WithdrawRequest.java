/*
 * Collects the details of one withdrawal through setters: the amount, the method, identity and
 * account fields, the user, and a transaction type.
 */
package com.sj56.hfw.data.models.hourly.wallet;

import java.io.Serializable;

/**
 * Offers setters only, so values put in cannot be read back through this class's own methods.
 */
public class WithdrawRequest implements Serializable {

    private Double withdrawAmount;//提现的金额
    private String withdrawalMethod;//提现方式
    private String idCard;//身份证号
    private String moneySource;//钱包来源
    private String payNumber;
    private String receiveAccount;
    /**
     * Preset to a fixed value at construction, so a request keeps it unless setTransactionType
     * replaces it. The other fields stay null until they are set.
     */
    private String transactionType = "提现";//提现
    private Integer userId;
    private String userName;

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMoneySource(String moneySource) {
        this.moneySource = moneySource;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public void setReceiveAccount(String receiveAccount) {
        this.receiveAccount = receiveAccount;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWithdrawAmount(Double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public void setWithdrawalMethod(String withdrawalMethod) {
        this.withdrawalMethod = withdrawalMethod;
    }
}
