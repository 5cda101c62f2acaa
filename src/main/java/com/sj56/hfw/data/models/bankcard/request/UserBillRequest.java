/*
 * Request body for a paged bill list, filtered by business marks, project mark, status, user and a
 * year-month string. It has setters only, and every field is an object type, so any filter not set
 * stays null.
 */
package com.sj56.hfw.data.models.bankcard.request;

import java.io.Serializable;
import java.util.List;

public class UserBillRequest implements Serializable{


    /**
     * businessMarkList : ["debt_payoff","credit_push"]
     * pageSize : 5
     * projectMark : 156239
     * status : SUCCESS
     * userId : 0
     * yearMonth :
     */

    private List<String> businessMarkList;
    private Integer pageSize;
    private String projectMark;
    private String status;
    private Integer userId;
    private String yearMonth;

    /**
     * Separate from pageSize: page picks which page to fetch and pageSize picks how many rows it
     * holds, so a paged call sets both.
     */
    private Integer page;

    public void setBusinessMarkList(List<String> businessMarkList) {
        this.businessMarkList = businessMarkList;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setProjectMark(String projectMark) {
        this.projectMark = projectMark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
