/*
 * Fetches the user's bank cards for WithdrawWayNewActivity's view contract, with the request bound
 * to the lifecycle transformer given at construction. On success it hands the result's data list
 * to getBankCardListSuccess, and on failure it passes the error to loadFailure.
 */
package com.sj56.hfw.presentation.user.mypay.withdraw;

import com.sj56.hfw.data.interactors.BankCardServiceCase;
import com.sj56.hfw.data.models.bankcard.result.MyCardsListResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class WithdrawWayNewViewModel extends BaseViewModel<WithdrawWayNewContract.View> {

    public WithdrawWayNewViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }

    public void getBankList() {

        // A new service case is made per call, and the activity calls this on each resume, so
        // every resume sends one request.
        new BankCardServiceCase().getUserBankCardList("HFW")
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<MyCardsListResult>() {
                    @Override
                    public void onSuccess(MyCardsListResult cardsListResult) {
                        mView.getBankCardListSuccess(cardsListResult.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }
}
