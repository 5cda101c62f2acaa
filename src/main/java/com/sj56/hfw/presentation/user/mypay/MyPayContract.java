/*
 * Defines the callbacks that the wallet pay screen implements, one for each MyPayViewModel
 * request, plus a failure callback that carries a type code. The Presenter interface declares
 * nothing.
 */
package com.sj56.hfw.presentation.user.mypay;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.rider.GetAllWalletPageResponse;
import com.sj56.hfw.data.models.user.LastPaymentResult;
import com.sj56.hfw.data.models.user.UserAccountSumResponse;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdResult;
import com.sj56.hfw.data.models.withdrawpwd.ModifyPwdRecordResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface MyPayContract {
    interface View extends IView {
        /**
         * MyPayViewModel uses this overload only for a failed password check, with type 1. Its
         * other failures use the one-argument loadFailure that comes from IView.
         */
        void loadFailure(Throwable e, int type);

        void getUserAccountSumSuccess(UserAccountSumResponse response);

        void SuccessPay(ActionResult result);

        /**
         * responseLevel is the same value that was passed to getLastTimePayment, so the view can
         * tell which request it is answering.
         */
        void getLastPaymentSuccess(LastPaymentResult result, String responseLevel);

        void getWalletPageSuccess(GetAllWalletPageResponse response);

        void getWithdrawPwdStatusSuccess(ModifyPwdRecordResult response);

        /**
         * Receives the inner data of the check result, not the whole response.
         */
        void checkPwdSuccess(CheckPwdResult.CheckPwdDataBean data);
    }

    interface Presenter {

    }
}
