/*
 * Gathers the values for one sign-in: location, time, a verification setting with its result and
 * certifyId, checkSwitch, and the demand and hourly-work user it belongs to. Each field has a
 * plain getter and setter with no checks.
 */
package com.sj56.hfw.data.models.hourly.website;

import java.io.Serializable;

public class SignInBody implements Serializable {

    /**
     * Location and time are plain strings, so no coordinate or date format is enforced, and the
     * text set is returned unchanged.
     */
    private String signInLocation;
    /**
     * Boxed, so it stays null, not 0, when never set.
     */
    private Integer checkSwitch;
    private String certifyId;
    /**
     * signInVerify and signInVerifyResult are stored independently, so setting one does not set or
     * clear the other.
     */
    private Integer signInVerify;
    private String signInVerifyResult;
    private Integer demandId;
    private Integer hourlyWorkUserId;
    private String signInTime;

    public String getSignInLocation() {
        return signInLocation;
    }

    public void setSignInLocation(String signInLocation) {
        this.signInLocation = signInLocation;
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

    public Integer getSignInVerify() {
        return signInVerify;
    }

    public void setSignInVerify(Integer signInVerify) {
        this.signInVerify = signInVerify;
    }

    public String getSignInVerifyResult() {
        return signInVerifyResult;
    }

    public void setSignInVerifyResult(String signInVerifyResult) {
        this.signInVerifyResult = signInVerifyResult;
    }

    public Integer getDemandId() {
        return demandId;
    }

    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }

    public Integer getHourlyWorkUserId() {
        return hourlyWorkUserId;
    }

    public void setHourlyWorkUserId(Integer hourlyWorkUserId) {
        this.hourlyWorkUserId = hourlyWorkUserId;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }


}
