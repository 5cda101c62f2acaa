/*
 * Declares the success callback that SetPayPsdAgainViewModel invokes once the password is saved.
 */
package com.sj56.hfw.presentation.user.mypay.forgetPayPsd;

import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface SetPayPsdContract {
    interface View extends IView{

        void setWithdrawPsdSuccess();
    }

}
