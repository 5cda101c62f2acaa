/*
 * Serializable profile bean holding identity and contact strings, several url strings, a bank card
 * number, registration and project details, work information, current address parts and an
 * emergency contact. Every value is a String that its accessors store and return unchanged, with
 * no validation, trimming or formatting. Some fields are public and also have accessors, while the
 * rest are private, so a value can be written through either path and read back through the other.
 */
package com.sj56.hfw.data.models.auth;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived one changes whenever fields are added or
 * removed, and copies serialized before such a change can no longer be read back.
 */
public class UserBean implements Serializable {
    /**
     * regTime 注册时间
     * roleType 职位类型
     * projectName 工程名称
     * contractSubject 合同主体
     * postName 岗位名称
     * workCondition 务工情况
     * userIcon 用户头像
     */
    public String idCard;//身份证
    /**
     * idCard, phoneNumber, userName and userIcon are public, so code may assign them directly and
     * bypass the setters; both paths touch the same field, so a getter returns whichever write
     * came last.
     */
    public String phoneNumber;//手机号码
    public String userName; //姓名
    public String userIcon;//头像url
    /**
     * byzUrl, hkbUrl, hkbBrUrl and tgdUrl hold url strings; nothing here checks their format, and
     * each is null when never set, so display code must handle a missing value.
     */
    private String byzUrl;//白云种兄弟码
    private String hkbUrl;//黑卡包码
    /**
     * The accessors for this field are named getHkbUrlBr and setHkbUrlBr, so anything that binds
     * by accessor name sees the property hkbUrlBr while anything that binds by field name sees
     * hkbBrUrl.
     */
    private String hkbBrUrl;//白卡包码
    private String tgdUrl;//推广大码
    /**
     * Kept as a String, so leading zeros and long digit runs survive exactly as received instead
     * of being lost to a numeric type.
     */
    private String bankCardId;//银行卡号
    /**
     * regTime is kept as a raw string; no date parsing happens here, so callers must parse and
     * validate it themselves.
     */
    private String regTime;
    private String projectNumber;


    private String roleType;
    private String projectName;
    private String contractSubject;
    private String postName;
    private String workCondition;

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public String getProjectNumber() {
        return projectNumber;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getContractSubject() {
        return contractSubject;
    }

    public void setContractSubject(String contractSubject) {
        this.contractSubject = contractSubject;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getWorkCondition() {
        return workCondition;
    }

    public void setWorkCondition(String workCondition) {
        this.workCondition = workCondition;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getByzUrl() {
        return byzUrl;
    }

    public void setByzUrl(String byzUrl) {
        this.byzUrl = byzUrl;
    }

    public String getHkbUrl() {
        return hkbUrl;
    }

    public void setHkbUrl(String hkbUrl) {
        this.hkbUrl = hkbUrl;
    }

    /**
     * Reads hkbBrUrl, the field whose name differs from this getter's.
     */
    public String getHkbUrlBr() {
        return hkbBrUrl;
    }

    public void setHkbUrlBr(String hkbUrlBr) {
        this.hkbBrUrl = hkbUrlBr;
    }

    public String getTgdUrl() {
        return tgdUrl;
    }

    public void setTgdUrl(String tgdUrl) {
        this.tgdUrl = tgdUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    /**
     * These eleven fields, from defaultIcon to emergencyPhone, are declared after the accessors
     * above but are ordinary private strings, each with its own getter and setter pair below.
     */
    private String defaultIcon;
    private String houseRegisterType;
    private String highestDegree;
    private String maritalStatus;
    /**
     * The current address is split into province, city, county and detail strings; nothing here
     * joins or checks them, so showing a full address means combining the four elsewhere.
     */
    private String nowPlaceProvince;
    private String nowPlaceCity;
    private String nowPlaceCounty;
    private String nowPlaceDetail;
    /**
     * emergencyContact, emergencyRelation and emergencyPhone are three independent strings;
     * setting one neither clears nor checks the others.
     */
    private String emergencyContact;
    private String emergencyRelation;
    private String emergencyPhone;

    /**
     * Returns the public idCard field, so a value assigned straight to the field is what this
     * getter yields.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(String defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public String getHouseRegisterType() {
        return houseRegisterType;
    }

    public void setHouseRegisterType(String houseRegisterType) {
        this.houseRegisterType = houseRegisterType;
    }

    public String getHighestDegree() {
        return highestDegree;
    }

    public void setHighestDegree(String highestDegree) {
        this.highestDegree = highestDegree;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getNowPlaceProvince() {
        return nowPlaceProvince;
    }

    public void setNowPlaceProvince(String nowPlaceProvince) {
        this.nowPlaceProvince = nowPlaceProvince;
    }

    public String getNowPlaceCity() {
        return nowPlaceCity;
    }

    public void setNowPlaceCity(String nowPlaceCity) {
        this.nowPlaceCity = nowPlaceCity;
    }

    public String getNowPlaceCounty() {
        return nowPlaceCounty;
    }

    public void setNowPlaceCounty(String nowPlaceCounty) {
        this.nowPlaceCounty = nowPlaceCounty;
    }

    public String getNowPlaceDetail() {
        return nowPlaceDetail;
    }

    public void setNowPlaceDetail(String nowPlaceDetail) {
        this.nowPlaceDetail = nowPlaceDetail;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getEmergencyRelation() {
        return emergencyRelation;
    }

    public void setEmergencyRelation(String emergencyRelation) {
        this.emergencyRelation = emergencyRelation;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }
}
