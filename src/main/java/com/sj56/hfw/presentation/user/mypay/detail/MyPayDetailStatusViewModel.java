/*
 * Fetches one pay record's detail for the status activity. salaryDetail builds a fresh
 * ConfigServiceCase on each call and binds the request to the lifecycle given at construction. A
 * successful result goes to the attached view's successQueyNew, so attach must have set the view
 * before a response arrives.
 */
package com.sj56.hfw.presentation.user.mypay.detail;

import com.sj56.hfw.data.interactors.ConfigServiceCase;
import com.sj56.hfw.data.models.card.PayDetailStatusResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class MyPayDetailStatusViewModel extends BaseViewModel<MyPayDetailStatusContract.View> {

    public MyPayDetailStatusViewModel(LifecycleTransformer bindToLifecycle) {
        super(bindToLifecycle);
    }

    public void salaryDetail(String billId) {
        ConfigServiceCase configUseCase = new ConfigServiceCase();
        configUseCase.salaryDetail(billId)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<PayDetailStatusResult>() {
                    @Override
                    public void onSuccess(PayDetailStatusResult payDetailStatusResult) {
                        mView.successQueyNew(payDetailStatusResult);
                    }

                    // Errors stop here and never reach the view's loadFailure, so the screen keeps
                    // its current state.
                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }
}
