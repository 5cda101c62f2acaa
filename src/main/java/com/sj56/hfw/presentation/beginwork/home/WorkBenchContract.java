/*
 * Callbacks the workbench screen implements so WorkBenchViewModel can report the outcome of its
 * requests. These cover public login, clock-in state, warehouse scan sign-in and sign-out,
 * contract creation, workbench and warehouse info, real-name update, work rules, and nearby
 * station listing, detail, rules and clock in/out. Errors that have no dedicated fail method here
 * reach the view through loadFailure, which is inherited from IView.
 */
package com.sj56.hfw.presentation.beginwork.home;

import com.sj56.hfw.data.models.hourly.GetUserCollectStateResult;
import com.sj56.hfw.data.models.hourly.HourlyWorkInfoResult;
import com.sj56.hfw.data.models.hourly.WareHouseDistanceResult;
import com.sj56.hfw.data.models.hourly.WareHouseInfoResult;
import com.sj56.hfw.data.models.hourly.WorkRuleResult;
import com.sj56.hfw.data.models.hourly.website.ClockInWayResult;
import com.sj56.hfw.data.models.hourly.website.OnLineStoreDetailResult;
import com.sj56.hfw.data.models.hourly.website.ScopeDomainResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface WorkBenchContract {
    interface View extends IView {

        void publicLoginSuccess();

        void signInSuccess(WareHouseInfoResult.WareHouseInfoBean data);

        /**
         * Receives the integer payload of the scan sign-out response unchanged.
         */
        void signOutSuccess(int data);

        void signInFail(String errMsg);

        void signOutFail(String errMsg);

        void getStatusSuccess(GetUserCollectStateResult.DataBean data);

        void getContractSuccess(String data);

        void getWorkBenchInfoSuccess(HourlyWorkInfoResult.DataBean data);

        void getWarehouseInfoSuccess(WareHouseDistanceResult data);

        void getWarehouseInfoFail();

        void updateRealNameSuccess();

        void asynchronousConfirmSuccess();

        void getWorkRuleSuccess(WorkRuleResult data);

        void getWebsiteListSuccess(ScopeDomainResult data);

        /**
         * subCompanyId echoes the id the detail was requested with, so the view can tell which
         * station a result belongs to.
         */
        void getWebsiteDetailSuccess(OnLineStoreDetailResult data, int subCompanyId);

        void getWebsiteRuleSuccess(ClockInWayResult data);

        void signInWebsiteSuccess();

        void scanSignInWebsiteSuccess();

        void signInWebsiteFail(String errMsg);

        void signOutWebsiteSuccess();

        void scanSignOutWebsiteSuccess();


        void signOutWebsiteFail(String errMsg);
    }
}
