/*
 * Callbacks UpdateTelephoneActivity implements for its view model: the code-request reply, a
 * captcha image, and the result of confirming the new number.
 */
package com.sj56.hfw.presentation.user.updateTelephone;

import android.graphics.Bitmap;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.ChangePhoneCodeResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface UpdateTelephoneContract {

    interface View extends IView {

        void getUpdateCodeSuccess(ChangePhoneCodeResult data);

        void getImgCode(Bitmap bitmap);
        void checkCodeSuccess(ActionResult data);

    }

}
