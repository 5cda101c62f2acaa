/*
 * ActionResult holding one CircleInfoBean as data; data stays null until setData runs or a
 * deserializer fills it.
 */
package com.sj56.hfw.data.models.home.circle.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.bean.CircleInfoBean;

public class CircleDetailResult extends ActionResult {

    private CircleInfoBean data;

    public CircleInfoBean getData() {
        return data;
    }

    public void setData(CircleInfoBean data) {
        this.data = data;
    }
}
