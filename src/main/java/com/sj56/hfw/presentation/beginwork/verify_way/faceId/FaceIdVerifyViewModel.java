/*
 * Backs the face-ID verification screen. Each screen action becomes one request on a fresh
 * HourlyWorkerServiceCase, and the answer is routed to the view held in mView. Every request is
 * wrapped with compose(bindToLifecycle()), so it follows the LifecycleTransformer given to the
 * constructor through BaseViewModel. The class keeps no state of its own, so the warehouse id and
 * scanned code must be supplied again on each sign-in or sign-out call. Results are forwarded
 * whole or unwrapped with getData(), and errors reach the view as their message text where a fail
 * callback exists.
 */
package com.sj56.hfw.presentation.beginwork.verify_way.faceId;

import com.sj56.hfw.data.interactors.HourlyWorkerServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;
import com.sj56.hfw.data.models.hourly.RealNameDetailResult;
import com.sj56.hfw.data.models.hourly.WareHouseDetailResult;
import com.sj56.hfw.data.models.hourly.WareHouseDistanceResult;
import com.sj56.hfw.data.models.hourly.WareHouseInfoResult;
import com.sj56.hfw.data.models.hourly.website.AddGPSRecordBody;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.SharePrefrence;
import com.trello.rxlifecycle.LifecycleTransformer;

public class FaceIdVerifyViewModel extends BaseViewModel<FaceIdVerifyContract.View> {
    /**
     * The transformer is handed to BaseViewModel, which supplies the bindToLifecycle() used by
     * every request below.
     */
    public FaceIdVerifyViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    /**
     * 获取用户的真实信息
     */
    public void  getRealDetailInfo(){

        // A fresh service case is created per request, and the real-name result goes to the view
        // as a whole rather than unwrapped.
        new HourlyWorkerServiceCase().getRealDetailDtoByUserId().compose(bindToLifecycle()).subscribe(new BaseSubscriber<RealNameDetailResult>() {
            @Override
            public void onSuccess(RealNameDetailResult result) {
                mView.getRealNameInfoSuccess(result);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * 扫描二维码进行签到
     */
    public void scanCodeToSignIn(int warehouseId,String scanCodeValue) {
        // The last two arguments are fixed at 0 and an empty string here, whereas the
        // photo-verification screen passes 1 and a url to the same call.
        new HourlyWorkerServiceCase().scanCodeToIntoWarehouse(warehouseId,scanCodeValue, 0,"").compose(bindToLifecycle()).subscribe(new BaseSubscriber<WareHouseInfoResult>() {
            @Override
            public void onSuccess(WareHouseInfoResult result) {
                mView.signInSuccess(result.getData());
            }

            @Override
            public void onFailure(Throwable e) {
                mView.signInFail(e.getMessage());
            }
        });
    }
    /**
     * 扫描二维码进行签出
     */
    public void scanCodeToSignOut(int warehouseId,String scanCodeValue){
        // Sign-out uses the same fixed 0 and empty string, and the int inside the BasicIntResult
        // is what the view receives as signOutSuccess's argument.
        new HourlyWorkerServiceCase().newScanCodeToOutWarehouse(warehouseId,scanCodeValue,0,"").compose(bindToLifecycle()).subscribe(new BaseSubscriber<BasicIntResult>() {
            @Override
            public void onSuccess(BasicIntResult result) {
                mView.signOutSuccess(result.getData());
            }

            @Override
            public void onFailure(Throwable e) {
                mView.signOutFail(e.getMessage());
            }
        });
    }

    public void getWarehouseInfo(Integer warehouseId){
        new HourlyWorkerServiceCase().getWarehouseInfo(warehouseId).compose(bindToLifecycle()).subscribe(new BaseSubscriber<WareHouseDistanceResult>() {
            @Override
            public void onSuccess(WareHouseDistanceResult result) {
                mView.getWarehouseInfoSuccess(result);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.getWarehouseInfoFail();
            }
        });
    }
    public void getWarehouseDetail(Integer warehouseId){
        new HourlyWorkerServiceCase().getWarehouseDetailById(warehouseId).compose(bindToLifecycle()).subscribe(new BaseSubscriber<WareHouseDetailResult>() {
            @Override
            public void onSuccess(WareHouseDetailResult result) {
                mView.getWarehouseDetail(result);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
    /**
     * The body is filled from the given coordinates plus fixed device and project strings, and the
     * outcome of the upload is not reported to the view.
     */
    public void addGpsRecord(String latitude, String longitude) {
        AddGPSRecordBody body = new AddGPSRecordBody();
        body.setLatitude(latitude);
        body.setLongitude(longitude);
        body.setDevice("Android");
        body.setProject("CSS");
        // A stored id of "42" becomes 42 and a missing one becomes -1; a stored value that is not
        // a whole number makes Integer.parseInt throw NumberFormatException before any request is
        // sent.
        body.setUserId(null != new SharePrefrence().getUserId() ? Integer.parseInt(new SharePrefrence().getUserId()) : -1);
        new HourlyWorkerServiceCase().addGpsRecord(body).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }


}
