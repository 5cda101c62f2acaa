package com.sj56.hfw.data.models.api.action;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

/**
 * Result of an action that also earns points; data.message is the points notice, shown when present.
 */
public class ScoreActionResult extends ActionResult {
    /**
     * data may be null. Check it before reading the points notice through getData().getMessage().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
