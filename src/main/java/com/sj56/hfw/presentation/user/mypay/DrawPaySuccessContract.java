/*
 * Declares the single callback that DrawPaySuccessViewModel uses to hand a withdrawal status to
 * either success activity.
 */
package com.sj56.hfw.presentation.user.mypay;

import com.sj56.hfw.data.models.hourly.wallet.WithdrawStatusResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface DrawPaySuccessContract {
    interface View extends IView {

        void getPayResultSuccess(WithdrawStatusResult.WithdrawStatusBean data);
    }
}
