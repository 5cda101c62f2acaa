/*
 * Defines the callbacks that WithdrawToBankcardViewModel uses to report password checks,
 * password-status queries and withdrawals back to the screen. loadFailure, inherited from IView,
 * covers the remaining failures.
 */
package com.sj56.hfw.presentation.user.mypay.bankcard;

import com.sj56.hfw.data.models.withdrawpwd.CheckPwdResult;
import com.sj56.hfw.data.models.withdrawpwd.ModifyPwdRecordResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface WithdrawToBankcardContract {

    interface View extends IView {
        /**
         * 检查用户的提现密码失败
         * @param e
         */
        void checkPwdFail(Throwable e);

        /**
         * 检查用户的提现密码成功
         * @param dataBean
         */
        void checkPwdSuccess(CheckPwdResult.CheckPwdDataBean dataBean);

        /**
         * 查询用户提现密码状态成功
         */
        void getWithdrawPwdStatusSuccess(ModifyPwdRecordResult results);

        /**
         * 提现成功
         */
        void withdrawSuccess();

    }

}
