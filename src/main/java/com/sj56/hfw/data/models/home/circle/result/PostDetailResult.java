/*
 * ActionResult holding one PostInfoBean as data; the getter returns the stored reference, and data
 * is null until it is set.
 */
package com.sj56.hfw.data.models.home.circle.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.bean.PostInfoBean;

public class PostDetailResult extends ActionResult {
    private PostInfoBean data;

    public PostInfoBean getData() {
        return data;
    }

    public void setData(PostInfoBean data) {
        this.data = data;
    }
}
