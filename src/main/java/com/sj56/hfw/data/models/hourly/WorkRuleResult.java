/*
 * Response whose data holds two boxed Integer values, inWarehouse and outWarehouse, read through
 * getters.
 */
package com.sj56.hfw.data.models.hourly;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

public class WorkRuleResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Boxed, so either can be null; unboxing a null throws NullPointerException.
         */
        private Integer inWarehouse;
        private Integer outWarehouse;

        public Integer getInWarehouse() {
            return inWarehouse;
        }

        public Integer getOutWarehouse() {
            return outWarehouse;
        }
    }
}
