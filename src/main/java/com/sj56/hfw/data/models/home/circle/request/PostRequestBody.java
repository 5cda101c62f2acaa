/*
 * Holds the query for one page of circle posts: it filters by circle, topic, user and a list of
 * status codes, and carries page, page size and sort order. The class is write-only, so it is
 * built through its setters and then serialized as a request body.
 */
package com.sj56.hfw.data.models.home.circle.request;

import java.io.Serializable;
import java.util.List;

public class PostRequestBody implements Serializable {
    private int circleId;
    private int topicId;
    private int userId;
    /**
     * Stored as passed and not copied, so later changes to the caller's list also show up in this
     * body.
     */
    private List<Integer> statusList;
    private int page;
    private int pageSize;
    private int orderType;

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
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
