/*
 * Issues the withdrawal-channel screen's server requests (bank card list, external account
 * bindings, unbinding, WeChat binding and real-name status) by creating a new service-case
 * instance each time, applying compose(bindToLifecycle()) and forwarding the outcome to the view
 * held in mView. mView must be set before any request method is called. Only the bank-card list
 * request drives the loading flag; the other requests report through their callbacks alone. Every
 * request except the real-name check reports failures through the view's loadFailure.
 */
package com.sj56.hfw.presentation.user.mypay.channel;

import androidx.databinding.ObservableBoolean;

import com.sj56.hfw.data.interactors.BankCardServiceCase;
import com.sj56.hfw.data.interactors.LoginAuthServiceCase;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.AuthBindListResult;
import com.sj56.hfw.data.models.bankcard.result.MyCardsListResult;
import com.sj56.hfw.data.models.user.HfwDataBooleanResponse;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class WithDrawChannelViewModel extends BaseViewModel<WithDrawChannelContract.View> {

    /**
     * Data-binding flag set true when the bank-card list request starts and cleared on both
     * success and failure, so a layout bound to it can show progress.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);

    public WithDrawChannelViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    public void getBankList() {
        loading.set(true);
        // The "HFW" argument is passed as-is to the card-list request, and
        // compose(bindToLifecycle()) applies the base class's lifecycle binding before
        // subscribing.
        new BankCardServiceCase().getUserBankCardList("HFW").compose(bindToLifecycle()).subscribe(new BaseSubscriber<MyCardsListResult>() {
            @Override
            public void onSuccess(MyCardsListResult result) {
                loading.set(false);
                // Only the result's data is forwarded, not the whole result object.
                mView.getBankCardListSuccess(result.getData());
            }

            @Override
            public void onFailure(Throwable error) {
                loading.set(false);
                mView.loadFailure(error);
            }
        });
    }

    public void getBindList(){
        new LoginAuthServiceCase().findUserExBindList().compose(bindToLifecycle()).subscribe(new BaseSubscriber<AuthBindListResult>() {
            @Override
            public void onSuccess(AuthBindListResult result) {
                // Unlike the card list, the whole bind-list result is passed to the view.
                mView.getBindListSuccess(result);
            }

            @Override
            public void onFailure(Throwable error) {
                mView.loadFailure(error);
            }
        });
    }

    //解绑
    public void unBindBankCardToHoward(int id) {
        // The card id goes straight to the unbind request; success carries no payload, only the
        // unBindBankCardSuccess signal.
        new BankCardServiceCase().unBindBankCardToHoward(id).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                mView.unBindBankCardSuccess();
            }

            @Override
            public void onFailure(Throwable error) {
                mView.loadFailure(error);
            }
        });
    }

    public void unBindBankCard(int id){
        // Issues the same request with the same view callbacks as unBindBankCardToHoward.
        new BankCardServiceCase().unBindBankCardToHoward(id).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                mView.unBindBankCardSuccess();
            }
            @Override
            public void onFailure(Throwable error) {
                mView.loadFailure(error);
            }
        });
    }

    public void unBind(String type,String exType){
        new LoginAuthServiceCase().unbindExInfo(type, exType).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                // exType is echoed back so the view can tell which binding was removed.
                mView.unBindSuccess(exType);
            }
            @Override
            public void onFailure(Throwable error) {
                mView.loadFailure(error);
            }
        });
    }

    //微信授权成功后，作为微信绑定
    public void wxBindApp(String code){
        // The code is passed unchanged to the bind request, and success is reported as
        // wxBindPhoneSuccess.
        new LoginAuthServiceCase().wxBindApp(code).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                mView.wxBindPhoneSuccess();
            }
            @Override
            public void onFailure(Throwable error) {
                mView.loadFailure(error);
            }
        });
    }

    //检测是否实名制
    public void checkIfRealName(){
        new UserServiceCase().checkUserCertificationByUserId().compose(bindToLifecycle()).subscribe(new BaseSubscriber<HfwDataBooleanResponse>() {
            @Override
            public void onSuccess(HfwDataBooleanResponse result) {
                // Both the response and its Boolean data are checked before unboxing, so a null
                // body or a null flag produces no callback.
                if (result != null && result.isData() != null)
                {
                    mView.getIfRealNameSuccess(result.isData());
                }
            }

            // Failures are not forwarded, so the view gets no callback when this check fails.
            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

}
