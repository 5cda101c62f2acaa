/*
 * Holds one bill line in a month's list: amount, operation type and state, bill id, fund use and
 * time strings. Some fields are public and others private, but each also has a getter and setter.
 */
package com.sj56.hfw.data.models.card;

import java.io.Serializable;

public class SecondBillBean implements Serializable {
    private String fundUse;//资金用途
    /**
     * The snake_case field name is kept and its accessors mirror it as getDispose_time and
     * setDispose_time.
     */
    private String dispose_time;//处理时间


    /**
     * Public and also behind a getter and setter, so direct writes and setter calls both change
     * the same field.
     */
    public String operationAmount;//操作金额
    public String operationType;
    /**
     * A primitive int that reads 0 when unset, which is also the value for "waiting" in the state
     * codes.
     */
    public int operationState;//操作状态 -1:失败 0:等待 1:成功'
    public String billId;//账单id
    /**
     * Matches the foundTime key in the bill-list sample data, such as "2021-10-29 10:22".
     */
    private String foundTime;

    public String getFundUse() {
        return fundUse;
    }

    public void setFundUse(String fundUse) {
        this.fundUse = fundUse;
    }

    public String getDispose_time() {
        return dispose_time;
    }

    public void setDispose_time(String dispose_time) {
        this.dispose_time = dispose_time;
    }

    public String getOperationAmount() {
        return operationAmount;
    }

    public void setOperationAmount(String operationAmount) {
        this.operationAmount = operationAmount;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public int getOperationState() {
        return operationState;
    }

    public void setOperationState(int operationState) {
        this.operationState = operationState;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getFoundTime() {
        return foundTime;
    }

    public void setFoundTime(String foundTime) {
        this.foundTime = foundTime;
    }
}
