/*
 * Parses one page of bills nested two levels deep, so the bill list is reached through
 * getData().getData(). totalPage beside the list tells how many pages exist.
 */
package com.sj56.hfw.data.models.bankcard.result;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;
import java.util.List;

public class UserBillResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<UserBillBean> data;
        /**
         * totalPage is an Integer and can be null, so unboxing it without a check throws a
         * NullPointerException.
         */
        private Integer totalPage;

        public List<UserBillBean> getData() {
            return data;
        }

        public Integer getTotalPage() {
            return totalPage;
        }
    }

    public static class UserBillBean implements Serializable {
        private String billId;
        private String note;
        private String createTime;
        private String status;
        /**
         * 1收入 2支出
         */
        private Integer type;
        /**
         * price stays a String, so amounts are not rounded or converted here.
         */
        private String price;

        public String getBillId() {
            return billId;
        }

        public String getNote() {
            return note;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }

        public Integer getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }
    }
}
