/*
 * Backs the wallet pay screen with one method per server request. Each method creates its service
 * case, ties the subscription to the screen's lifecycle through a BaseSubscriber, and passes the
 * response to the matching MyPayContract.View callback, with errors going to loadFailure.
 * getUserAccountSum is the only method that also updates stateModel's empty state. drawSalary
 * AES-encrypts the payment password before the withdrawal request and keeps the encrypted value in
 * psd.
 */
package com.sj56.hfw.presentation.user.mypay;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.sj56.hfw.data.interactors.ConfigServiceCase;
import com.sj56.hfw.data.interactors.WithdrawPwdServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.rider.GetAllWalletPageResponse;
import com.sj56.hfw.data.models.user.LastPaymentResult;
import com.sj56.hfw.data.models.user.UserAccountSumResponse;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdBody;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdResult;
import com.sj56.hfw.data.models.withdrawpwd.ModifyPwdRecordResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.AESEncrpt;
import com.trello.rxlifecycle.LifecycleTransformer;

public class MyPayViewModel extends BaseViewModel<MyPayContract.View> {
    public final ObservableField<String> money = new ObservableField<>();
    /**
     * Starts as null and is set only when drawSalary gets a non-empty password and encryption
     * succeeds. Because it is a field, a later call with an empty password, or one whose
     * encryption throws, sends the earlier value.
     */
    private String psd;

    /**
     * The constructor is package-private, so only classes in this package can create the view
     * model.
     */
    MyPayViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }

    /**
     * 获取用户账户余额
     */
    public void getUserAccountSum() {
        ConfigServiceCase mConfigServiceCase = new ConfigServiceCase();
        mConfigServiceCase.getUserAccountSum()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<UserAccountSumResponse>() {
                    @Override
                    public void onStart() {
                        // The empty state is set to -2 when the request starts and back to -1 when
                        // it ends, whether it succeeds or fails.
                        stateModel.setEmptyState(-2);
                    }

                    @Override
                    public void onSuccess(UserAccountSumResponse accountSumResponse) {
                        stateModel.setEmptyState(-1);
                        mView.getUserAccountSumSuccess(accountSumResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        stateModel.setEmptyState(-1);
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * 提取工资请求
     */
    public void drawSalary(String money, String payPwd, String withdrawType, String cardNum,
                           String cardName, int accountType, String accountName, String accountRealName) {
        // An empty or null payPwd skips encryption and leaves psd as it was.
        if (!TextUtils.isEmpty(payPwd)) {
            try {
                // If encryption throws, the stack trace is printed and the request is still sent
                // with psd's previous value, which is null on the first call.
                psd = AESEncrpt.Encrypt(payPwd, AESEncrpt.AESE_KEY);
            } catch (Exception e) {
                e.printStackTrace();
                e.printStackTrace();
            }
        }
        final ConfigServiceCase mConfigServiceCase = new ConfigServiceCase();
        // The arguments are forwarded in the order received, except that the encrypted psd
        // replaces the plain payPwd.
        mConfigServiceCase.withdrawMoney(money, psd, withdrawType, cardNum, cardName, accountType, accountName, accountRealName)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult result) {
                        mView.SuccessPay(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * 获取最新的一笔支付结算的信息
     */
    public void getLastTimePayment(final String responseLevel) {
        ConfigServiceCase serviceCase = new ConfigServiceCase();
        serviceCase.getLastTimePayment(responseLevel)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<LastPaymentResult>() {
                    @Override
                    public void onSuccess(LastPaymentResult result) {
                        // Passes back the captured responseLevel together with the result.
                        mView.getLastPaymentSuccess(result,responseLevel);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * Loads the wallet page data and forwards the whole response to getWalletPageSuccess.
     */
    public void getAllWalletPage() {
        ConfigServiceCase serviceCase = new ConfigServiceCase();
        serviceCase.getAllWalletPage()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<GetAllWalletPageResponse>() {
                    @Override
                    public void onSuccess(GetAllWalletPageResponse response) {
                        mView.getWalletPageSuccess(response);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * 校验用户密码
     */
    public void checkUserPwd(CheckPwdBody checkPwdBody) {
        WithdrawPwdServiceCase serviceCase = new WithdrawPwdServiceCase();
        serviceCase.checkUserPassword(checkPwdBody)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<CheckPwdResult>() {
                    @Override
                    public void onSuccess(CheckPwdResult result) {
                        // Forwards only the inner data of the check result.
                        mView.checkPwdSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed check reports type 1, so the view can tell it apart from the
                        // other request failures.
                        mView.loadFailure(e, 1);
                    }
                });
    }

    /**
     * 查询密码状态
     */
    public void queryUserPasswordStatus() {
        WithdrawPwdServiceCase serviceCase = new WithdrawPwdServiceCase();
        serviceCase.queryUserPasswordStatus()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ModifyPwdRecordResult>() {
                    @Override
                    public void onSuccess(ModifyPwdRecordResult result) {
                        // Forwards the whole password-status response, not only its data.
                        mView.getWithdrawPwdStatusSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }
}
