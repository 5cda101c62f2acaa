/*
 * Sends the bank-card requests for the my-cards screen and passes each outcome to the attached
 * view. Each call creates a new service case and binds its observable to the lifecycle transformer
 * given to the constructor. Success goes to the matching View callback. Failure of the list and
 * unbind calls goes to loadFailure.
 */
package com.sj56.hfw.presentation.user.bankcards.my;

import com.sj56.hfw.data.interactors.BankCardServiceCase;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.bankcard.result.MyCardsListResult;
import com.sj56.hfw.data.models.user.HfwDataBooleanResponse;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class MyCardsViewModel extends BaseViewModel<MyCardsConstract.View> {
    public MyCardsViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }

    /**
     * 获取所有的银行卡
     */
    public void getBankList() {
        // The "HFW" argument is passed as it stands. The result's data list goes straight to the
        // view, which reads its size.
        new BankCardServiceCase().getUserBankCardList("HFW")
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<MyCardsListResult>() {
                    @Override
                    public void onSuccess(MyCardsListResult result) {
                        mView.getBankCardListSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });
    }

    /**
     * Unbinds the card with this bank card id through the Howard endpoint. It differs from
     * unBindBankCard only in the service call, and both end in the same view callbacks.
     */
    public void unBindBankCardToHoward(int objId) {
        new BankCardServiceCase().unBindBankCardToHoward(objId)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        mView.unBindBankCardSuccess();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });
    }

    public void unBindBankCard(int objId) {
        new BankCardServiceCase().unBindBankCard(objId)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        mView.unBindBankCardSuccess();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });
    }

    public void checkIfRealName() {
        new UserServiceCase().checkUserCertificationByUserId()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<HfwDataBooleanResponse>() {
                    @Override
                    public void onSuccess(HfwDataBooleanResponse hfwDataBooleanResponse) {
                        // The view is called only when both the response and its Boolean data are
                        // non-null. Otherwise no screen is opened.
                        if (hfwDataBooleanResponse != null && hfwDataBooleanResponse.isData() != null) {
                            mView.getIfRealNameSuccess(hfwDataBooleanResponse.isData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }
}
