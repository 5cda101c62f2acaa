/*
 * Declares the callback the bill-detail view model uses to hand the fetched bill to its screen;
 * failures come through loadFailure from IView.
 */
package com.sj56.hfw.presentation.user.mypay.detail.salary.detail;

import com.sj56.hfw.data.models.bankcard.result.UserBillDetailResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface PaymentDetailInfoContract {

    interface View extends IView {
        /***
         * 获取个人交易流水
         * @param userBillDetailBean
         */
        void getBillDetailInfoSuccess(UserBillDetailResult.UserBillDetailBean userBillDetailBean);
    }

}
