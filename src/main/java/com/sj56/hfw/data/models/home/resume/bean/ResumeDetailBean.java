/*
 * Holds one resume's fields as a plain mutable value object with a getter and setter per field and
 * no logic, so each getter returns exactly what the matching setter last stored. Several facts
 * come in pairs, an Integer code beside a String message (education, sex, status, wishSalary,
 * wishWork, workYear), and the two stay in step only if the caller sets both. It implements
 * Serializable, so it can go through Java serialization, and UserResumeDetailResult carries it as
 * its data.
 */
package com.sj56.hfw.data.models.home.resume.bean;

import java.io.Serializable;

public class ResumeDetailBean implements Serializable {

    /**
     * Every numeric field is a boxed Integer, so it stays null until set, and unboxing it into an
     * int for arithmetic or an == comparison with a number throws NullPointerException when unset.
     */
    private Integer age;
    private String city;
    /**
     * Kept as a plain Integer with no range check; nothing here limits it to 0 through 100.
     */
    private Integer completePercent;
    private Integer education;
    /**
     * Paired with education; setting one does not update the other, so a caller changing the code
     * must also supply the matching text.
     */
    private String educationMessage;                    //学历消息
    private String phone;
    private String province;
    /**
     * Identifier of this resume, separate from userId; both are null until set.
     */
    private Integer resumeId;
    private Integer sex;
    private String sexMessage;
    /**
     * Same code-plus-text pairing as education; the class does not check that the two agree.
     */
    private Integer status;
    private String statusMessage;
    private Integer userId;
    private String userName;
    /**
     * Held as an Integer with no unit stored here; wishSalaryMessage carries the text for it.
     */
    private Integer wishSalary;
    private String wishSalaryMessage;
    private Integer wishWork;
    /**
     * The one wish field without a code companion: a free String rather than an Integer paired
     * with a message.
     */
    private String wishWorkAddress;
    private String wishWorkMessage;
    private Integer workYear;
    private String workYearMessage;

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getCompletePercent() {
        return completePercent;
    }

    public void setCompletePercent(Integer completePercent) {
        this.completePercent = completePercent;
    }

    public Integer getEducation() {
        return education;
    }

    public void setEducation(Integer education) {
        this.education = education;
    }

    public String getEducationMessage() {
        return educationMessage;
    }

    public void setEducationMessage(String educationMessage) {
        this.educationMessage = educationMessage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Integer getResumeId() {
        return resumeId;
    }

    public void setResumeId(Integer resumeId) {
        this.resumeId = resumeId;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getSexMessage() {
        return sexMessage;
    }

    public void setSexMessage(String sexMessage) {
        this.sexMessage = sexMessage;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getWishSalary() {
        return wishSalary;
    }

    public void setWishSalary(Integer wishSalary) {
        this.wishSalary = wishSalary;
    }

    public String getWishSalaryMessage() {
        return wishSalaryMessage;
    }

    public void setWishSalaryMessage(String wishSalaryMessage) {
        this.wishSalaryMessage = wishSalaryMessage;
    }

    public Integer getWishWork() {
        return wishWork;
    }

    public void setWishWork(Integer wishWork) {
        this.wishWork = wishWork;
    }

    public String getWishWorkAddress() {
        return wishWorkAddress;
    }

    public void setWishWorkAddress(String wishWorkAddress) {
        this.wishWorkAddress = wishWorkAddress;
    }

    public String getWishWorkMessage() {
        return wishWorkMessage;
    }

    public void setWishWorkMessage(String wishWorkMessage) {
        this.wishWorkMessage = wishWorkMessage;
    }

    public Integer getWorkYear() {
        return workYear;
    }

    public void setWorkYear(Integer workYear) {
        this.workYear = workYear;
    }

    public String getWorkYearMessage() {
        return workYearMessage;
    }

    public void setWorkYearMessage(String workYearMessage) {
        this.workYearMessage = workYearMessage;
    }
}
