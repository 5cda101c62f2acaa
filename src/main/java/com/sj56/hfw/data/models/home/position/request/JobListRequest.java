/*
 * Job search query made of paging, a keyword, a city with a list of districts, single-code filters
 * for category, experience, education and salary, and a list of benefit codes. Every field is an
 * object type, so any filter left unset stays null rather than 0.
 */
package com.sj56.hfw.data.models.home.position.request;

import java.io.Serializable;
import java.util.List;

public class JobListRequest implements Serializable {
    private Integer loginUserId;
    private Integer page;
    private Integer pageSize;
    private String jobName;
    private String city;
    /**
     * Several districts can be chosen at once, unlike the single Integer filters; the list is kept
     * as passed.
     */
    private List<String> district;
    private Integer category;
    private Integer workExp;
    private Integer educationRequire;
    private Integer salaryScope;
    private List<Integer> socialBenefits;

    public void setLoginUserId(Integer loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(List<String> district) {
        this.district = district;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setWorkExp(Integer workExp) {
        this.workExp = workExp;
    }

    public void setEducationRequire(Integer educationRequire) {
        this.educationRequire = educationRequire;
    }

    public void setSalaryScope(Integer salaryScope) {
        this.salaryScope = salaryScope;
    }

    public void setSocialBenefits(List<Integer> socialBenefits) {
        this.socialBenefits = socialBenefits;
    }
}
