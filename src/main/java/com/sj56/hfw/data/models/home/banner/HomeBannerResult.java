/*
 * ActionResult carrying a list of HomeBannerBean; getData returns the stored list itself, so
 * changes to that list change this result.
 */
package com.sj56.hfw.data.models.home.banner;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.util.List;

public class HomeBannerResult extends ActionResult {
    private List<HomeBannerBean> data;

    public List<HomeBannerBean> getData() {
        return data;
    }

    public void setData(List<HomeBannerBean> data) {
        this.data = data;
    }
}
