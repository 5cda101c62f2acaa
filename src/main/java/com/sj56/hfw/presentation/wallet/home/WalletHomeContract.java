/*
 * Callbacks through which WalletHomeViewModel hands the result of each wallet home request to the
 * screen, one method per request, while failures arrive through the inherited loadFailure.
 * checkCompensateSuccess gets the unwrapped boolean, but checkHourlyProjectSuccess receives the
 * whole response.
 */
package com.sj56.hfw.presentation.wallet.home;

import com.sj56.hfw.data.models.auth.AuthBindListResult;
import com.sj56.hfw.data.models.bankcard.result.GetUserBalanceResult;
import com.sj56.hfw.data.models.hourly.wallet.HourlyWalletDetailResult;
import com.sj56.hfw.data.models.user.HfwDataBooleanResponse;
import com.sj56.hfw.data.models.user.UserAccountSumResponse;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface WalletHomeContract {

    interface View extends IView {
        void getSalarySuccess(GetUserBalanceResult result);

        void checkCompensateSuccess(boolean data);

        void checkHourlyProjectSuccess(HfwDataBooleanResponse result);

        void queryWalletDetailSuccess(HourlyWalletDetailResult.WalletDetailBean result);

        void getBindListSuccess(AuthBindListResult authBindListResult);

        void getUserAccountSumSuccess(UserAccountSumResponse userAccountSumResponse);
    }
}
