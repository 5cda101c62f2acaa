/*
 * Runs a face check before a warehouse sign-in (fromPage 2) or sign-out (fromPage 4), then
 * compares the device's location with the warehouse's allowed radius before asking the view model
 * to sign. initView loads the user's real-name data, which feeds face detection, and for pages 2
 * and 4 also loads warehouse distance and detail data. A face result arrives on the
 * "scan_sign_in_out" event channel; success starts a five-minute validity window. Submit then
 * requests a location, handled on "location_lat_lng_2", which runs checkInOutWarehouseRule. The
 * view callbacks close the loading dialog and upload mLogActionBean as JSON.
 */
package com.sj56.hfw.presentation.beginwork.verify_way.faceId;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.Gson;
import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.hourly.RealNameDetailResult;
import com.sj56.hfw.data.models.hourly.WareHouseDetailResult;
import com.sj56.hfw.data.models.hourly.WareHouseDistanceResult;
import com.sj56.hfw.data.models.hourly.WareHouseInfoResult;
import com.sj56.hfw.data.models.hourly.website.CurrentGpsInfoBean;
import com.sj56.hfw.data.models.user.FaceIdResult;
import com.sj56.hfw.data.models.user.LogActionHourlyParamsBean;
import com.sj56.hfw.databinding.ActivityFaceidVerifyBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.beginwork.signout.ScanSignOutActivity;
import com.sj56.hfw.presentation.user.account.face.FaceIdVerifyUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.GaodeMapLocationUtils;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 人脸识别验证 AC
 * fromPage:2 扫码入仓；fromPage: 4 扫码出仓
 */
public class FaceIdVerifyActivity extends BaseVMActivity<FaceIdVerifyViewModel, ActivityFaceidVerifyBinding> implements FaceIdVerifyContract.View {

    /**
     * Face-detection inputs passed to FaceIdVerifyUtils.initFaceDetect; getRealNameInfoSuccess
     * fills name, ID card and user ID, and they keep these defaults until it does.
     */
    private String mUserName = "";
    private String mIdCard = "";
    private Integer mUserId = -1;
    private byte[] mHeadData = new byte[]{};
    /**
     * Chooses both the face-detect type (2 for pages 2, 5 and 7, otherwise 4) and whether the
     * warehouse rule and sign-in or sign-out run (only 2 and 4).
     */
    private int fromPage;
    private int mWarehouseId;
    /**
     * Set from each face result and reset by clearUI; submit is refused while false.
     */
    private boolean isSuccess = false;
    /**
     * True only from timerStart until the countdown finishes or timerCancel runs, so a passed
     * check can be submitted for five minutes.
     */
    private boolean isTimeValid = false;
    private CountDownTimer timer;
    /**
     * Filled by getWarehouseInfoSuccess; when the flag is false, checkInOutWarehouseRule signs
     * without any distance check.
     */
    private WareHouseDistanceResult mWareInfoBean;
    private boolean isWarehouseInfoSuccess;

    /**
     * Full unrounded similarity, set only on a passed check and sent with the sign-in or sign-out
     * request.
     */
    private String mSimilarityValue;
    private boolean hasLocationPermission = false;

    /**
     * Created in checkInOutWarehouseRule or the GPS-failure branch; the sign callbacks write
     * status into it, and they only follow requests sent from checkInOutWarehouseRule, which
     * creates it first.
     */
    LogActionHourlyParamsBean mLogActionBean;
    Gson gson;
    /**
     * Last location from the "location_lat_lng_2" handler, read for the distance calculation.
     */
    AMapLocation aMapLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faceid_verify;
    }

    @Override
    protected void initView() {
        // Attaching before any request lets the view model's results reach this view's callbacks;
        // getRealDetailInfo ends in getRealNameInfoSuccess.
        mViewModel = new FaceIdVerifyViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mViewModel.getRealDetailInfo();

        gson = new Gson();
        TextView tvTitle_toolbar = findViewById(R.id.tv_title_toolbar);
        tvTitle_toolbar.setText("验证方式");

        mBinding.rlTakePhoto.setVisibility(View.VISIBLE);
        mBinding.llVerifyResult.setVisibility(View.GONE);

        // Both extras fall back to 0 when absent, which matches neither warehouse flow.
        fromPage = getIntent().getIntExtra("fromPage", 0);
        mWarehouseId = getIntent().getIntExtra("warehouseId", 0);
        if (fromPage == 2 || fromPage == 4) {
            mViewModel.getWarehouseInfo(mWarehouseId);
            mViewModel.getWarehouseDetail(mWarehouseId);
            mBinding.tvPageInfo.setText("已识别对应仓库，请按如下指示进行验证！");
        }

        initClick();
        initEvent();
    }

    @Override
    protected void initEventHandler() {

    }

    private void initClick() {

        //返回
        findViewById(R.id.iv_back_toolbar).setOnClickListener(v -> finish());
        //人脸识别
        findViewById(R.id.tv_verify).setOnClickListener(v -> {
            // Debounces repeated taps.
            if (Utils.isNotFastClick()) {
                if(fromPage == 2 || fromPage == 5|| fromPage == 7){
                new FaceIdVerifyUtils().initFaceDetect(this, 2, mUserName, mIdCard, mUserId, mHeadData);
                }else {
                new FaceIdVerifyUtils().initFaceDetect(this, 4, mUserName, mIdCard, mUserId, mHeadData);
                }
                }
        });
        //重新验证
        mBinding.tvVerifyAgain.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                if(fromPage == 2 || fromPage == 5|| fromPage == 7){
                    new FaceIdVerifyUtils().initFaceDetect(this, 2, mUserName, mIdCard, mUserId, mHeadData);
                    }else {
                    new FaceIdVerifyUtils().initFaceDetect(this, 4, mUserName, mIdCard, mUserId, mHeadData);
                }
            }
        });
        //提交结果
        mBinding.tvSubmitResult.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                if (isSuccess) {
                    if (isTimeValid) {
                        // Warehouse flows check location permission first; other pages request a
                        // location directly, and its handler only closes the dialog for them.
                        if (fromPage == 2 || fromPage == 4) {
                            getWarehouseInfo();
                        } else {
                            showLoadingDialog();
                            GaodeMapLocationUtils.getInstance().initLocation(2, this);
                        }
                    } else {
                        // An expired result resets the screen to the take-photo state, so the user
                        // must verify again.
                        clearUI();
                        mBinding.tvTips.setText("验证结果已过期，请重新验证");
                        mBinding.tvTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    //提示点击上方进行验证
                    mBinding.tvTips.setText("请点击上方进行验证");
                    mBinding.tvTips.setVisibility(View.VISIBLE);
                }
            }
        });
        // Location code 6 is requested by signOutSuccess; when that request reports failure, only
        // the loading dialog is closed.
        EventBusUtil.getMessage("location_lat_lng_5", data -> {
            if (data != null) {
                CurrentGpsInfoBean currentGpsInfoBean = (CurrentGpsInfoBean) data;
                if (currentGpsInfoBean.getFromPage() == 6 && (!currentGpsInfoBean.isLocationSuccess())) {
                    if (hud != null) {
                        hud.dismiss();
                    }
                }
            }
        }, this);
    }

    private void initEvent() {
        EventBusUtil.getMessage("scan_sign_in_out", data -> {
            FaceIdResult result = (FaceIdResult) data;
            // A null payload is ignored and the screen is left as it was.
            if (result != null) {
                isSuccess = result.getSuccess();
                //获取当前时间
                Date date = new Date();
                // Time shown as month and day followed by hours and minutes.
                String currentdate = new SimpleDateFormat("MMdd HH:mm").format(date);
                mBinding.tvTime.setText(currentdate);
                if (result.getSuccess()) {
                    // 5 * 60 * 1000 = 300000 ms; Time builds a new timer each pass and timerStart
                    // sets isTimeValid before starting it.
                    Time(5 * 60 * 1000);
                    timerStart();
                    mBinding.llVerifyResult.setVisibility(View.VISIBLE);
                    mBinding.rlTakePhoto.setVisibility(View.GONE);
                    mBinding.tvVerifyStatus.setText("验证通过");
                    mBinding.ivVerifyStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_environment_success));
                    if (result.getSimilarity() != null) {
                        // The "#" pattern prints no decimals with DecimalFormat's default
                        // half-even rounding, so 87.6 shows as "88".
                        DecimalFormat decimalFormat = new DecimalFormat("#");
                        if(result.getSimilarity() != null){
                                  mSimilarityValue = result.getSimilarity().toString();
                            mBinding.tvVerifyResultSimilarity.setText("相似度："+ decimalFormat.format(result.getSimilarity()));
                        }else{
                            mBinding.tvVerifyResultSimilarity.setText("相似度："+"");
                        }


                    }
                    // Blue marks submit as usable; the failure branch uses grey and shows the
                    // retry button instead.
                    mBinding.tvSubmitResult.setBackground(getDrawable(R.drawable.shape_bg_blue_radius_4));
                    mBinding.tvTips.setVisibility(View.GONE);
                    mBinding.tvVerifyAgain.setVisibility(View.GONE);
                } else {
                    mBinding.llVerifyResult.setVisibility(View.VISIBLE);
                    mBinding.rlTakePhoto.setVisibility(View.GONE);
                    mBinding.tvVerifyStatus.setText("验证失败");
                    mBinding.ivVerifyStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_environment_fail));

                    if (result.getSimilarity() != null) {
                        DecimalFormat decimalFormat = new DecimalFormat("#");
                        if(result.getSimilarity() != null){
                            mBinding.tvVerifyResultSimilarity.setText("相似度："+ decimalFormat.format(result.getSimilarity()));
                        }else{
                            mBinding.tvVerifyResultSimilarity.setText("相似度："+"");
                        }
                    }

                    mBinding.tvSubmitResult.setBackground(getDrawable(R.drawable.shape_bg_gray_d1_corner_4));
                    mBinding.tvTips.setVisibility(View.GONE);
                    mBinding.tvVerifyAgain.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        EventBusUtil.getMessage("location_lat_lng_2", data -> {
            // 获取定位地址信息
            if (data != null) {
                aMapLocation = (AMapLocation) data;
                // AMap reports success with error code 0; any other code is logged as a GPS
                // failure.
                if (aMapLocation.getErrorCode() == 0) {
                    // 在线下计算距离
                    if (hud != null) {
                        hud.dismiss();
                     }
                    // Only warehouse flows evaluate the distance rule.
                    if (fromPage == 2 || fromPage == 4) {
                        checkInOutWarehouseRule();
                    }
                } else {
                    // gps信息获取失败，请联系客服处理
                    mLogActionBean = new LogActionHourlyParamsBean();
                    mLogActionBean.setError("gps信息获取失败，请联系客服处理");
                    mLogActionBean.setStatus("失败");
                    String mContent = gson.toJson(mLogActionBean);
                    // Each flow logs under its own key, "sweep_the_code_alevite" for sign-in and
                    // "code_out_storehouse" for sign-out; other pages upload nothing.
                    if(fromPage == 2){
                        HfwApp.asyncUploadFaceLog(mContent, "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));

                     }else if(fromPage == 4){
                        HfwApp.asyncUploadFaceLog(mContent, "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
                         }

                    ToastUtil.toasts("gps信息获取失败，请联系客服处理");
                    if (hud != null) {
                        hud.dismiss();
                    }
                }


            }
        }, this);

    }

    /**
     * Clearing isSuccess forces a new face check before submit; the timer and isTimeValid are left
     * untouched.
     */
    private void clearUI() {
        isSuccess = false;
        mBinding.rlTakePhoto.setVisibility(View.VISIBLE);
        mBinding.llVerifyResult.setVisibility(View.GONE);
        mBinding.tvTime.setText("");
        mBinding.tvVerifyStatus.setText("");
        mBinding.tvVerifyResultSimilarity.setText("");
        mBinding.ivVerifyStatus.setImageBitmap(null);
        mBinding.tvSubmitResult.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_d1_corner_4));
    }


    /**
     * 获取定位
     */
    private void getWarehouseInfo() {
        // Reset before the asynchronous permission result so a stale true from an earlier attempt
        // is not used.
        hasLocationPermission = false;
        // Uses the first entry of the inherited permissions array.
        checkPermissions(permissions[0], isGranted -> {
            if (isGranted) {
                hasLocationPermission = true;
                showLoadingDialog();
                // The rule then runs from the location handler once a successful location arrives.
                GaodeMapLocationUtils.getInstance().initLocation(2, this);
            } else {
                // Without permission no location is requested; the rule logs a GPS failure if
                // warehouse data loaded, otherwise it signs directly.
                hasLocationPermission = false;
                showLoadingDialog();
                checkInOutWarehouseRule();
            }
        });
    }


    @Override
    public void loadFailure(Throwable e) {

    }

    @Override
    public void getRealNameInfoSuccess(RealNameDetailResult result) {
        if (hud != null) {
            hud.dismiss();
        }
        // On missing data the name, ID card and user ID keep their defaults.
        if (result != null && result.getData() != null) {
            mUserName = result.getData().getUserName();
            mIdCard = result.getData().getIdCard();
            mUserId = result.getData().getUserId();
        }
    }

    @Override
    public void signInSuccess(WareHouseInfoResult.WareHouseInfoBean s) {
        if (hud != null) {
            hud.dismiss();
        }
        mLogActionBean.setStatus(getString(R.string.success));
        String mContent = gson.toJson(mLogActionBean);
        // Sign-in success is logged under the sign-in key, a refresh is posted for the work bench,
        // and the screen closes.
        HfwApp.asyncUploadFaceLog(mContent, "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));

        EventBusUtil.post("work_bench_refresh",1);
        finish();
    }

    @Override
    public void signOutSuccess(int taskId) {
        if (hud != null) {
            hud.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("handleTaskId", taskId);
        // Opens ScanSignOutActivity with the task ID before logging and finishing.
        gotoActivity(ScanSignOutActivity.class, bundle);

        mLogActionBean.setStatus(getString(R.string.success));
        String mContent = gson.toJson(mLogActionBean);
        HfwApp.asyncUploadFaceLog(mContent, "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
        // Starts the code 6 location request watched by the "location_lat_lng_5" handler.
        GaodeMapLocationUtils.getInstance().initLocation(6, this);
        EventBusUtil.post("work_bench_refresh",1);
        finish();
    }

    @Override
    public void signInFail(String msg) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(msg);
        mLogActionBean.setStatus("失败");
        mLogActionBean.setError(msg);
        String mContent = gson.toJson(mLogActionBean);
        HfwApp.asyncUploadFaceLog(mContent, "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));

    }

    @Override
    public void signOutFail(String msg) {
        if (hud != null) {
            hud.dismiss();
        }        ToastUtil.toasts(msg);
        mLogActionBean.setStatus("失败");
        mLogActionBean.setError(msg);
        String mContent = gson.toJson(mLogActionBean);
        HfwApp.asyncUploadFaceLog(mContent, "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));

    }

    @Override
    public void getWarehouseInfoSuccess(WareHouseDistanceResult wareInfo) {
        if (hud != null) {
            hud.dismiss();
        }
        this.mWareInfoBean = wareInfo;
        isWarehouseInfoSuccess = true;
    }

    @Override
    public void getWarehouseInfoFail() {
        if (hud != null) {
            hud.dismiss();
        }
        // A failed load makes checkInOutWarehouseRule sign without checking distance.
        isWarehouseInfoSuccess = false;
    }

    @Override
    public void getWarehouseDetail(WareHouseDetailResult result) {
        if (hud != null) {
            hud.dismiss();
        }
        if (result != null && result.getData() != null) {
            if (result.getData().getWarehouseName() != null) {
                mBinding.tvWarehouseName.setText(result.getData().getWarehouseName());
            }
            if (result.getData().getWarehouseAddress() != null) {
                mBinding.tvWarehouseAddress.setText(result.getData().getWarehouseAddress());
            }
        }
    }

    //打卡规则判断 扫码入仓、扫码出仓
    private void checkInOutWarehouseRule() {
        float clockInDistance;
        // Three outcomes: warehouse data with location permission checks distance, warehouse data
        // without permission logs a GPS failure, and no warehouse data signs directly.
        if (isWarehouseInfoSuccess) {
            mLogActionBean = new LogActionHourlyParamsBean();
            if (hasLocationPermission) {

                if (mWareInfoBean != null && (mWareInfoBean.getData() != null)) {
                    LatLng warehouseLocation = new LatLng(mWareInfoBean.getData().getWarehouseLatitude(), mWareInfoBean.getData().getWarehouseLongitude());
                    // aMapLocation is set here, because with permission granted this method is
                    // reached only from the location handler after a successful fix.
                    LatLng currentLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    // Straight-line distance in meters between the warehouse and the device.
                    clockInDistance = AMapUtils.calculateLineDistance(warehouseLocation, currentLocation);
                    mLogActionBean.setCalculateDistance("" + clockInDistance);
                     mLogActionBean.setFixedDistance(mWareInfoBean.getData().getClockInDistance() + "");
                    mLogActionBean.setLatitude(aMapLocation.getLatitude() + "");
                    mLogActionBean.setLongitude(aMapLocation.getLongitude() + "");
                    mLogActionBean.setStore_latitude(mWareInfoBean.getData().getWarehouseLatitude() + "");
                    mLogActionBean.setStore_longitude(mWareInfoBean.getData().getWarehouseLongitude() + "");
                    // Example: a distance of 180.4 against an allowed 200 signs; 250.7 against 200
                    // gives dist 50.7, and Math.floor returns a double, so the message reads
                    // "50.0".
                    if (clockInDistance <= (mWareInfoBean.getData().getClockInDistance())) {
                        //允许打卡
                        if (fromPage == 2) {
                            showLoadingDialog();
                            mViewModel.scanCodeToSignIn(mWarehouseId,mSimilarityValue);
                        } else if (fromPage == 4) {
                            showLoadingDialog();
                            mViewModel.scanCodeToSignOut(mWarehouseId,mSimilarityValue);
                        }
                    } else {
                        //超出范围
                        double dist = clockInDistance - mWareInfoBean.getData().getClockInDistance();

                        ToastUtil.toasts("超出打卡范围{ " + Math.floor(dist ) + " 米 }");
                        if (hud != null) {
                            hud.dismiss();
                        }
                        mLogActionBean.setError("超出打卡范围{ " + Math.floor(dist) + " 米 }");
                        mLogActionBean.setStatus("失败");
                        String mContent = gson.toJson(mLogActionBean);
                        if(fromPage == 2){
                        HfwApp.asyncUploadFaceLog(mContent, "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));

                        }else if(fromPage == 4){
                        HfwApp.asyncUploadFaceLog(mContent, "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
                        }
                    }
                } else {

                    if (hud != null) {
                        hud.dismiss();
                    }
                }
            } else {
                mLogActionBean.setError("gps信息获取失败，请联系客服处理");
                mLogActionBean.setStatus("失败");
                String mContent = gson.toJson(mLogActionBean);
                if(fromPage == 2){
                    HfwApp.asyncUploadFaceLog(mContent, "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));
                }else if(fromPage == 4){
                    HfwApp.asyncUploadFaceLog(mContent, "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
                }
                ToastUtil.toasts("gps信息获取失败，请联系客服处理");
                if (hud != null) {
                    hud.dismiss();
                }
            }
        } else {
            //获取仓库信息失败，继续执行相应的打卡流程
            mLogActionBean = new LogActionHourlyParamsBean();
            if (fromPage == 2) {
                showLoadingDialog();
                mViewModel.scanCodeToSignIn(mWarehouseId,mSimilarityValue);
            } else if (fromPage == 4) {
                showLoadingDialog();
                mViewModel.scanCodeToSignOut(mWarehouseId,mSimilarityValue);
            }

        }
    }




    /**
     * Requires timer to be non-null; onDestroy checks this before calling.
     */
    public void timerCancel(){
        isTimeValid = false;
        timer.cancel();
    }
    public void timerStart(){
        isTimeValid = true;
        timer.start();
    }
    /**
     * Builds the countdown but does not start it; ticks every second do nothing, and only the
     * finish clears isTimeValid.
     */
    private void Time(final int millisInFuture) {
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                isTimeValid = false;
            }
        };
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops later view-model results from reaching this destroyed view.
        mViewModel.detach();
        if (timer != null) {
            timerCancel();
            timer = null;
        }
    }

}
