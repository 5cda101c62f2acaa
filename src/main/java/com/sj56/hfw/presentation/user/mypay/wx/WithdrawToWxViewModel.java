/*
 * Issues the four network requests of the WeChat withdrawal screen and forwards each result to the
 * attached view. Each method builds a new service case and binds the call to the lifecycle given
 * to the constructor through compose(bindToLifecycle()). It then subscribes with a BaseSubscriber
 * that separates success from failure. The view must be attached before any call, because every
 * callback goes through mView.
 */
package com.sj56.hfw.presentation.user.mypay.wx;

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

public class WithdrawToWxViewModel extends BaseViewModel<WithdrawToWxContract.View> {
	
	/**
	 * The lifecycle transformer is handed to the base class, which supplies it back through
	 * bindToLifecycle so each subscription ends with the screen's lifecycle.
	 */
	public WithdrawToWxViewModel(LifecycleTransformer<?> lifecycle) {
		
		super(lifecycle);
	}
	
     //提交提现请求
    public void submitWithdrawalRequest(WithdrawRequest requestBody) {
   		// The success result carries nothing the view uses; any failure goes to the general
   		// loadFailure toast.
   		new HourlyWorkerServiceCase()
    				.submitWithdrawalRequest(requestBody)
    				.compose(bindToLifecycle())
                    .subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult data) {
                mView.withdrawSuccess();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });
    }
    
    /**
     * 校验提现密码
     */
    public void checkUserPwd(CheckPwdBody checkPwdBody){
        // Only the data payload is forwarded on success. A failed request goes to checkPwdFail
        // rather than loadFailure, and the screen treats that as a lockout.
        new WithdrawPwdServiceCase()
                .checkUserPassword(checkPwdBody)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<CheckPwdResult>() {
                    @Override
                    public void onSuccess(CheckPwdResult data) {
                        mView.checkPwdSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.checkPwdFail(e);
                    }
                });
    }

    /**
     * 查询用户提现密码状态
     */
    public void queryUserPasswordStatus(){
        // The whole result is forwarded, and the screen checks for a null payload itself; failures
        // go to loadFailure.
        new WithdrawPwdServiceCase()
                .queryUserPasswordStatus()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ModifyPwdRecordResult>() {
                    @Override
                    public void onSuccess(ModifyPwdRecordResult data) {
                            mView.getWithdrawPwdStatusSuccess(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * 查询提现规则
     */
    public void getWithdrawalRules(){
        new WithdrawPwdServiceCase()
                .getWithdrawalRules()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<GetWithdrawRuleResult>() {
                    @Override
                    public void onSuccess(GetWithdrawRuleResult result) {
                        // A response without data is dropped silently. The screen's limits then
                        // stay 0, and the confirm button reports a channel error.
                        if (result.getData() != null){
                            mView.checkWithdrawRuleSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }
}
