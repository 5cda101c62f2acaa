/*
 * Response for one page of jobs: data wraps the JobListBean list with totalPage and totalNum, the
 * same shape as the post and comment page responses, so the jobs are reached as
 * getData().getData().
 */
package com.sj56.hfw.data.models.home.position.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.position.bean.JobListBean;

import java.io.Serializable;
import java.util.List;

public class JobListResult extends ActionResult {
    private JobListDataBean data;

    public JobListDataBean getData() {
        return data;
    }

    public static class JobListDataBean implements Serializable {
        private List<JobListBean> data;
        private int totalPage;
        private int totalNum;

        public List<JobListBean> getData() {
            return data;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalNum() {
            return totalNum;
        }
    }
}
