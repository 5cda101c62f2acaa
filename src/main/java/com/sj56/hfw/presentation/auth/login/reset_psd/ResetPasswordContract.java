/*
 * Declares the success callback the reset-password view model invokes on its view.
 */
package com.sj56.hfw.presentation.auth.login.reset_psd;

import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface ResetPasswordContract {

    interface View extends IView {
        void changePassword();
    }


}
