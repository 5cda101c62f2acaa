/*
 * Body with only setters for posting a comment; the fields used only for replies stay at 0 unless
 * set.
 */
package com.sj56.hfw.data.models.home.circle.request;

import java.io.Serializable;

public class CommentBody implements Serializable {
    /**
     * 帖子Id
     */
    private int postId;
    private String content;
    /**
     * 评论类型（1评论帖子，2评论评论）
     */
    private int type;
    /**
     * 是否是楼主
     */
    private int floorStatus;
    /**
     * commentId and oneCommentId are ints with no null state, so a post-level comment holds 0 for
     * both unless they are set.
     */
    private int commentId;
    private int oneCommentId;
    /**
     * 被回复人
     */
    private int quiltUserId;

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * No check links type with the reply fields, so whatever combination the caller sets is what
     * gets sent.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setFloorStatus(int floorStatus) {
        this.floorStatus = floorStatus;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setOneCommentId(int oneCommentId) {
        this.oneCommentId = oneCommentId;
    }

    public void setQuiltUserId(int quiltUserId) {
        this.quiltUserId = quiltUserId;
    }
}
