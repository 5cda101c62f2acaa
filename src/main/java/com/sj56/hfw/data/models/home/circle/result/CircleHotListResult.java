/*
 * ActionResult holding one flat list of CircleInfoBean, without the allCircle, hotCircle and
 * myCircle grouping that CircleListResult uses.
 */
package com.sj56.hfw.data.models.home.circle.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.bean.CircleInfoBean;

import java.util.List;

public class CircleHotListResult extends ActionResult {

    private List<CircleInfoBean> data;

    public List<CircleInfoBean> getData() {
        return data;
    }

    public void setData(List<CircleInfoBean> data) {
        this.data = data;
    }
}
