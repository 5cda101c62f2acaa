/*
 * Response giving a warehouse's latitude and longitude and a check-in radius in whole metres.
 */
package com.sj56.hfw.data.models.hourly;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

public class WareHouseDistanceResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Primitive doubles, so unset coordinates read as 0.0 rather than null; an unset radius
         * likewise reads as 0.
         */
        private double warehouseLatitude;
        private double warehouseLongitude;
        /**
         * 打卡范围(米)
         */
        private int clockInDistance;

        public double getWarehouseLatitude() {
            return warehouseLatitude;
        }

        public double getWarehouseLongitude() {
            return warehouseLongitude;
        }

        public int getClockInDistance() {
            return clockInDistance;
        }
    }
}
