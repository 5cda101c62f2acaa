/*
 * Defines the callbacks that WithdrawToZfbActivity implements and that its view model calls, one
 * for each server reply in the withdraw flow: rules, password status, password check and submit.
 */
package com.sj56.hfw.presentation.user.mypay.zfb;

import com.sj56.hfw.data.models.user.GetWithdrawRuleResult;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdResult;
import com.sj56.hfw.data.models.withdrawpwd.ModifyPwdRecordResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface WithdrawToZfbContract {

    /**
     * Errors from the password check come back through checkPwdFail.
     */
    interface View extends IView {

        void withdrawSuccess();

        void checkPwdSuccess(CheckPwdResult.CheckPwdDataBean dataBean);

        void getWithdrawPwdStatusSuccess(ModifyPwdRecordResult result);

        void checkPwdFail(Throwable e);

        void checkWithdrawRuleSuccess(GetWithdrawRuleResult.WithdrawRuleBean data);
    }
}
