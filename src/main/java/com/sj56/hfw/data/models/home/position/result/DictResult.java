/*
 * Response whose data is a list of FilterBean groups, each holding its own options.
 */
package com.sj56.hfw.data.models.home.position.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.position.bean.FilterBean;

import java.util.List;

public class DictResult extends ActionResult {
    private List<FilterBean> data;

    public List<FilterBean> getData() {
        return data;
    }
}
