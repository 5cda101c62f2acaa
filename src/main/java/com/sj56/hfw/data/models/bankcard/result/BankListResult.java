/*
 * Adds a list of BankBean entries to the common result fields; data is null if absent.
 */
package com.sj56.hfw.data.models.bankcard.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.bankcard.bean.BankBean;

import java.util.List;

public class BankListResult extends ActionResult {
    private List<BankBean> data;

    public List<BankBean> getData() {
        return data;
    }
}
