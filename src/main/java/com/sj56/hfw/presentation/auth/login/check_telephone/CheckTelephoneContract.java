/*
 * Callbacks the check-telephone view model uses to hand its view the captcha image, a successful
 * code send or a failure.
 */
package com.sj56.hfw.presentation.auth.login.check_telephone;

import android.graphics.Bitmap;

import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface CheckTelephoneContract {
    interface View extends IView {
        void getCodeFail(Throwable throwable);
        //图形验证码
        void getImgCode(Bitmap bitmap);

        //获取验证码
        void getCodeChangeSuccess();
    }
}
