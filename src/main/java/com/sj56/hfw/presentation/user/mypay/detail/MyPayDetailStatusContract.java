/*
 * Declares the payment-status screen's view callback, which receives a PayDetailStatusResult and
 * extends IView, alongside an empty presenter interface.
 */
package com.sj56.hfw.presentation.user.mypay.detail;

import com.sj56.hfw.data.models.card.PayDetailStatusResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface MyPayDetailStatusContract {

    interface View extends IView {
        void successQueyNew(PayDetailStatusResult payDetailResult);
    }

    interface Presenter {


    }
}
