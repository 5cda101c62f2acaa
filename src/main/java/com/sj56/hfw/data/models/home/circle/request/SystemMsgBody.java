/*
 * Write-only paging query for one user's system messages; page, page size and user id are ints, so
 * any left unset stays 0.
 */
package com.sj56.hfw.data.models.home.circle.request;

import java.io.Serializable;

public class SystemMsgBody implements Serializable {
    private int page;
    private int pageSize;
    private int userId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
