/*
 * Declares the two success callbacks DeliveryRecordViewModel makes on its view: one for a page of
 * delivery records and one for the red-dot counts.
 */
package com.sj56.hfw.presentation.main.home.resume.delivery_record;

import com.sj56.hfw.data.models.home.resume.result.DeliveryRecordListResult;
import com.sj56.hfw.data.models.home.resume.result.DeliveryRedDotResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface DeliveryRecordContract {
    interface View extends IView {
        void getDeliveryRecordSuccess(DeliveryRecordListResult.DataBean dataBeans);
        void getDeliveryRedDotSuccess(DeliveryRedDotResult result);
    }
}
