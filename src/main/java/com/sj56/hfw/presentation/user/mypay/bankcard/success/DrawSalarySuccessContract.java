/*
 * Callbacks the pay-result view model uses to hand the withdrawal result back to its screen.
 */
package com.sj56.hfw.presentation.user.mypay.bankcard.success;

import com.sj56.hfw.data.models.bankcard.result.GetPayResultResponse;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface DrawSalarySuccessContract {
    interface View extends IView{
        void getPayResultSuccess(GetPayResultResponse.PayResultBean data);
    }
}
