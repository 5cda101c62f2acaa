/*
 * ActionResult holding one TopicInfoBean as data, the same single-bean shape as CircleDetailResult
 * and PostDetailResult.
 */
package com.sj56.hfw.data.models.home.circle.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.bean.TopicInfoBean;

public class TopicDetailResult extends ActionResult {

    private TopicInfoBean data;

    public TopicInfoBean getData() {
        return data;
    }

    public void setData(TopicInfoBean data) {
        this.data = data;
    }
}
