/*
 * Response wrapping a list of DeliveryRecordBean rows one level down, reached as
 * getData().getData(); unlike the other list responses, it carries no page or total counts.
 */
package com.sj56.hfw.data.models.home.resume.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.resume.bean.DeliveryRecordBean;

import java.io.Serializable;
import java.util.List;

public class DeliveryRecordListResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DeliveryRecordBean> data;

        public List<DeliveryRecordBean> getData() {
            return data;
        }
    }
}
