/*
 * Declares the callbacks the phone-binding conflict screen receives from
 * PhoneBindConflictViewModel: basic user info, code sent, code verified, account cancelled,
 * protocol fetched, the logout detection list and per-project logout results.
 */
package com.sj56.hfw.presentation.user.updateTelephone;

import com.sj56.hfw.data.models.account.ConflictUserInfoBean;
import com.sj56.hfw.data.models.account.LogoutDetectBean;
import com.sj56.hfw.data.models.account.LogoutProjectBean;
import com.sj56.hfw.data.models.account.ProtocolCheckBean;
import com.sj56.hfw.data.models.account.UserBasicInfoResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

import java.util.List;

public interface PhoneBindConflictContract {

    interface View extends IView {
        void getBasicUserInfoSuccess(UserBasicInfoResult basicinfo);

        void sendCodeSuccess();

        void verifyCodeSuccess(ConflictUserInfoBean data);

        void cancelCountSuccess();

        void getProtocolSuccess(ProtocolCheckBean data);

        void checkLogoutSuccess(List<LogoutDetectBean> data);

        void logoutCallSuccess(LogoutProjectBean data);
        /**
         * Unlike the other callbacks, this one reports failure, and receives either the exception
         * message or the HTTP status with its message.
         */
        void logoutCallFail(String errorMsg);
    }

}
