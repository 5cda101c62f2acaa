/*
 * Extends ActionResult with a public list of PayListBean entries, null until assigned.
 */
package com.sj56.hfw.data.models.user;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.util.List;

public class PayListResult extends ActionResult {
    public List<PayListBean> data;
}
