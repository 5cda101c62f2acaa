/*
 * Holds a list of OnLineStoreInfoBean entries beside what ActionResult holds; the list reference
 * is stored and returned as is.
 */
package com.sj56.hfw.data.models.hourly.website;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.util.List;

public class ScopeDomainResult extends ActionResult {
    private List<OnLineStoreInfoBean> data;

    public List<OnLineStoreInfoBean> getData() {
        return data;
    }

    public void setData(List<OnLineStoreInfoBean> data) {
        this.data = data;
    }

}
