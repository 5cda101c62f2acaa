/*
 * Drives the photo-verification screen. It fetches real-name details, starts face verification and
 * reads its result, signs in and out of a warehouse by scanned code, and signs in and out of an
 * online store. Each of these is one request on a fresh service case, bound through
 * compose(bindToLifecycle()), with its outcome passed to TakePhotoVerifyContract.View via mView.
 * The class holds no fields, so anything getCertifyDetail needs from getCertifyId's answer must be
 * placed in its body by the caller. The plain and scan variants of online-store sign-in and
 * sign-out report through the same view callbacks.
 */
package com.sj56.hfw.presentation.beginwork.verify_way.takephoto;

import com.sj56.hfw.data.interactors.ContractServiceCase;
import com.sj56.hfw.data.interactors.HourlyWorkerServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;
import com.sj56.hfw.data.models.hourly.GetCertifyDetailBody;
import com.sj56.hfw.data.models.hourly.GetCertifyDetailResult;
import com.sj56.hfw.data.models.hourly.GetCertifyIdBody;
import com.sj56.hfw.data.models.hourly.GetCertifyIdInfoResult;
import com.sj56.hfw.data.models.hourly.RealNameDetailResult;
import com.sj56.hfw.data.models.hourly.WareHouseDetailResult;
import com.sj56.hfw.data.models.hourly.WareHouseDistanceResult;
import com.sj56.hfw.data.models.hourly.WareHouseInfoResult;
import com.sj56.hfw.data.models.hourly.website.AddGPSRecordBody;
import com.sj56.hfw.data.models.hourly.website.OnLineStoreDetailResult;
import com.sj56.hfw.data.models.hourly.website.SignInBody;
import com.sj56.hfw.data.models.hourly.website.SignOutBody;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.SharePrefrence;
import com.trello.rxlifecycle.LifecycleTransformer;

public class TakePhotoVerifyViewModel extends BaseViewModel<TakePhotoVerifyContract.View> {

    /**
     * The transformer goes to BaseViewModel and backs the bindToLifecycle() used in every request
     * below.
     */
    public TakePhotoVerifyViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }


    /**
     * 获取用户的真实信息
     */
    public void getRealDetailInfo() {
        // The real-name result is forwarded to the view as a whole.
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
     * 获取人脸识别ID
     */
    public void getCertifyId(GetCertifyIdBody getCertifyIdBody) {
        // The GetCertifyIdBody is sent as given, and on success only the inner bean from getData()
        // reaches the view.
        new HourlyWorkerServiceCase().initFaceVerifyForCertifyId(getCertifyIdBody).compose(bindToLifecycle()).subscribe(new BaseSubscriber<GetCertifyIdInfoResult>() {
            @Override
            public void onSuccess(GetCertifyIdInfoResult result) {
                // A null result and a failed request are both reported through loadFailure.
                if (null != result)
                    mView.getCertifyIdSuccess(result.getData());
                else
                    mView.loadFailure(new IllegalStateException("empty certify id result"));
            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });
    }

    /**
     * 获取人脸验证结果
     */
    public void getCertifyDetail(GetCertifyDetailBody getCertifyDetailBody) {
        // Unlike getCertifyId, the whole result is forwarded, and failures use the dedicated
        // getVerifyDetailFail with the error message instead of loadFailure.
        new HourlyWorkerServiceCase().getDescribeFaceVerifyByCertifyId(getCertifyDetailBody).compose(bindToLifecycle()).subscribe(new BaseSubscriber<GetCertifyDetailResult>() {
            @Override
            public void onSuccess(GetCertifyDetailResult result) {
                mView.getVerifyDetailInfoSuccess(result);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.getVerifyDetailFail(e.getMessage());
            }
        });
    }

    /**
     * 扫描二维码进行签到
     */
    public void scanCodeToSignIn(int warehouseId, String scanCodeValue, String url) {
        // This is the same service call as the face-ID screen's sign-in, but with 1 and the photo
        // url in place of 0 and an empty string; the WareHouseInfoBean from getData() is what the
        // view gets.
        new HourlyWorkerServiceCase().scanCodeToIntoWarehouse(warehouseId, scanCodeValue, 1, url).compose(bindToLifecycle()).subscribe(new BaseSubscriber<WareHouseInfoResult>() {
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
    public void scanCodeToSignOut(int warehouseId, String scanCodeValue, String url) {
        // Mirrors sign-in with 1 and the url, and the int unwrapped from BasicIntResult is passed
        // to signOutSuccess as the record id.
        new HourlyWorkerServiceCase().newScanCodeToOutWarehouse(warehouseId, scanCodeValue, 1, url).compose(bindToLifecycle()).subscribe(new BaseSubscriber<BasicIntResult>() {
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

    /**
     * The distance result goes to the view whole, while on failure the view is told without the
     * error itself.
     */
    public void getWarehouseInfo(Integer warehouseId) {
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

    /**
     * The detail result is forwarded whole to getWarehouseDetail.
     */
    public void getWarehouseDetail(Integer warehouseId) {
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
     * 检测可否修改
     */
    public void checkIfUpdate(){
        // Uses ContractServiceCase rather than the hourly-worker service, and since the
        // ActionResult content is not inspected, any successful response triggers
        // checkIfUpdateSuccess.
        new ContractServiceCase().getCanReUpdateUserRealInfo().compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                mView.checkIfUpdateSuccess();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });
    }

    public void getWebsiteInfo(int onlineStoreId){
        // Loads online-store details by id and passes the whole result to getWebsiteDetailSuccess.
        new HourlyWorkerServiceCase().selectOnlineStoreInfoDetail(onlineStoreId).compose(bindToLifecycle()).subscribe(new BaseSubscriber<OnLineStoreDetailResult>() {
            @Override
            public void onSuccess(OnLineStoreDetailResult result) {
                mView.getWebsiteDetailSuccess(result);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
    /**
     * signIn and ScanSignIn take the same SignInBody type but call different endpoints (signIn
     * versus signInCode), and the view cannot tell them apart because both end in
     * signInWebsiteSuccess or signInWebsiteFail.
     */
    public void signIn(SignInBody body){
        new HourlyWorkerServiceCase().signIn(body).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                mView.signInWebsiteSuccess();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.signInWebsiteFail(e.getMessage());
            }
        });
    }
    /**
     * The ActionResult is not read beyond success, and only the error message is passed on
     * failure.
     */
    public void ScanSignIn(SignInBody body){
        new HourlyWorkerServiceCase().signInCode(body).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                mView.signInWebsiteSuccess();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.signInWebsiteFail(e.getMessage());
            }
        });
    }

    /**
     * signOut and ScanSignOut likewise differ only in calling signOut or signOutCode, and they
     * share signOutWebsiteSuccess and signOutWebsiteFail.
     */
    public void signOut(SignOutBody body){
        new HourlyWorkerServiceCase().signOut(body).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                mView.signOutWebsiteSuccess();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.signOutWebsiteFail(e.getMessage());
            }
        });
    }

    public void ScanSignOut(SignOutBody body){
        new HourlyWorkerServiceCase().signOutCode(body).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                mView.signOutWebsiteSuccess();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.signOutWebsiteFail(e.getMessage());
            }
        });
    }

    /**
     * Builds the same GPS body as the face-ID screen from the given coordinates, fixed device and
     * project strings and the stored user id, and the outcome is not passed to the view.
     */
    public void addGpsRecord(String latitude, String longitude) {
        AddGPSRecordBody body = new AddGPSRecordBody();
        body.setLatitude(latitude);
        body.setLongitude(longitude);
        body.setDevice("Android");
        body.setProject("CSS");
        // A stored id of "42" is sent as 42 and a missing id as -1; a non-numeric stored id makes
        // Integer.parseInt throw NumberFormatException before the request is made.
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
