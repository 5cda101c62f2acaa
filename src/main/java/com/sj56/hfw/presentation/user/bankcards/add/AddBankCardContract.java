/*
 * Declares the callback the add-card view model uses to report a successful bind.
 */
package com.sj56.hfw.presentation.user.bankcards.add;

import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface AddBankCardContract {

    interface View extends IView {
        void addBankSuccess();
    }

}
