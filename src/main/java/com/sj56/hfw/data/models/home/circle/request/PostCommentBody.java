/*
 * Request with only setters for one page of a post's comments and an order type; all four fields
 * are ints and default to 0 when unset.
 */
package com.sj56.hfw.data.models.home.circle.request;

import java.io.Serializable;

public class PostCommentBody implements Serializable {
    private int postId;
    private int page;
    private int pageSize;
    private int orderType;

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
