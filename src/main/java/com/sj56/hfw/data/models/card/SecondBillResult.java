/*
 * Bill-list response: ActionResult plus a public list of SecondBillModel, one per month, each
 * carrying its own dayList of SecondBillBean entries; there are no accessors.
 */
package com.sj56.hfw.data.models.card;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.util.List;

public class SecondBillResult extends ActionResult {

    /**
     * data : [{"dayList":[{"billId":"5","fundUse":"2","foundTime":"2021-10-29 10:22","operationAmount":"4.00","operationState":1,"operationType":"1"}],"yearMoth":"2021-10"}]
     */


    public List<SecondBillModel> data;
}
