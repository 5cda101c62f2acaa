/*
 * Body with only setters that names a comment id and a reason text; an unset id stays 0.
 */
package com.sj56.hfw.data.models.home.circle.request;

import java.io.Serializable;

public class CommentDelBody implements Serializable {
    private int commentId;
    private String reason;

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
