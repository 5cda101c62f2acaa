/*
 * Declares the bill-detail screen's view callback for the bill query result and an empty presenter
 * interface that MyPayDetaiPresenter implements.
 */
package com.sj56.hfw.presentation.user.mypay.detail;

import com.sj56.hfw.data.models.card.SecondBillResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface MyPayDetailContract  {
    interface View extends IView{
        void QueryPayListSuccess(SecondBillResult result);
    }

    interface Presenter{

    }
}
