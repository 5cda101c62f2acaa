/*
 * Adds one payroll record to the common result fields. Its breakdown is a list of label and value
 * rows rather than fixed fields, so new rows need no change to this class.
 */
package com.sj56.hfw.data.models.card;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;
import java.util.List;

public class PayDetailStatusResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String payrollYearMonth;
        private String payrollRealHairMoney;
        /**
         * payroll is a primitive boolean, so it reads false when the response omits it.
         */
        private boolean payroll;
        private List<DetailListBean> detailList;

        public String getPayrollYearMonth() {
            return payrollYearMonth;
        }

        public String getPayrollRealHairMoney() {
            return payrollRealHairMoney;
        }

        public boolean isPayroll() {
            return payroll;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        /**
         * Each row is a free-form key and value pair; both are Strings and are used as received.
         */
        public static class DetailListBean implements Serializable {
            private String detailKey;
            private String detailValue;

            public String getDetailKey() {
                return detailKey;
            }

            public String getDetailValue() {
                return detailValue;
            }
        }
    }
}
