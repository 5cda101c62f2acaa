/*
 * Loads the withdrawal pay result and forwards it to the attached view. Each request is bound to
 * the lifecycle transformer passed in at construction, so its callbacks are tied to the owning
 * screen's lifecycle. attach must be called before getPayResult, because both callbacks go through
 * mView.
 */
package com.sj56.hfw.presentation.user.mypay.bankcard.success;

import com.sj56.hfw.data.interactors.BankCardServiceCase;
import com.sj56.hfw.data.models.bankcard.request.GetPayResultBody;
import com.sj56.hfw.data.models.bankcard.result.GetPayResultResponse;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class DrawSalarySuccessViewModel extends BaseViewModel<DrawSalarySuccessContract.View> {
    public DrawSalarySuccessViewModel(LifecycleTransformer transform) {
        super(transform);
    }

    public void getPayResult(GetPayResultBody body){
        new BankCardServiceCase().getPayResult(body)
                .compose((bindToLifecycle()))
                .subscribe(new BaseSubscriber<GetPayResultResponse>() {
                    @Override
                    public void onSuccess(GetPayResultResponse t) {
                        // Passes only the payload, which may be null. The view re-requests in that
                        // case.
                        mView.getPayResultSuccess(t.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The view dismisses its loading dialog and shows the throwable's message
                        // as a toast.
                        mView.loadFailure(e);
                    }
                });
    }
}
