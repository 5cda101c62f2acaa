/*
 * Response for one job's full detail. It carries the fields of a list entry plus settlement type,
 * description, work address, coordinates and the company's name, logo and introduction. The nested
 * bean is read-only, and its numeric extras are object types that can be null.
 */
package com.sj56.hfw.data.models.home.position.result;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

public class JobDetailResult extends ActionResult {
    private JobDetailDataBean data;

    public JobDetailDataBean getData() {
        return data;
    }

    public static class JobDetailDataBean implements Serializable {
        /**
         * An int, so a missing id reads as 0 rather than null, unlike the Integer and Double
         * fields in this bean.
         */
        private int jobId;
        private String jobName;
        /**
         * "金额 单位", e.g. "6000-8000 元/月", as in the job list.
         */
        private String salary;
        /**
         * 结算方式
         */
        private String settlementType;
        /**
         * 福利, separated by commas as in the job list.
         */
        private String socialBenefits;
        /**
         * 职位描述
         */
        private String jobDescribe;
        /**
         * 工作地点
         */
        private String workAddress;
        /**
         * Latitude and longitude are Double, so either can be null when the response has no
         * position; unboxing them to double without a check throws NullPointerException.
         */
        private Double latitude;
        private Double longitude;
        private String companyName;
        private String companyLogo;
        /**
         * 公司介绍
         */
        private String companyInfo;
        /**
         * 1: 推荐有好礼 (the job pays a reward for recommending it)
         */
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

        public String getSettlementType() {
            return settlementType;
        }

        public String getSocialBenefits() {
            return socialBenefits;
        }

        public String getJobDescribe() {
            return jobDescribe;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getCompanyInfo() {
            return companyInfo;
        }

        /**
         * Returns the boxed value as stored; a null here means the response left the switch out.
         */
        public Integer getCommissionFunctionSwitch() {
            return commissionFunctionSwitch;
        }
    }
}
