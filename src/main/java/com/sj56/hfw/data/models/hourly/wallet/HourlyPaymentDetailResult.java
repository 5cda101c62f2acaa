/*
 * Response for one page of payment details. The outer data is a DataBean holding the page's list,
 * also named data, and totalPage; each list entry is a HourlyPaymentDetailBean for one
 * transaction, which can point to a HourlyWorkInfoBean with the warehouse, group and hour figures
 * behind it. All three nested types are read only through getters.
 */
package com.sj56.hfw.data.models.hourly.wallet;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;
import java.util.List;

public class HourlyPaymentDetailResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<HourlyPaymentDetailBean> data;
        /**
         * Boxed Integer, so a missing total page count reads as null.
         */
        private Integer totalPage;

        public List<HourlyPaymentDetailBean> getData() {
            return data;
        }

        public Integer getTotalPage() {
            return totalPage;
        }
    }

    /**
     * Every field, the amount included, is a String, so any arithmetic on transactionAmount needs
     * parsing first.
     */
    public static class HourlyPaymentDetailBean implements Serializable {
        private String transactionName;
        private String withdrawalMethod;
        private String transactionTime;
        private String transactionResult;
        private String transactionAmount;
        /**
         * A nested object reference; it stays null for an entry where it was never filled in.
         */
        private HourlyWorkInfoBean hourlyWorkInfo;

        public String getTransactionName() {
            return transactionName;
        }

        public String getWithdrawalMethod() {
            return withdrawalMethod;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public String getTransactionResult() {
            return transactionResult;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public HourlyWorkInfoBean getHourlyWorkInfo() {
            return hourlyWorkInfo;
        }
    }

    /**
     * The four numeric fields are boxed Doubles, so each can be null and unboxing one throws
     * NullPointerException.
     */
    public static class HourlyWorkInfoBean implements Serializable {
        private String warehouseName;
        private String groupName;
        private Double settleHour;
        private Double hourlyWorkerUnitPrice;
        private Double tempDeduct;
        private Double compensateAmount;

        public String getWarehouseName() {
            return warehouseName;
        }

        public String getGroupName() {
            return groupName;
        }

        public Double getSettleHour() {
            return settleHour;
        }

        public Double getHourlyWorkerUnitPrice() {
            return hourlyWorkerUnitPrice;
        }

        public Double getTempDeduct() {
            return tempDeduct;
        }

        public Double getCompensateAmount() {
            return compensateAmount;
        }
    }
}
