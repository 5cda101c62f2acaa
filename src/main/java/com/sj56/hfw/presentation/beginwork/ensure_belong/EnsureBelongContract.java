/*
 * Callbacks from the confirm screen's view model: partner info loaded, bind succeeded, or lookup
 * rejected with a server message.
 */
package com.sj56.hfw.presentation.beginwork.ensure_belong;

import com.sj56.hfw.data.models.hourly.PartnerInfoResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface EnsureBelongContract {
    interface View extends IView {
        void bindSuccess();
        void getBelongInfoSuccess(PartnerInfoResult.PartnerInfoBean bean);
        void bindFail(String msg);
    }
}
