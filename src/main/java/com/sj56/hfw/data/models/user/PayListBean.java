/*
 * Holds four string fields for one pay list entry, each behind a plain getter and setter.
 */
package com.sj56.hfw.data.models.user;

public class PayListBean {
    /**
     * The money amount is a string, so any arithmetic needs parsing first. A non-numeric value
     * would fail at that parse, not here.
     */
    private String payrollRealHairMoney;
    /**
     * The time and year fields are also strings, held exactly as given without parsing.
     */
    private String importTime;
    private String composeYears;
    private String payrollYears;

    public String getPayrollRealHairMoney() {
        return payrollRealHairMoney;
    }

    public void setPayrollRealHairMoney(String payrollRealHairMoney) {
        this.payrollRealHairMoney = payrollRealHairMoney;
    }

    public String getImportTime() {
        return importTime;
    }

    public void setImportTime(String importTime) {
        this.importTime = importTime;
    }

    public String getComposeYears() {
        return composeYears;
    }

    public void setComposeYears(String composeYears) {
        this.composeYears = composeYears;
    }

    public String getPayrollYears() {
        return payrollYears;
    }

    public void setPayrollYears(String payrollYears) {
        this.payrollYears = payrollYears;
    }
}
