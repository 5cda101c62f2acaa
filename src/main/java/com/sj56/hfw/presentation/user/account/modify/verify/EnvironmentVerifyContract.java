/*
 * Declares the callbacks the view model calls on the screen: one for the decoded captcha image,
 * one for a sent SMS code, and one for an accepted code.
 */
package com.sj56.hfw.presentation.user.account.modify.verify;

import android.graphics.Bitmap;

import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface EnvironmentVerifyContract {
    interface View extends IView{
        void getImgCode(Bitmap iconBitmap);

        void getCodeSuccess();
        void submitCodeSuccess();
    }
}
