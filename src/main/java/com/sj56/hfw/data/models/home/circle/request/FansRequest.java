/*
 * Paging request with only setters that carries two user ids plus page and pageSize. Every field
 * is an int, so an unset one stays 0.
 */
package com.sj56.hfw.data.models.home.circle.request;

import java.io.Serializable;

public class FansRequest implements Serializable {
    private int page;
    private int pageSize;
    private int userId;
    private int otherUserId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setOtherUserId(int otherUserId) {
        this.otherUserId = otherUserId;
    }
}
