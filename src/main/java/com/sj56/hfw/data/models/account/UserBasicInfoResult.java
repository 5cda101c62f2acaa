/*
 * Extends ActionResult with one data field holding a UserBasicInfoBean, which is null until set.
 */
package com.sj56.hfw.data.models.account;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class UserBasicInfoResult extends ActionResult {
    private UserBasicInfoBean data;

    public UserBasicInfoBean getData() {
        return data;
    }

    public void setData(UserBasicInfoBean data) {
        this.data = data;
    }
}
