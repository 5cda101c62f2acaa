/*
 * Fetches one page of the user's bill records for the activity. getUserBillList builds a fresh
 * bank-card service use case per call, ties the stream to the lifecycle given at construction, and
 * forwards the result to getBillListSuccess or the error to loadFailure on the attached view.
 */
package com.sj56.hfw.presentation.user.mypay.detail.salary;

import com.sj56.hfw.data.interactors.BankCardServiceCase;
import com.sj56.hfw.data.models.bankcard.request.UserBillRequest;
import com.sj56.hfw.data.models.bankcard.result.UserBillResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class PaymentDetailViewModel extends BaseViewModel<PaymentDetailContract.View> {


    public PaymentDetailViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    public void getUserBillList(UserBillRequest request) {
        // attach must have been called first, since both callbacks use mView.
        BankCardServiceCase useCase = new BankCardServiceCase();
        useCase.getUserBillList(request)
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<UserBillResult>() {

                    @Override
                    public void onSuccess(UserBillResult userBillResult) {
                        // Only the inner data object is passed on; the activity reads totalPage
                        // and the rows from it.
                        mView.getBillListSuccess(userBillResult.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });

    }
}
