package com.sj56.hfw.presentation.main.home.resume.dms;

import com.sj56.hfw.data.models.home.resume.result.DeliveryDetailResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface WaitInterviewContract {

    interface View extends IView {

        void getAppDeliveryInfoSuccess(DeliveryDetailResult result);
    }

}
