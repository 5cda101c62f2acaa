package com.sj56.hfw.data.models.hourly;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.util.List;

/**
 * 出仓处理结果: one row per work record handled by the sign-out task.
 */
public class HourlyWorkOrderHandleResult extends ActionResult {
    /**
     * Stays null when the response has no data field, so check it before iterating.
     */
    private List<HourlySignOutInfoResult> data;

    public List<HourlySignOutInfoResult> getData() {
        return data;
    }
}
