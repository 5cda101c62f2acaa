/*
 * Declares the phone-and-code login contract: the presenter validates input, and the view receives
 * login, verification-code and image-code results from the view model.
 */
package com.sj56.hfw.presentation.auth.login.new_login;

import android.graphics.Bitmap;

import com.sj56.hfw.data.models.auth.CodeData;
import com.sj56.hfw.data.models.auth.LoginResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface LoginContract {
    interface Presenter {
        boolean CheckMessage(String telNum, String psd);

    }

    interface View extends IView {
        /**
         * loginType tags the login route; LoginViewModel.wxLogin passes "wx".
         */
        void authLoginSuccess(LoginResult result,String loginType);
        void successLogin();

        void getCodeSuccess(CodeData codeData);

        void getCodeSuccess();

        void getCodeFail(Throwable throwable);

        void getImgCode(Bitmap imgCodeImagebase64);
    }

}
