/*
 * Declares the view contract for the logout check screens, adding nothing to IView.
 */
package com.sj56.hfw.presentation.user.account.logout;

import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface CheckLogoutContract {
    interface View extends IView{


    }

}
