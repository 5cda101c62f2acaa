/*
 * Response whose data is a list of strings, read through getData.
 */
package com.sj56.hfw.data.models.user;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.util.List;

public class GetProjectsResult extends ActionResult {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
