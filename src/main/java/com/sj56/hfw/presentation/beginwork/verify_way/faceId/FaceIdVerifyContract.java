/*
 * Callbacks the face-verification screen provides to its view model: real-name lookup, warehouse
 * sign-in and sign-out success or failure, and warehouse distance and detail loading.
 * FaceIdVerifyActivity closes its loading dialog first in every one.
 */
package com.sj56.hfw.presentation.beginwork.verify_way.faceId;

import com.sj56.hfw.data.models.hourly.RealNameDetailResult;
import com.sj56.hfw.data.models.hourly.WareHouseDetailResult;
import com.sj56.hfw.data.models.hourly.WareHouseDistanceResult;
import com.sj56.hfw.data.models.hourly.WareHouseInfoResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface FaceIdVerifyContract {

    interface View extends IView {

        void getRealNameInfoSuccess(RealNameDetailResult result);

        void signInSuccess(WareHouseInfoResult.WareHouseInfoBean s);

        void signOutSuccess(int taskId);

        void signInFail(String msg);

        void signOutFail(String msg);

        void getWarehouseInfoSuccess(WareHouseDistanceResult wareInfo);

        void getWarehouseInfoFail();

        void getWarehouseDetail(WareHouseDetailResult result);


    }
}
