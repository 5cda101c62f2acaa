/*
 * Read-only summary of one job in a list: an id, then name, salary, region and benefits as
 * strings, plus a commission switch. The switch is an Integer, so unboxing it to int without a
 * null check throws NullPointerException when it is absent.
 */
package com.sj56.hfw.data.models.home.position.bean;

import java.io.Serializable;

public class JobListBean implements Serializable {
    private int jobId;
    private String jobName;
    private String salary;
    private String jobRegion;
    private String socialBenefits;
    private Integer commissionFunctionSwitch;

    public int getJobId() {
        return jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public String getSalary() {
        return salary;
    }

    public String getJobRegion() {
        return jobRegion;
    }

    public String getSocialBenefits() {
        return socialBenefits;
    }

    public Integer getCommissionFunctionSwitch() {
        return commissionFunctionSwitch;
    }
}
