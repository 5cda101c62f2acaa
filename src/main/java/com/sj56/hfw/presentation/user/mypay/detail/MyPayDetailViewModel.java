/*
 * Loads the list of pay records for a listing screen. querySecondBill builds a new
 * ConfigServiceCase on each call and ties the request to the lifecycle passed into the
 * constructor. The outcome goes to the attached view: QueryPayListSuccess on success, or
 * loadFailure with the error otherwise.
 */
package com.sj56.hfw.presentation.user.mypay.detail;

import androidx.databinding.ObservableField;

import com.sj56.hfw.data.interactors.ConfigServiceCase;
import com.sj56.hfw.data.models.card.SecondBillResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class MyPayDetailViewModel extends BaseViewModel<MyPayDetailContract.View> {

    /**
     * Observable for data binding, so a layout bound to this view model updates whenever the value
     * is set.
     */
    public final ObservableField<String> month = new ObservableField<>();

    public MyPayDetailViewModel(LifecycleTransformer bindToLifecycle) {
        super(bindToLifecycle);
    }

    public void querySecondBill() {
        new ConfigServiceCase()
                .querySecondBill()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<SecondBillResult>() {
                    @Override
                    public void onSuccess(SecondBillResult secondBillResult) {
                        mView.QueryPayListSuccess(secondBillResult);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }
}
