/*
 * Wraps one OnLineStoreInfoBean; unlike the other results it does not extend ActionResult, and
 * data is package-visible.
 */
package com.sj56.hfw.data.models.hourly.website;

import java.io.Serializable;

//门店详情

public class OnLineStoreDetailResult implements Serializable {

    OnLineStoreInfoBean data;

    public OnLineStoreInfoBean getData() {
        return data;
    }

    public void setData(OnLineStoreInfoBean data) {
        this.data = data;
    }
}
