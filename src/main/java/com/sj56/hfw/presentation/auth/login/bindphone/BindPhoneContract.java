/*
 * Callbacks that BindPhoneActivity implements for its view model: the captcha bitmap, SMS-code
 * success or failure, and a completed bind login.
 */
package com.sj56.hfw.presentation.auth.login.bindphone;

import android.graphics.Bitmap;

import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface BindPhoneContract {

    interface View extends IView {

        void getImgCode(Bitmap bitmap);

        void getCodeSuccess();

        void getCodeFail(Throwable e);

        void successLogin();
    }
}
