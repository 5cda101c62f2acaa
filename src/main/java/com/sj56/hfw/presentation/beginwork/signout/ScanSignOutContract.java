/*
 * Declares the one success callback that ScanSignOutViewModel makes into the sign-out result
 * screen; failures use loadFailure from IView.
 */
package com.sj56.hfw.presentation.beginwork.signout;

import com.sj56.hfw.data.models.hourly.HourlySignOutInfoResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

import java.util.List;

public interface ScanSignOutContract {

    interface View extends IView {

        void getTaskResultSuccess(List<HourlySignOutInfoResult> list);
    }
}
