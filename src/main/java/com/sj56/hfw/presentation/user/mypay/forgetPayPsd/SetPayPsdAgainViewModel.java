/*
 * Sends the withdrawal password body through WithdrawPwdServiceCase and reports the outcome to the
 * attached SetPayPsdContract.View.
 */
package com.sj56.hfw.presentation.user.mypay.forgetPayPsd;

import com.sj56.hfw.data.interactors.WithdrawPwdServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.withdrawpwd.AddOrEditPwdBody;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class SetPayPsdAgainViewModel  extends BaseViewModel<SetPayPsdContract.View> {

    private String psd;
    public SetPayPsdAgainViewModel(LifecycleTransformer<?> lifecycle) {
        super(lifecycle);
    }

    /**
     * 修改提现密码
     */
    public void setWithdrawPwd(AddOrEditPwdBody addOrEditPwdBody){
        // compose(bindToLifecycle()) ties the subscription to the owning activity's lifecycle. A
        // successful ActionResult is not inspected and simply triggers setWithdrawPsdSuccess. Any
        // failure is passed unchanged to loadFailure, which finishes the confirmation screen.
        new WithdrawPwdServiceCase().addOrEditPassword(addOrEditPwdBody)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {

                        mView.setWithdrawPsdSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });

    }
}
