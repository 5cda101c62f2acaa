/*
 * Response for one application's outcome: company name and logo, the applicant's name and sex, the
 * job name, the offer details as a DeliveryOfferBean, and a reason string. Everything is
 * read-only, and any part the response leaves out stays null.
 */
package com.sj56.hfw.data.models.home.resume.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.resume.bean.DeliveryOfferBean;

import java.io.Serializable;

public class DeliveryDetailResult extends ActionResult {
    private DeliveryDetailBean data;

    public DeliveryDetailBean getData() {
        return data;
    }

    public static class DeliveryDetailBean implements Serializable {
        private String companyName;
        private String companyLogo;
        private String userName;
        /**
         * 1男
         */
        private String sex;
        private DeliveryOfferBean deliveryOffer;
        private String jobName;
        /**
         * 不合适原因
         */
        private String reason;

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Returns the code as a String, so a check against the code in the field's comment
         * compares with "1" and not the number 1.
         */
        public String getSex() {
            return sex;
        }

        public DeliveryOfferBean getDeliveryOffer() {
            return deliveryOffer;
        }

        public String getJobName() {
            return jobName;
        }

        public String getReason() {
            return reason;
        }
    }
}
