/*
 * Gathers the values for one sign-out. It mirrors SignInBody's location, time, verification,
 * certifyId, checkSwitch and demandId fields and adds signOutMethod and signRecordId. Each field
 * has a plain getter and setter with no checks.
 */
package com.sj56.hfw.data.models.hourly.website;

import java.io.Serializable;

public class SignOutBody implements Serializable {

    /**
     * Location and time are stored as plain strings with no format enforced, and are returned
     * exactly as set.
     */
    private String signOutLocation;
    private Integer checkSwitch;
    private String certifyId;
    /**
     * signOutVerify and signOutVerifyResult are stored independently, so setting one leaves the
     * other unchanged.
     */
    private Integer signOutVerify;
    private String signOutVerifyResult;
    private Integer demandId;
    /**
     * A boxed Integer, so it reads null rather than 0 when never set; any numbering of methods is
     * not defined here.
     */
    private Integer signOutMethod;
    private String signOutTime;
    /**
     * Present here but not in SignInBody. It is an Integer stored without checking and is null
     * until set.
     */
    private Integer signRecordId;

    public String getSignOutLocation() {
        return signOutLocation;
    }

    public void setSignOutLocation(String signOutLocation) {
        this.signOutLocation = signOutLocation;
    }

    public Integer getCheckSwitch() {
        return checkSwitch;
    }

    public void setCheckSwitch(Integer checkSwitch) {
        this.checkSwitch = checkSwitch;
    }

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public Integer getSignOutVerify() {
        return signOutVerify;
    }

    public void setSignOutVerify(Integer signOutVerify) {
        this.signOutVerify = signOutVerify;
    }

    public String getSignOutVerifyResult() {
        return signOutVerifyResult;
    }

    public void setSignOutVerifyResult(String signOutVerifyResult) {
        this.signOutVerifyResult = signOutVerifyResult;
    }

    public Integer getDemandId() {
        return demandId;
    }

    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }

    public Integer getSignOutMethod() {
        return signOutMethod;
    }

    public void setSignOutMethod(Integer signOutMethod) {
        this.signOutMethod = signOutMethod;
    }

    public String getSignOutTime() {
        return signOutTime;
    }

    public void setSignOutTime(String signOutTime) {
        this.signOutTime = signOutTime;
    }

    public Integer getSignRecordId() {
        return signRecordId;
    }

    public void setSignRecordId(Integer signRecordId) {
        this.signRecordId = signRecordId;
    }



}
