/*
 * Callbacks the withdrawal-channel view model uses to deliver card lists, the bind status, unbind
 * results and the real-name check result to its screen.
 */
package com.sj56.hfw.presentation.user.mypay.channel;

import com.sj56.hfw.data.models.auth.AuthBindListResult;
import com.sj56.hfw.data.models.bankcard.bean.MyCardBean;
import com.sj56.hfw.presentation.base.viewmodel.IView;

import java.util.List;

public interface WithDrawChannelContract {
    interface View extends IView {
        void getBankCardListSuccess(List<MyCardBean> data);

        void getBindListSuccess(AuthBindListResult bindList);

        void unBindBankCardSuccess();

        void wxBindPhoneSuccess();

        /**
         * false sends the user to identity verification, and true opens the add-card screen.
         */
        void getIfRealNameSuccess(boolean data);

        void unBindSuccess(String module);
    }
}
