/*
 * Extends ActionResult with a single data field carrying a ConflictUserInfoBean, which is null
 * until set.
 */
package com.sj56.hfw.data.models.account;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class ConflictUserInfoResult extends ActionResult {
    private ConflictUserInfoBean data;

    public ConflictUserInfoBean getData() {
        return data;
    }

    public void setData(ConflictUserInfoBean data) {
        this.data = data;
    }
}
