/*
 * Callback the hourly view model uses to hand a loaded page of money-flow data to the activity.
 */
package com.sj56.hfw.presentation.user.mypay.detail.hourly;

import com.sj56.hfw.data.models.hourly.wallet.HourlyPaymentDetailResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface HourlyPaymentDetailContract {

     interface View extends IView {
          void getListSuccess(HourlyPaymentDetailResult.DataBean bean);
     }
}
