/*
 * Declares the callbacks that WaitInductionViewModel invokes on the activity after its detail load
 * or its status update succeeds.
 */
package com.sj56.hfw.presentation.main.home.resume.drz;

import com.sj56.hfw.data.models.home.resume.result.DeliveryDetailResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface WaitInductionContract {

    interface View extends IView {

        void getAppDeliveryInfoSuccess(DeliveryDetailResult result);

        void updateStatusSuccess();
    }

}
