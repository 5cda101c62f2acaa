package com.sj56.hfw.data.models.home.circle.request;

/**
 * Request body naming a post id and a deletion reason; it has setters only and no getters.
 */
public class PostDelBody {
    private int postId;
    private String deletedReason;

    public void setDeletedReason(String deletedReason) {
        this.deletedReason = deletedReason;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }
}
