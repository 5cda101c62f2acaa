/*
 * Callbacks the account-security view model uses to send each query's result back to the screen,
 * one per request type. Failures go through the inherited IView.
 */
package com.sj56.hfw.presentation.user.account;

import com.sj56.hfw.data.models.auth.AuthBindListResult;
import com.sj56.hfw.data.models.withdrawpwd.ModifyPwdRecordResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

import java.util.List;

public interface AccountSecurityContract {

    interface View extends IView {
        void getProjectsSuccess(List<String> chileProjects);

        void checkIfUpdateSuccess();

        void getBindListSuccess(AuthBindListResult authBindListResult);

        void unBindSuccess(String msg);

        void wxBindPhoneSuccess();

        void getWithdrawPwdStatusSuccess(ModifyPwdRecordResult modifyPwdRecordResult);

        void getIfRealNameSuccess(boolean isRealName,int from);
    }

}
