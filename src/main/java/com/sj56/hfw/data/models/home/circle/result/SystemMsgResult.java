/*
 * Response for one page of system messages: data wraps a SystemMsgBean list and totalPage but has
 * no totalNum, so paging can only be judged by page count.
 */
package com.sj56.hfw.data.models.home.circle.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.bean.SystemMsgBean;

import java.io.Serializable;
import java.util.List;

public class SystemMsgResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<SystemMsgBean> data;
        private int totalPage;

        public List<SystemMsgBean> getData() {
            return data;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
