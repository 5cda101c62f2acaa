/*
 * Callbacks the withdraw view model makes on this screen: withdrawal accepted, password check
 * result or failure, password status loaded, and withdrawal rules loaded.
 */
package com.sj56.hfw.presentation.user.mypay.wx;

import com.sj56.hfw.data.models.user.GetWithdrawRuleResult;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdResult;
import com.sj56.hfw.data.models.withdrawpwd.ModifyPwdRecordResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface WithdrawToWxContract {

    interface View extends IView {

        void withdrawSuccess();
        void checkPwdSuccess(CheckPwdResult.CheckPwdDataBean bean);

        void getWithdrawPwdStatusSuccess(ModifyPwdRecordResult data);

        void checkPwdFail(Throwable e);

        void checkWithdrawRuleSuccess(GetWithdrawRuleResult.WithdrawRuleBean data);
    }
}
