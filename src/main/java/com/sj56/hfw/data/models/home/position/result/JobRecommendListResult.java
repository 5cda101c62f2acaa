/*
 * Adds a list of JobListBean entries to the fields inherited from ActionResult. The list is stored
 * and returned as given by its accessors.
 */
package com.sj56.hfw.data.models.home.position.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.position.bean.JobListBean;

import java.util.List;

public class JobRecommendListResult extends ActionResult {

    private List<JobListBean> data;

    public List<JobListBean> getData() {
        return data;
    }

    public void setData(List<JobListBean> data) {
        this.data = data;
    }
}
