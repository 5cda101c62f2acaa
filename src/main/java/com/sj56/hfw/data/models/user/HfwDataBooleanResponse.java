/*
 * Extends ActionResult with a boxed Boolean data value.
 */
package com.sj56.hfw.data.models.user;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class HfwDataBooleanResponse extends ActionResult {

    private Boolean data;

    /**
     * Returns the boxed Boolean, which is null if never set, so unboxing it directly throws
     * NullPointerException.
     */
    public Boolean isData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }
}
