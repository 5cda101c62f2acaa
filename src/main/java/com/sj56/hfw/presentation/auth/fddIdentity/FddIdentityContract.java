/*
 * Callbacks through which FddIdentityViewModel reports identity uploads, updates, server time and
 * ID-card existence checks to the screen that implements View.
 */
package com.sj56.hfw.presentation.auth.fddIdentity;

import com.sj56.hfw.data.models.account.CheckIdCardExistResult;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface FddIdentityContract {

    interface View extends IView {

        void updateInfoSuccess();

        /**
         * isFace is passed back from the request call unchanged, so one screen can tell which flow
         * answered.
         */
        void successFaceInfo(ActionResult result, boolean isFace);

        void failFaceInfo(Throwable e, boolean isFace);

        void getCurrentTimeSuccess(int result);

        void checkIdExists(CheckIdCardExistResult existResult);
    }
}
