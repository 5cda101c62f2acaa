/*
 * Adds a public list of BannerBean, named data, to ActionResult.
 */
package com.sj56.hfw.data.models.home;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.util.List;

public class HomeActionResult extends ActionResult {
    public List<BannerBean> data;
}
