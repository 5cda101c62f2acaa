/*
 * Runs the single withdrawal-status request for the two success activities. payDetail asks
 * HourlyWorkerServiceCase for the record with the given id, ties the subscription to the screen's
 * lifecycle, and passes either the result's data or the error back to the attached view. attach
 * must run before payDetail, because both callbacks go through mView.
 */
package com.sj56.hfw.presentation.user.mypay;

import com.sj56.hfw.data.interactors.HourlyWorkerServiceCase;
import com.sj56.hfw.data.models.hourly.wallet.WithdrawStatusResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class DrawPaySuccessViewModel extends BaseViewModel<DrawPaySuccessContract.View> {

    public DrawPaySuccessViewModel(LifecycleTransformer lifecycleTransformer){
        super(lifecycleTransformer);
    }

    public void payDetail(String payId) {
        // Each call builds a new service case. compose(bindToLifecycle()) stops delivery once the
        // owning screen's lifecycle ends.
        HourlyWorkerServiceCase mServiceCase = new HourlyWorkerServiceCase();
        mServiceCase.getWithdrawalResponse(payId)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<WithdrawStatusResult>() {
                    @Override
                    public void onSuccess(WithdrawStatusResult result) {
                        // Only the inner bean is forwarded, and it may be null.
                        // DrawPaySuccessNewActivity responds to null by requesting the record
                        // again.
                        mView.getPayResultSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

}
