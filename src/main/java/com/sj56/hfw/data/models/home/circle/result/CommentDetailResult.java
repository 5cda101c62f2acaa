/*
 * Response carrying one comment: its author fields, its content, its creation time in
 * milliseconds, a glory status and count, and the replies under it as a list of
 * PostDetailCommentBean. Only the glory fields have setters, so they are the one part a caller can
 * change in place after the response is read.
 */
package com.sj56.hfw.data.models.home.circle.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.bean.PostDetailCommentBean;

import java.io.Serializable;
import java.util.List;

public class CommentDetailResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int postId;
        private int userId;
        private int userRole;
        private String userNickName;
        private String userIcon;
        private String content;
        /**
         * Held as a long because a millisecond count passes the int limit of 2147483647 after
         * about 24.8 days.
         */
        private long createTimeMillis;
        private int userGloryStatus;
        private int gloryNum;
        private List<PostDetailCommentBean> replyList;

        public int getPostId() {
            return postId;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserRole() {
            return userRole;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTimeMillis() {
            return createTimeMillis;
        }

        public int getUserGloryStatus() {
            return userGloryStatus;
        }

        /**
         * Together with setGloryNum, this is one of the only two writers in the bean, so these two
         * values can be updated in place while every other field keeps the value read from the
         * response.
         */
        public void setUserGloryStatus(int userGloryStatus) {
            this.userGloryStatus = userGloryStatus;
        }

        public int getGloryNum() {
            return gloryNum;
        }

        public void setGloryNum(int gloryNum) {
            this.gloryNum = gloryNum;
        }

        public List<PostDetailCommentBean> getReplyList() {
            return replyList;
        }
    }
}
