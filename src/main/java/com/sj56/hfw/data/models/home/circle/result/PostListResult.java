/*
 * Response for one page of posts, shaped like the comment page response: data wraps the
 * PostInfoBean list with totalPage and totalNum. The posts are therefore reached as
 * getData().getData().
 */
package com.sj56.hfw.data.models.home.circle.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.bean.PostInfoBean;

import java.io.Serializable;
import java.util.List;

public class PostListResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<PostInfoBean> data;
        private int totalPage;
        private int totalNum;

        public List<PostInfoBean> getData() {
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
