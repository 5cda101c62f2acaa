/*
 * Read-only row of an application record list: the record id and job id as ints, then job name,
 * city, district, salary range, time and benefits as strings. Times and amounts are kept as text
 * and are not parsed here.
 */
package com.sj56.hfw.data.models.home.resume.bean;

import java.io.Serializable;

public class DeliveryRecordBean implements Serializable {
    private int deliveryResumeId;
    private int jobId;
    private String jobName;
    private String city;
    private String district;
    private String salaryRange;
    private String time;
    private String socialBenefits;

    public int getDeliveryResumeId() {
        return deliveryResumeId;
    }

    public int getJobId() {
        return jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getSalaryRange() {
        return salaryRange;
    }

    public String getTime() {
        return time;
    }

    public String getSocialBenefits() {
        return socialBenefits;
    }
}
