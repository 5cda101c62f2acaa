/*
 * Fetches the supported-bank list for OpeningBankActivity. The request is bound to the lifecycle
 * transformer given to the constructor, and its outcome goes to the attached view.
 */
package com.sj56.hfw.presentation.user.bankcards.query;

import com.sj56.hfw.data.interactors.BankCardServiceCase;
import com.sj56.hfw.data.models.bankcard.result.BankListResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class OpeningBankViewModel extends BaseViewModel<OpeningBankContract.View> {
    public OpeningBankViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }

    public void bankList() {
        // The whole result is passed on rather than just its data, so the activity decides what to
        // do with null data.
        new BankCardServiceCase().bankList()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<BankListResult>() {
                    @Override
                    public void onSuccess(BankListResult bankListResult) {
                        mView.getBankListSuccess(bankListResult);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });
    }
}
