/*
 * Response for one page of comments: an outer data object wraps the PostDetailCommentBean list
 * together with totalPage and totalNum. A pager reads these counts, and both are ints that read 0
 * when the response leaves them out.
 */
package com.sj56.hfw.data.models.home.circle.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.bean.PostDetailCommentBean;

import java.io.Serializable;
import java.util.List;

public class PostDetailCommentResult extends ActionResult {
    private CommentDataBean data;

    public CommentDataBean getData() {
        return data;
    }

    public static class CommentDataBean implements Serializable {
        private List<PostDetailCommentBean> data;
        private int totalPage;
        private int totalNum;

        public List<PostDetailCommentBean> getData() {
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
