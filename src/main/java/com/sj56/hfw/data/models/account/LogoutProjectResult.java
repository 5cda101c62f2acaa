/*
 * Extends ActionResult with one data field holding a single LogoutProjectBean, which is null until
 * set.
 */
package com.sj56.hfw.data.models.account;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class LogoutProjectResult extends ActionResult {
    private LogoutProjectBean data;

    public LogoutProjectBean getData() {
        return data;
    }

    public void setData(LogoutProjectBean data) {
        this.data = data;
    }
}
