/*
 * Declares the callbacks a scan-code login screen implements to get the results of its confirm and
 * cancel requests.
 */
package com.sj56.hfw.presentation.auth.qrcode.login;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

/**
 * 扫码登陆
 */
public interface IScanCodeLoginContract {
    interface View extends IView {

        void onSuccess(ActionResult actionResult);

        void onCancelSuccess(ActionResult actionResult);
    }

}
