/*
 * Extends ActionResult with a data list of LogoutDetectBean entries; the list is stored and
 * returned as given, and is null until set.
 */
package com.sj56.hfw.data.models.account;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.util.List;

public class LogoutDetectResult extends ActionResult {
    private List<LogoutDetectBean> data;

    public List<LogoutDetectBean> getData() {
        return data;
    }

    public void setData(List<LogoutDetectBean> data) {
        this.data = data;
    }
}
