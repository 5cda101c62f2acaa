/*
 * Response listing topics to choose from. The list sits one level down and is reached as
 * getData().getData(); unlike the paged responses, it carries no page or total counts.
 */
package com.sj56.hfw.data.models.home.circle.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.bean.TopicInfoBean;

import java.io.Serializable;
import java.util.List;

public class SelectTopicListResult extends ActionResult {
    private SelectTopicDataBean data;

    public SelectTopicDataBean getData() {
        return data;
    }

    public static class SelectTopicDataBean implements Serializable {
        private List<TopicInfoBean> data;

        public List<TopicInfoBean> getData() {
            return data;
        }
    }
}
