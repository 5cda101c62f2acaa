/*
 * Callbacks the checking view model uses to report to the screen: the change-phone check result,
 * the list of logout detection items, each item's logout check result, and a request failure
 * message.
 */
package com.sj56.hfw.presentation.user.account.modify.checking;

import com.sj56.hfw.data.models.account.LogoutDetectBean;
import com.sj56.hfw.data.models.account.LogoutProjectBean;
import com.sj56.hfw.presentation.base.viewmodel.IView;

import java.util.List;

public interface CheckingEnvironmentContract {
    interface View extends IView {
        void checkPhoneSuccess(boolean res);

        void checkLogoutSuccess(List<LogoutDetectBean> mList);

        void logoutCallSuccess(LogoutProjectBean data);

        void logoutCallFail(String msg);
    }
}
