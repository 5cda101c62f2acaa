/*
 * Response whose data is a single string, read through getData.
 */
package com.sj56.hfw.data.models.rider;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class BasicStringResult extends ActionResult {
    private String data;

    public String getData() {
        return data;
    }
}
