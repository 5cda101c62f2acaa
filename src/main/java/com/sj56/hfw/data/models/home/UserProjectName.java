/*
 * ActionResult whose data is one string; DEFAULT_DATA is a string constant kept alongside it.
 */
package com.sj56.hfw.data.models.home;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class UserProjectName extends ActionResult {
    public static final String DEFAULT_DATA = "sj";
    /**
     * data : string
     */

    public String data;
}
