/*
 * Paging query for one user's application records, which can be filtered by status. Page, page
 * size, status and user id are Integer and stay null when unset, while wxAppType is an int and is
 * 0 unless set.
 */
package com.sj56.hfw.data.models.home.resume.request;

import java.io.Serializable;

public class DeliveryRecordListRequest implements Serializable {
    private Integer page;
    private Integer pageSize;
    private Integer status;
    private Integer userId;
    private int wxAppType;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setWxAppType(int wxAppType) {
        this.wxAppType = wxAppType;
    }
}
