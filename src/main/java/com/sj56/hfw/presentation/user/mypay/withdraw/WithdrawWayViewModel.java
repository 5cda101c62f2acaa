/*
 * Sends the withdraw-way requests for a WithdrawWayContract view: the bank card list, the external
 * account bind list, Alipay authorization info, WeChat and Alipay binding, and unbinding. Each
 * method creates a new service case and applies the lifecycle transformer given at construction to
 * the stream. It then routes success to a view callback specific to that call and any failure to
 * the shared loadFailure.
 */
package com.sj56.hfw.presentation.user.mypay.withdraw;

import com.sj56.hfw.data.interactors.BankCardServiceCase;
import com.sj56.hfw.data.interactors.LoginAuthServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.AuthBindListResult;
import com.sj56.hfw.data.models.bankcard.result.MyCardsListResult;
import com.sj56.hfw.data.models.rider.BasicStringResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class WithdrawWayViewModel extends BaseViewModel<WithdrawWayContract.View> {

    /**
     * The transformer passed here is what bindToLifecycle applies to every request in this class.
     */
    public WithdrawWayViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }

    /*银行卡列表*/

    public void getBankList() {

        // The same bank card request as WithdrawWayNewViewModel, reported to this contract's
        // getBankCardListSuccess.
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



    /**
     * 绑定信息
     */
    public void getBindList() {

        new LoginAuthServiceCase().findUserExBindList()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<AuthBindListResult>() {
                    @Override
                    public void onSuccess(AuthBindListResult bindListResult) {
                        // The whole bind list result is passed on, not only its data, so the view
                        // reads the fields it needs.
                        mView.getBindListSuccess(bindListResult);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }




    /**
     * 支付宝授权（获取授权信息）
     */
    public void zfbAnth(String userExid) {

        new LoginAuthServiceCase().zfbAuthAppSign(userExid)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<BasicStringResult>() {
                    @Override
                    public void onSuccess(BasicStringResult basicStringResult) {
                        // A result with null data triggers neither getAuthInfoSuccess nor
                        // loadFailure, so the view gets no callback at all.
                        if (basicStringResult.getData() != null)
                            mView.getAuthInfoSuccess(basicStringResult.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * 微信绑定接口
     */
    public void wxBindApp(String auth_code) {

        new LoginAuthServiceCase().wxBindApp(auth_code)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        // The response body is not read; any successful response is reported as
                        // bound.
                        mView.wxBindPhoneSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }


    /**
     * 支付宝绑定接口
     */
    public void zfbBindApp(String auth_code) {

        new LoginAuthServiceCase().zfbBindApp(auth_code)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        // As with WeChat, success alone is reported and the result content is
                        // ignored.
                        mView.zfbBindPhoneSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }


    /**
     * 解绑接口
     */
    public void unBind(String userExId, String type) {

        new LoginAuthServiceCase().unbindExInfo(userExId, type)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        // type is passed back so the view can tell which binding was removed.
                        mView.unBindSuccess(type);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }



}
