/*
 * Declares the success callback for the fetched bank card list; the failure callback comes from
 * IView.
 */
package com.sj56.hfw.presentation.user.mypay.withdraw;

import com.sj56.hfw.data.models.bankcard.bean.MyCardBean;
import com.sj56.hfw.presentation.base.viewmodel.IView;

import java.util.List;

public interface WithdrawWayNewContract {

    interface View extends IView {

        void getBankCardListSuccess(List<MyCardBean> myCardBeans);


    }
}
