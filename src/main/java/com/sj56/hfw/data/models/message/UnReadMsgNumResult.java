package com.sj56.hfw.data.models.message;

import com.sj56.hfw.data.models.api.action.ActionResult;

/**
 * data is the number of unread messages.
 */
public class UnReadMsgNumResult extends ActionResult {
    /**
     * A primitive, so a missing value reads as zero unread messages.
     */
    private int data;

    public int getData() {
        return data;
    }
}
