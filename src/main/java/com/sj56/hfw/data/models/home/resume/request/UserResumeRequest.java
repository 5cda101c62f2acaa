/*
 * Body carrying a user's resume: identity and contact fields, coded education, experience, wished
 * job and salary, a wished address and a completion percentage. It is write-only and stores each
 * value as given, with no range checks.
 */
package com.sj56.hfw.data.models.home.resume.request;

import java.io.Serializable;

public class UserResumeRequest implements Serializable {
    /**
     * An Integer, so a resume id can be left null, unlike userId, which holds 0 until set.
     */
    private Integer resumeId;
    private int userId;
    private String userName;
    private int sex;
    private int age;
    private String phone;
    private Integer education;
    private Integer workYear;
    private Integer wishWork;
    private Integer wishSalary;
    private String wishWorkAddress;
    /**
     * Taken as given, so any range such as 0 to 100 must be kept by the caller.
     */
    private int completePercent;
    private int wxAppType;

    public void setResumeId(Integer resumeId) {
        this.resumeId = resumeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEducation(Integer education) {
        this.education = education;
    }

    public void setWorkYear(Integer workYear) {
        this.workYear = workYear;
    }

    public void setWishWork(Integer wishWork) {
        this.wishWork = wishWork;
    }

    public void setWishSalary(Integer wishSalary) {
        this.wishSalary = wishSalary;
    }

    public void setWishWorkAddress(String wishWorkAddress) {
        this.wishWorkAddress = wishWorkAddress;
    }

    public void setCompletePercent(int completePercent) {
        this.completePercent = completePercent;
    }

    public void setWxAppType(int wxAppType) {
        this.wxAppType = wxAppType;
    }
}
