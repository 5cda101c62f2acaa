/*
 * Fetches one page of hourly money-flow records for the activity. getList builds a fresh service
 * use case per call, ties the returned stream to the lifecycle given at construction so the
 * subscription ends with it, and forwards the result to getListSuccess or the error to loadFailure
 * on the attached view.
 */
package com.sj56.hfw.presentation.user.mypay.detail.hourly;

import com.sj56.hfw.data.interactors.HourlyWorkerServiceCase;
import com.sj56.hfw.data.models.hourly.wallet.HourlyPaymentDetailRequest;
import com.sj56.hfw.data.models.hourly.wallet.HourlyPaymentDetailResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class HourlyPaymentDetailViewModel extends BaseViewModel<HourlyPaymentDetailContract.View> {

    public HourlyPaymentDetailViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    public void getList(HourlyPaymentDetailRequest request){
        // attach must have been called before this, since both callbacks go through mView.
        HourlyWorkerServiceCase useCase = new HourlyWorkerServiceCase();
        useCase.queryMoneyFlowDetails(request)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<HourlyPaymentDetailResult>() {

                    @Override
                    public void onSuccess(HourlyPaymentDetailResult hourlyPaymentDetailResult) {
                        // Only the inner data object is passed on; the activity reads totalPage
                        // and the rows from it.
                        mView.getListSuccess(hourlyPaymentDetailResult.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });
    }
}
