/*
 * Contract for password login: the presenter handles clicks and validates phone and password, and
 * the view is told when login succeeds.
 */
package com.sj56.hfw.presentation.auth.login.psd_login;

import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface PsdLoginContract {
    interface Presenter {

        void onClick(android.view.View view);

        boolean CheckMessage(String telNum, String psd);
    }

    interface View extends IView {
        void successLogin();

    }

}
