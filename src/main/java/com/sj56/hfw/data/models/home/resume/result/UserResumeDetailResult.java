/*
 * Adds one ResumeDetailBean payload to ActionResult; getData() returns null until setData stores
 * one.
 */
package com.sj56.hfw.data.models.home.resume.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.resume.bean.ResumeDetailBean;

public class UserResumeDetailResult extends ActionResult {

    private ResumeDetailBean data;

    public ResumeDetailBean getData() {
        return data;
    }

    public void setData(ResumeDetailBean data) {
        this.data = data;
    }
}
