package com.sj56.hfw.data.models.auth;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.util.Map;

/**
 * On 90115 data maps the projects the new number is already bound to.
 */
public class ChangePhoneCodeResult extends ActionResult {
    /**
     * Read data only when code is 90115; otherwise it may be null.
     */
    private Map<String,String> data;

    public Map<String,String> getData() {
        return data;
    }
}
