/*
 * Response whose data holds a single string field, hfw_android, read through getHfw_android; it is
 * null when the response does not fill it.
 */
package com.sj56.hfw.data.models.home.mpass.upgrade;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

public class AppVersionResult extends ActionResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String hfw_android;

        public String getHfw_android() {
            return hfw_android;
        }
    }
}
