/*
 * Response whose data carries a warehouse's name and address as strings, read through getters
 * only; the data field and both strings stay null until something fills them.
 */
package com.sj56.hfw.data.models.hourly;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

public class WareHouseDetailResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String warehouseName;
        private String warehouseAddress;

        public String getWarehouseName() {
            return warehouseName;
        }

        public String getWarehouseAddress() {
            return warehouseAddress;
        }
    }
}
