/*
 * Runs the three network calls of the bank-card withdrawal screen and hands each outcome to the
 * attached view. Each method builds a new service case, binds the observable to the lifecycle
 * given at construction so results stop once that lifecycle ends, and subscribes with a
 * BaseSubscriber. The view must be attached before any call, since every callback goes through
 * mView.
 */
package com.sj56.hfw.presentation.user.mypay.bankcard;

import com.sj56.hfw.data.interactors.BankCardServiceCase;
import com.sj56.hfw.data.interactors.WithdrawPwdServiceCase;
import com.sj56.hfw.data.models.bankcard.request.WithdrawBody;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdBody;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdResult;
import com.sj56.hfw.data.models.withdrawpwd.ModifyPwdRecordResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class WithdrawToBankcardViewModel extends BaseViewModel<WithdrawToBankcardContract.View> {

    public WithdrawToBankcardViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    /**
     * 检验用户输入的密码
     * @param checkPwdBody
     */
    public void checkUserPwd(CheckPwdBody checkPwdBody) {
        // On success, only the data part of the result is passed to checkPwdSuccess. Any failure
        // goes to checkPwdFail, which the screen treats as a lockout.
        WithdrawPwdServiceCase withdrawPwdServiceCase = new WithdrawPwdServiceCase();
        withdrawPwdServiceCase.checkUserPassword(checkPwdBody)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<CheckPwdResult>() {
                    @Override
                    public void onSuccess(CheckPwdResult result) {
                        mView.checkPwdSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.checkPwdFail(e);
                    }
                });
    }

    /**
     * A failure here goes to the generic loadFailure, not to a password-specific callback.
     */
    public void queryUserPasswordStatus() {
        WithdrawPwdServiceCase withdrawPwdServiceCase = new WithdrawPwdServiceCase();
        withdrawPwdServiceCase.queryUserPasswordStatus()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ModifyPwdRecordResult>() {
                    @Override
                    public void onSuccess(ModifyPwdRecordResult results) {
                        mView.getWithdrawPwdStatusSuccess(results);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * The response body is not read: any success is reported as withdrawSuccess, and any failure
     * goes through loadFailure.
     */
    public void withDraw(WithdrawBody body) {
        BankCardServiceCase bankCardServiceCase = new BankCardServiceCase();
        bankCardServiceCase.withdrawMoney(body)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<BasicIntResult>() {
                    @Override
                    public void onSuccess(BasicIntResult basicIntResult) {
                        mView.withdrawSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

}
