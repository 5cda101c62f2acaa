/*
 * Holds an hourly sign-out record as twelve String fields with plain accessors. Unlike the other
 * result types here it does not extend ActionResult and only implements Serializable. Money, hours
 * and times all arrive as text, so this class does no arithmetic and keeps each value exactly as
 * set.
 */
package com.sj56.hfw.data.models.hourly;

import java.io.Serializable;

public class HourlySignOutInfoResult implements Serializable {

    /**
     * The fields ending in Str stay text; summing or comparing them needs parsing first, which
     * fails on a value that is null or not a number.
     */
    private String balanceCostStr;
    private String groupName;
    private String hourlyWorkerUnitPriceStr;
    private String materialDeductStr;
    private String ossPriceStr;
    private String restHourStr;
    private String settleHourStr;
    /**
     * A String here, where ResumeDetailBean keeps status as an Integer, so the two cannot be
     * compared directly.
     */
    private String status;
    private String tempDeductStr;
    private String warehouseName;
    /**
     * Start and finish times are Strings with no format enforced, so any duration must be computed
     * by parsing both in a format the caller knows.
     */
    private String workFinishTime;
    private String workStartTime;

    public String getOssPriceStr() {
        return ossPriceStr;
    }

    public void setOssPriceStr(String ossPriceStr) {
        this.ossPriceStr = ossPriceStr;
    }

    public String getMaterialDeductStr() {
        return materialDeductStr;
    }

    public void setMaterialDeductStr(String materialDeductStr) {
        this.materialDeductStr = materialDeductStr;
    }

    public String getTempDeductStr() {
        return tempDeductStr;
    }

    public void setTempDeductStr(String tempDeductStr) {
        this.tempDeductStr = tempDeductStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public String getWorkFinishTime() {
        return workFinishTime;
    }

    public void setWorkFinishTime(String workFinishTime) {
        this.workFinishTime = workFinishTime;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getRestHourStr() {
        return restHourStr;
    }

    public void setRestHourStr(String restHourStr) {
        this.restHourStr = restHourStr;
    }

    public String getSettleHourStr() {
        return settleHourStr;
    }

    public void setSettleHourStr(String settleHourStr) {
        this.settleHourStr = settleHourStr;
    }

    public String getHourlyWorkerUnitPriceStr() {
        return hourlyWorkerUnitPriceStr;
    }

    public void setHourlyWorkerUnitPriceStr(String hourlyWorkerUnitPriceStr) {
        this.hourlyWorkerUnitPriceStr = hourlyWorkerUnitPriceStr;
    }

    public String getBalanceCostStr() {
        return balanceCostStr;
    }

    public void setBalanceCostStr(String balanceCostStr) {
        this.balanceCostStr = balanceCostStr;
    }
}
