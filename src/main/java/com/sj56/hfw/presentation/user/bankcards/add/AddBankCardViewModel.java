/*
 * Builds a bind request from the form values plus stored user data, sends it through
 * BankCardServiceCase, and reports the result to the attached AddBankCardContract.View. The two
 * public methods build identical requests and differ only in the service call, bindBankCard or
 * bindBankCardToHoward; the activity chooses between them with its switch. Each subscription is
 * composed with bindToLifecycle() before it subscribes.
 */
package com.sj56.hfw.presentation.user.bankcards.add;

import com.sj56.hfw.data.interactors.BankCardServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.bankcard.request.BindBankCardRequest;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.SharePrefrence;
import com.trello.rxlifecycle.LifecycleTransformer;

public class AddBankCardViewModel extends BaseViewModel<AddBankCardContract.View> {

    /**
     * Passes the activity's lifecycle transformer to the base class.
     */
    public AddBankCardViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    /**
     * 绑定银行卡
     * @param bankUserName  用户名
     * @param bankCardNumber 银行卡号
     * @param bankName 银行名称
     * @param openBank 开户行
     * @param openPlace 开户地点
     * @param bankBindPhone 银行绑定手机号
     */

    public void bindBankCard(String bankUserName, String bankCardNumber, String bankName,String openBank,String openPlace,String bankBindPhone){

        BindBankCardRequest request = new BindBankCardRequest();
        request.setProjectMark("HFW");
        // The stored user id must be a numeric string; otherwise parseInt throws here, before any
        // request is sent.
        request.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
        request.setBankUserName(bankUserName);
        request.setBankCardNumber(bankCardNumber);
        request.setBankName(bankName);
        // The ID card number comes from shared preferences under "idCard", not from the form.
        request.setUserIdCard(new SharePrefrence().readString("idCard"));
        request.setOpenBank(openBank);
        request.setOpenPlace(openPlace);
        request.setBankBindPhone(bankBindPhone);
        new BankCardServiceCase().bindBankCard(request).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult state) {
                // Both outcomes go to the view: success closes the screen, and failure shows the
                // throwable's message.
                mView.addBankSuccess();
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.loadFailure(throwable);
            }
        });
    }

    /**
     * 绑定银行卡（未开启新提现开关时使用的接口）
     * @param bankUserName  用户名
     * @param bankCardNumber 银行卡号
     * @param bankName 银行名称
     * @param openBank 开户行
     * @param openPlace 开户地点
     * @param bankBindPhone 银行绑定手机号
     */

    public void bindBankCardToHoward(String bankUserName, String bankCardNumber, String bankName,String openBank,String openPlace,String bankBindPhone){

        // Builds the same request fields as bindBankCard; only the service method called below
        // differs.
        BindBankCardRequest request = new BindBankCardRequest();
        request.setProjectMark("HFW");
        request.setUserId(Integer.parseInt(new SharePrefrence().getUserId()));
        request.setBankUserName(bankUserName);
        request.setBankCardNumber(bankCardNumber);
        request.setBankName(bankName);
        request.setUserIdCard(new SharePrefrence().readString("idCard"));
        request.setOpenBank(openBank);
        request.setOpenPlace(openPlace);
        request.setBankBindPhone(bankBindPhone);
        // Success and failure are routed to the view exactly as in bindBankCard, so the activity
        // cannot tell which endpoint was used.
        new BankCardServiceCase().bindBankCardToHoward(request).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult state) {
                mView.addBankSuccess();
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.loadFailure(throwable);
            }
        });
    }

}
