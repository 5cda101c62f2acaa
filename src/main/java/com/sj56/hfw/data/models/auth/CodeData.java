/*
 * Extends ActionResult with a public data field of type Code, also reachable through getData and
 * setData.
 */
package com.sj56.hfw.data.models.auth;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class CodeData extends ActionResult {
    public Code data;

    public Code getData() {
        return data;
    }

    public void setData(Code data) {
        this.data = data;
    }
}
