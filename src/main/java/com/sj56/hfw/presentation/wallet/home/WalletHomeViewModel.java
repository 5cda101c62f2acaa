/*
 * Loads the data for the wallet home screen: account sum, hourly wallet detail, bound accounts,
 * hourly-project membership, salary card balance and compensation status. Each public method
 * starts one independent request on a fresh service case, binds it to the view's lifecycle, and
 * forwards the result to the matching WalletHomeContract.View callback. Failures go to
 * loadFailure, except for the bound-account list, whose failure handler is empty. Only
 * getUserAccountSum touches stateModel; the methods share no other state and can be called in any
 * order.
 */
package com.sj56.hfw.presentation.wallet.home;

import com.sj56.hfw.data.interactors.BankCardServiceCase;
import com.sj56.hfw.data.interactors.ConfigServiceCase;
import com.sj56.hfw.data.interactors.HourlyWorkerServiceCase;
import com.sj56.hfw.data.interactors.LoginAuthServiceCase;
import com.sj56.hfw.data.models.auth.AuthBindListResult;
import com.sj56.hfw.data.models.bankcard.request.GetUserBalanceRequest;
import com.sj56.hfw.data.models.bankcard.result.GetUserBalanceResult;
import com.sj56.hfw.data.models.hourly.wallet.HourlyWalletDetailResult;
import com.sj56.hfw.data.models.user.HfwDataBooleanResponse;
import com.sj56.hfw.data.models.user.UserAccountSumResponse;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.SharePrefrence;
import com.trello.rxlifecycle.LifecycleTransformer;

public class WalletHomeViewModel extends BaseViewModel<WalletHomeContract.View> {


    public WalletHomeViewModel(LifecycleTransformer provider) {
        super(provider);
    }

    /**
     * Sets the empty state to -2 on start and to -1 on either outcome; the response reaches
     * getUserAccountSumSuccess unchanged.
     */
    public void getUserAccountSum() {
        new ConfigServiceCase().getUserAccountSum()
                .compose(this.<UserAccountSumResponse>bindToLifecycle())
                .subscribe(new BaseSubscriber<UserAccountSumResponse>() {
                    @Override
                    public void onStart() {
                        stateModel.setEmptyState(-2);
                    }

                    @Override
                    public void onSuccess(UserAccountSumResponse result) {
                        stateModel.setEmptyState(-1);
                        mView.getUserAccountSumSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable failure) {
                        stateModel.setEmptyState(-1);
                        mView.loadFailure(failure);
                    }
                });
    }

    public void queryWalletDetail() {
        new HourlyWorkerServiceCase().queryWalletDetail()
                .compose(this.<HourlyWalletDetailResult>bindToLifecycle())
                .subscribe(new BaseSubscriber<HourlyWalletDetailResult>() {
                    @Override
                    public void onSuccess(HourlyWalletDetailResult hourlyWalletDetailResult) {
                        // The view receives only the data part of the response, not the wrapper
                        // around it.
                        mView.queryWalletDetailSuccess(hourlyWalletDetailResult.getData());
                    }

                    @Override
                    public void onFailure(Throwable failure) {
                        mView.loadFailure(failure);
                    }
                });
    }

    /**
     * 获取用户的绑定列表
     */
    public void getBindList() {
        // A failed request produces no view callback at all, so the screen keeps whatever bind
        // list it already shows.
        new LoginAuthServiceCase().findUserExBindList().compose(this.<AuthBindListResult>bindToLifecycle())
                .subscribe(new BaseSubscriber<AuthBindListResult>() {

                    @Override
                    public void onSuccess(AuthBindListResult authBindListResult) {
                        mView.getBindListSuccess(authBindListResult);
                    }

                    @Override
                    public void onFailure(Throwable failure) {

                    }
                });
    }

    public void checkProject() {
        SharePrefrence sharePrefrence = new SharePrefrence();
        // The lookup is keyed by the telephone number stored in preferences, not by the user id.
        new HourlyWorkerServiceCase().findUserExistedByPhone(sharePrefrence.getTel())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<HfwDataBooleanResponse>() {
                    @Override
                    public void onSuccess(HfwDataBooleanResponse result) {
                        mView.checkHourlyProjectSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable failure) {
                        mView.loadFailure(failure);
                    }
                });
    }

    /**
     * 获取工资卡余额
     */
    public void getSalaryBalance(GetUserBalanceRequest getUserBalanceRequest) {
        // The caller builds the request; it is passed to getUserBalanceGroup as given, and the
        // full result goes to getSalarySuccess.
        new BankCardServiceCase().getUserBalanceGroup(getUserBalanceRequest)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<GetUserBalanceResult>() {
                    @Override
                    public void onSuccess(GetUserBalanceResult result) {
                        mView.getSalarySuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable failure) {
                        mView.loadFailure(failure);
                    }
                });
    }

    public void checkCompensate() {
        new HourlyWorkerServiceCase().checkCompensate()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<HfwDataBooleanResponse>() {
                    @Override
                    public void onSuccess(HfwDataBooleanResponse result) {
                        // A null response ends here with no view callback, so the view hears of
                        // neither success nor failure.
                        if (result == null) {
                            return;
                        }
                        // Only the boolean payload reaches the view.
                        mView.checkCompensateSuccess(result.isData());
                    }

                    @Override
                    public void onFailure(Throwable failure) {
                        mView.loadFailure(failure);
                    }
                });
    }
}
