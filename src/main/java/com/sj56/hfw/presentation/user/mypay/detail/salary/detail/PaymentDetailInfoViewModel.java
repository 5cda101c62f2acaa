/*
 * Fetches one bill's detail through BankCardServiceCase and passes the outcome to the attached
 * view: the bean inside the response on success, or the throwable on failure. The subscription is
 * composed with the lifecycle transformer given to the constructor, which ties it to the owning
 * screen.
 */
package com.sj56.hfw.presentation.user.mypay.detail.salary.detail;

import com.sj56.hfw.data.interactors.BankCardServiceCase;
import com.sj56.hfw.data.models.bankcard.request.UserBillDetailRequest;
import com.sj56.hfw.data.models.bankcard.result.UserBillDetailResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class PaymentDetailInfoViewModel  extends BaseViewModel<PaymentDetailInfoContract.View> {


    public PaymentDetailInfoViewModel(LifecycleTransformer bindToLifecycle) {
        super(bindToLifecycle);
    }

    /***
     * 获取个人交易流水详情
     * @param request 请求参数
     */
    public void getBillDetailInfoActivity(UserBillDetailRequest request) {
        new BankCardServiceCase().getUserBillInfo(request)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<UserBillDetailResult>() {
                    @Override
                    public void onSuccess(UserBillDetailResult data) {
                        // data.getData() is passed on without a null check; the activity's success
                        // handler accepts a null bean.
                        mView.getBillDetailInfoSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

}
