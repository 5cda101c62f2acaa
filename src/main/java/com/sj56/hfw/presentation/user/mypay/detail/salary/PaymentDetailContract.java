/*
 * Callback the salary bill view model uses to hand a loaded page of bills to the activity.
 */
package com.sj56.hfw.presentation.user.mypay.detail.salary;

import com.sj56.hfw.data.models.bankcard.result.UserBillResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface PaymentDetailContract {

    interface View extends IView {
        void getBillListSuccess(UserBillResult.DataBean bean);
    }
}
