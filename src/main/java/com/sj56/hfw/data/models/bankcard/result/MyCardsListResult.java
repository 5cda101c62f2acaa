/*
 * Adds a list of MyCardBean entries to the common result fields; data stays null if absent.
 */
package com.sj56.hfw.data.models.bankcard.result;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.bankcard.bean.MyCardBean;

import java.util.List;

public class MyCardsListResult extends ActionResult {
    private List<MyCardBean> data;

    public List<MyCardBean> getData() {
        return data;
    }
}
