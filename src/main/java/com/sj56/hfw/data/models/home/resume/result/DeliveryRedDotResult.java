/*
 * Wraps a response payload of four Integer counters in a nested DataBean, held as data by this
 * ActionResult subclass.
 */
package com.sj56.hfw.data.models.home.resume.result;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class DeliveryRedDotResult extends ActionResult {

    /**
     * Null until set, so reading a counter needs a null check on getData() first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each counter is a boxed Integer and stays null when not set, so unboxing an absent one
         * throws.
         */
        private Integer bhs;
        private Integer dms;
        private Integer drz;
        private Integer ybm;

        public Integer getBhs() {
            return bhs;
        }

        public void setBhs(Integer bhs) {
            this.bhs = bhs;
        }

        public Integer getDms() {
            return dms;
        }

        public void setDms(Integer dms) {
            this.dms = dms;
        }

        public Integer getDrz() {
            return drz;
        }

        public void setDrz(Integer drz) {
            this.drz = drz;
        }

        public Integer getYbm() {
            return ybm;
        }

        public void setYbm(Integer ybm) {
            this.ybm = ybm;
        }
    }
}
