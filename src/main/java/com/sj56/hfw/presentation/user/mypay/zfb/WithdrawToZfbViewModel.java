/*
 * Runs the withdrawal screen's remote calls: submitting a withdrawal, checking the withdrawal
 * password, reading the password status and loading the withdrawal rules. Each public method
 * creates a new service case, runs one request through compose(bindToLifecycle()), and reports the
 * outcome to the view held in mView, calling a success callback or a failure callback. The methods
 * share no state besides mView and the lifecycle transformer given to the constructor. The shown
 * code imposes no call order, so the view decides when each request is made.
 */
package com.sj56.hfw.presentation.user.mypay.zfb;

import com.sj56.hfw.data.interactors.HourlyWorkerServiceCase;
import com.sj56.hfw.data.interactors.WithdrawPwdServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.hourly.wallet.WithdrawRequest;
import com.sj56.hfw.data.models.user.GetWithdrawRuleResult;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdBody;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdResult;
import com.sj56.hfw.data.models.withdrawpwd.ModifyPwdRecordResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * 支付宝提现
 */
public class WithdrawToZfbViewModel extends BaseViewModel<WithdrawToZfbContract.View> {

    /**
     * The transformer goes straight to the base class and is not kept here.
     */
    public WithdrawToZfbViewModel(LifecycleTransformer transformer) {
        super(transformer);
    }

    /**
     * 提现接口
     */
    public void submitWithdrawalRequest(WithdrawRequest withdrawRequest) {
        HourlyWorkerServiceCase hourlyWorkerServiceCase = new HourlyWorkerServiceCase();
        // compose(bindToLifecycle()) comes before subscribe, so the request is bound to the view's
        // lifecycle rather than outliving it.
        hourlyWorkerServiceCase.submitWithdrawalRequest(withdrawRequest)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        // The ActionResult content is ignored; the view is only told that the call
                        // succeeded.
                        mView.withdrawSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Submit failures use the same generic loadFailure path as the status and
                        // rules queries.
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * 校验提现密码
     */

    public void checkUserPwd(CheckPwdBody checkPwdBody) {


        WithdrawPwdServiceCase hourlyWorkerServiceCase = new WithdrawPwdServiceCase();
        hourlyWorkerServiceCase.checkUserPassword(checkPwdBody)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<CheckPwdResult>() {
                    @Override
                    public void onSuccess(CheckPwdResult actionResult) {
                        // Only the payload from getData is passed on, not the whole result object.
                        mView.checkPwdSuccess(actionResult.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Password-check errors go to checkPwdFail instead of loadFailure, which
                        // keeps them on their own path to the view.
                        mView.checkPwdFail(e);
                    }
                });
    }

    /**
     * 查询用户提现密码状态
     */

    public void queryUserPasswordStatus() {


        WithdrawPwdServiceCase hourlyWorkerServiceCase = new WithdrawPwdServiceCase();
        hourlyWorkerServiceCase.queryUserPasswordStatus()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ModifyPwdRecordResult>() {
                    @Override
                    public void onSuccess(ModifyPwdRecordResult actionResult) {
                        // Unlike the other success handlers, this one passes the whole result
                        // object to the view, not just getData.
                        mView.getWithdrawPwdStatusSuccess(actionResult);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }


    /**
     * 获取提现规则
     */

    public void getWithdrawalRules() {


        WithdrawPwdServiceCase hourlyWorkerServiceCase = new WithdrawPwdServiceCase();
        hourlyWorkerServiceCase.getWithdrawalRules()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<GetWithdrawRuleResult>() {
                    @Override
                    public void onSuccess(GetWithdrawRuleResult actionResult) {
                        // If the data is null, neither checkWithdrawRuleSuccess nor loadFailure is
                        // called, so the view gets no callback at all for this request.
                        if(actionResult.getData() != null)
                        mView.checkWithdrawRuleSuccess(actionResult.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }


}
