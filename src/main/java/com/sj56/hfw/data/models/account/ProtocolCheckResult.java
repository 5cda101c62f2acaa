/*
 * Extends ActionResult with one data field holding a ProtocolCheckBean, which is null until set.
 */
package com.sj56.hfw.data.models.account;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class ProtocolCheckResult extends ActionResult {
    private ProtocolCheckBean data;

    public ProtocolCheckBean getData() {
        return data;
    }

    public void setData(ProtocolCheckBean data) {
        this.data = data;
    }
}
