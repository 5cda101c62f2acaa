/*
 * Response whose data bean declares no fields, so it carries nothing beyond whether data is null.
 */
package com.sj56.hfw.data.models.hourly;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

public class WareHouseInfoResult extends ActionResult {
    private WareHouseInfoBean data;

    public WareHouseInfoBean getData() {
        return data;
    }

    public static class WareHouseInfoBean implements Serializable {
    }
}
