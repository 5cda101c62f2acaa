package com.sj56.hfw.presentation.main;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.resume.result.DeliveryRedDotResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

// 主页
public interface MainConstract {

    /**
     * Handles clicks on the bottom navigation tabs.
     */
    interface Presenter {
        void onClick(android.view.View view);
    }

    /**
     * Implemented by the main screen; each callback reports the result of one request started by
     * MainViewModel.
     */
    interface View extends IView {
        /**
         * Unread message count for the badge.
         */
        void getMyUnreadMessage(int count);

        void getCodeSuccess(ActionResult data);

        void getDeliveryRedDotSuccess(DeliveryRedDotResult data);

        /**
         * versionStr is null when the response carries no data.
         */
        void getAppVersionSuccess(String versionStr);

        /**
         * Receives failures from syncUserData, syncData and checkAppVersion. Red dot failures go
         * to loadFailure instead.
         */
        void getFailFunctionStatus(Throwable throwable);
    }
}
