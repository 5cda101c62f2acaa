/*
 * Callbacks through which LogoutVerifyViewModel hands results back to the screen: the captcha
 * bitmap, a sent code, a completed cancellation and protocol data.
 */
package com.sj56.hfw.presentation.user.account.logout.verify;

import android.graphics.Bitmap;

import com.sj56.hfw.data.models.account.ProtocolCheckBean;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface LogoutVerifyContract {
    interface View extends IView {

        void getImgCode(Bitmap bm);

        void getCodeSuccess();

        void submitCodeSuccess();

        void getProtocolSuccess(ProtocolCheckBean data);
    }
}
