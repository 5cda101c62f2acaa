/*
 * Paging request for payment details: a page number, a page size and a query time string, set
 * through write-only setters; fields left unset stay null.
 */
package com.sj56.hfw.data.models.hourly.wallet;

import java.io.Serializable;

public class HourlyPaymentDetailRequest implements Serializable {
    private Integer page;
    private Integer pageSize;
    private String queryTime;

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }
}
