/*
 * Runs a face check before a clock-in or clock-out at a warehouse or a work site, then checks the
 * device's distance to that place and submits the record. A switch picks one of two check paths.
 * One path uses ZIMFacade with a certify id from the server and then looks up the outcome on the
 * server. The other runs an on-device liveness screen, uploads the photo through
 * HfwApp.ossService_data and, unless only liveness is wanted, compares it over HTTP with the
 * user's real-name identity. A passed check opens a five-minute window, held by isSuccess and
 * isTimeValid. Submitting inside that window requests a location, and the location handler
 * compares the distance with the place's allowed radius before calling the view model. Fields such
 * as fromPage, mPhotoName, mCertifyId and mLogActionBean carry state between these asynchronous
 * steps.
 */
package com.sj56.hfw.presentation.beginwork.verify_way.takephoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensetime.liveness.motion.ImageManager;
import com.sensetime.liveness.motion.MotionLivenessActivity;
import com.sensetime.liveness.silent.SilentLivenessActivity;
import com.sensetime.liveness.silent.type.LivenessDetectionConfiguration;
import com.sensetime.liveness.silent.util.PreferenceUtil;
import com.sensetime.liveness.silent.util.SimpleImageStore;
import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.config.OssConstants;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.data.models.hourly.GetCertifyDetailBody;
import com.sj56.hfw.data.models.hourly.GetCertifyDetailResult;
import com.sj56.hfw.data.models.hourly.GetCertifyIdBody;
import com.sj56.hfw.data.models.hourly.GetCertifyIdInfoResult;
import com.sj56.hfw.data.models.hourly.RealNameDetailResult;
import com.sj56.hfw.data.models.hourly.WareHouseDetailResult;
import com.sj56.hfw.data.models.hourly.WareHouseDistanceResult;
import com.sj56.hfw.data.models.hourly.WareHouseInfoResult;
import com.sj56.hfw.data.models.hourly.website.CurrentGpsInfoBean;
import com.sj56.hfw.data.models.hourly.website.OnLineStoreDetailResult;
import com.sj56.hfw.data.models.hourly.website.OnLineStoreInfoBean;
import com.sj56.hfw.data.models.hourly.website.SignInBody;
import com.sj56.hfw.data.models.hourly.website.SignOutBody;
import com.sj56.hfw.data.models.user.LogActionHourlyParamsBean;
import com.sj56.hfw.data.models.user.LogActionParamsBean;
import com.sj56.hfw.data.models.user.LogChinaDataParamsBean;
import com.sj56.hfw.databinding.ActivityTakePhotoVerifyBinding;
import com.sj56.hfw.oss.OssService;
import com.sj56.hfw.presentation.auth.fddIdentity.FddIdentityActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.beginwork.signout.ScanSignOutActivity;
import com.sj56.hfw.presentation.beginwork.verify_way.data_treasure.FaceVerifyResult;
import com.sj56.hfw.presentation.beginwork.verify_way.data_treasure.UploadImgResult;
import com.sj56.hfw.utils.BitmapUtils;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.FileUtils;
import com.sj56.hfw.utils.GaodeMapLocationUtils;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.OkhttpUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.HfwDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements two callback sets. The contract View methods are called by the view model with
 * identity, place details, radii and sign results. The OssService.UploadListener methods report
 * whether the captured face photo was stored.
 */
public class TakePhotoVerifyActivity extends BaseVMActivity<TakePhotoVerifyViewModel, ActivityTakePhotoVerifyBinding> implements TakePhotoVerifyContract.View, OssService.UploadListener {

    private final static String TAG = "TakePhotoWayActivity";
    /**
     * Latest fix received by the location event handler. Both range checks read its coordinates,
     * and the site sign bodies read its address, so they must run only after a fix with error code
     * 0 has been stored here.
     */
    AMapLocation aMapLocation;
    /**
     * Site details set by getWebsiteDetailSuccess: the address list and both radii. While this is
     * null, checkWebsiteRule only dismisses the loading dialog.
     */
    OnLineStoreInfoBean mWebsiteInfoBean;

    /**
     * Id returned by the photo upload in uploadToDataTreasure. faceVerify sends it together with
     * the name and id number.
     */
    private String imageId;
    private String productCode;
    /**
     * Chosen in initZIMFace and reused by the ZIM callback when it asks for the certify detail, so
     * both requests carry the same scene.
     */
    private int sceneId;
    /**
     * mUserName, mIdCard and mUserId are filled by getRealNameInfoSuccess. Until that reply
     * arrives, requests carry empty strings and a user id of -1.
     */
    private String mUserName = "";
    private String mIdCard= "";
    private String mCertifyId;
    private int mUserId = -1;
    /**
     * Picture address from the certify detail. Glide shows it on the ZIM result screen.
     */
    private String mPhotoUrl;
    /**
     * Object name of the checked face photo, sent as the verify result with each sign request. On
     * the ZIM path it comes from the certify detail; on the upload path it is built in
     * uploadToOss. A ZIM failure sets it to empty and a failed upload sets it to null, and the
     * site sign bodies then leave that field unset.
     */
    private String mPhotoName;
    private int fromPage; // 2 扫码入仓；4 扫码出仓；5、7 网点签到；6、8 网点签退
    private int mWarehouseId;// 仓库Id
    /**
     * Warehouse coordinates and clock-in radius from getWarehouseInfoSuccess, read by
     * checkInOutWarehouseRule.
     */
    private WareHouseDistanceResult mWareInfoBean;
    /**
     * When false, checkInOutWarehouseRule skips the range check and submits the warehouse sign
     * request directly.
     */
    private boolean isWarehouseInfoSuccess;
    /**
     * Read from the intent only for fromPage 8, and sent with that site sign-out.
     */
    private int mSignRecordId;

    /**
     * True once a check has passed. The submit button needs it together with isTimeValid.
     */
    private boolean isSuccess = false;
    /**
     * True only between timerStart and the timer's onFinish, which is five minutes after a success
     * screen is shown. It is also cleared by timerCancel.
     */
    private boolean isTimeValid = false;
    /**
     * Set from the permission result in getWarehouseInfo. checkInOutWarehouseRule uses it to
     * choose between the distance check and a GPS failure log.
     */
    private boolean hasLocationPermission = false;
    private CountDownTimer timer;


    /**
     * Model value sent with every certify id request.
     */
    private String model = "LIVENESS";
    /**
     * Log record created fresh by each range check before it sends a sign request. The sign
     * callbacks then set its status and error, so it must exist before any sign request returns.
     */
    LogActionHourlyParamsBean mLogActionBean;
    Gson gson;
    /**
     * Comes from the liveOnly extra. It chooses which switch decides the check path, the scene and
     * product pair, verify type 2 or 3 in the site bodies, and whether an uploaded photo goes on
     * to face comparison.
     */
    private boolean LiveOnly = true;
    /**
     * False selects the ZIMFacade flow; true selects the on-device liveness screen followed by an
     * upload.
     */
    private boolean isDataTreasure = true;

    static {
        // A missing native library is caught and printed, so the class still loads and the ZIM
        // path and the rest of the screen stay usable.
        try {
            System.loadLibrary("silent_liveness_fortified");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses which detector startDetectionActivity opens: the silent one (request code 1) or the
     * motion one (request code 0).
     */
    private boolean dataDetectIsSilent = true;
    /**
     * Bitmaps from the last liveness run. Index 0 is what uploadFinish shows and what
     * uploadToDataTreasure passes to faceVerify, so it must be filled before the upload completes.
     */
    private List<Bitmap> imageList = new ArrayList<>();

    /**
     * Local copy of the captured photo, written in onActivityResult and uploaded by
     * uploadToDataTreasure.
     */
    File faceCollectFile;

    //网点+仓库
    @Override
    protected void initView() {
        // The view model is created and attached first because every later step in this method
        // calls it. The extras decide the flow: fromPage 2 or 4 selects a warehouse, and any other
        // value, including the default 0, takes the site branch.
        mViewModel = new TakePhotoVerifyViewModel(bindToLifecycle());
        mViewModel.attach(this);
        gson = new Gson();
        ((TextView) findViewById(R.id.tv_title_toolbar)).setText("验证方式");
        mBinding.rlTakePhoto.setVisibility(View.VISIBLE);
        mBinding.llVerifyResult.setVisibility(View.GONE);
        fromPage = getIntent().getIntExtra("fromPage", 0);
        mWarehouseId = getIntent().getIntExtra("warehouseId", 0);
        LiveOnly = getIntent().getBooleanExtra("liveOnly", false);
        // Each caller decides which switch applies. A liveness-only check reads one switch and a
        // full identity check reads the other.
        if (LiveOnly) {
            isDataTreasure = MPaasSwitchActionUtils.LivingIsDataTreasure();
        } else {
            isDataTreasure = MPaasSwitchActionUtils.SelfIsDataTreasure();
        }
        // Only the chosen path is prepared. The ZIM flow gets ZIMFacade.install; the upload flow
        // gets HfwApp.initOssData_data, whose service uploadToOss later reads from
        // HfwApp.ossService_data.
        if (!isDataTreasure) {
            ZIMFacade.install(this);
        } else {
            HfwApp.initOssData_data();
        }
        // Requests the name, id number and user id that the certify request, the face comparison
        // and the sign bodies all need.
        mViewModel.getRealDetailInfo();
        // A warehouse needs two calls, one for the clock-in radius and one for the displayed name.
        // For a site, a single call returns the name, the address list and both radii.
        if (fromPage == 2 || fromPage == 4) {
            mViewModel.getWarehouseInfo(mWarehouseId);//获取仓库打卡距离
            mViewModel.getWarehouseDetail(mWarehouseId);//获取仓库名称
            mBinding.tvPageInfo.setText("已识别对应仓库，请按如下指示进行验证！");
        } else {
            mBinding.tvPageInfo.setText("已识别具体任务场所，请按如下指示进行验证！");
            mViewModel.getWebsiteInfo(mWarehouseId);//获取网点名称
            if(fromPage == 8){
                mSignRecordId = getIntent().getIntExtra("sign_record_id",0);
            }
        }
        // Listeners are registered only after the view model exists, because several of them call
        // it.
        initClick();
        initEvent();
    }

    //网点+仓库
    @Override
    protected void onNewIntent(Intent intent) {
        // Repeats initView's intent-driven setup for a reused instance. initClick and initEvent
        // are not called again, so listeners and event subscriptions stay registered once per
        // instance.
        super.onNewIntent(intent);
        // The new intent replaces the old one, so the getIntent() calls below read its extras.
        setIntent(intent);
        fromPage = getIntent().getIntExtra("fromPage", 0);
        mWarehouseId = getIntent().getIntExtra("warehouseId", 0);
        LiveOnly = getIntent().getBooleanExtra("liveOnly", false);
        if (LiveOnly) {
            isDataTreasure = MPaasSwitchActionUtils.LivingIsDataTreasure();
        } else {
            isDataTreasure = MPaasSwitchActionUtils.SelfIsDataTreasure();
        }
        if (!isDataTreasure) {
            ZIMFacade.install(this);
        } else {
            HfwApp.initOssData_data();
        }
        mViewModel.getRealDetailInfo();
        if (fromPage == 2 || fromPage == 4) {
            mViewModel.getWarehouseInfo(mWarehouseId);//获取仓库打卡距离
            mViewModel.getWarehouseDetail(mWarehouseId);//获取仓库名称
            mBinding.tvPageInfo.setText("已识别对应仓库，请按如下指示进行验证！");
        } else {
            mBinding.tvPageInfo.setText("已识别具体任务场所，请按如下指示进行验证！");
            mViewModel.getWebsiteInfo(mWarehouseId);//获取网点名称
            if(fromPage == 8){
                mSignRecordId = getIntent().getIntExtra("sign_record_id",0);
            }
        }
    }

    /**
     * Wires the back button, the verify and retry buttons, the submit button, and a
     * location-failure event subscription.
     */
    private void initClick() {
        findViewById(R.id.iv_back_toolbar).setOnClickListener(view -> finish());
        //签到验证
        findViewById(R.id.tv_verify).setOnClickListener(view -> {
            // isNotFastClick drops rapid repeat taps. On the upload path the detector opens only
            // after both permission checks, permissions[1] and then permissions[2], report true. A
            // refusal at either step just stops.
            if (Utils.isNotFastClick()) {
                if (!isDataTreasure) {
                    initZIMFace();
                } else {
                    checkPermissions(permissions[1], aBoolean -> {
                        if (aBoolean) {
                            checkPermissions(permissions[2], aBoolean1 -> {
                                if (aBoolean1) {
                                    startDetectionActivity();
                                }
                            });
                        }
                    });
                }
            }
        });
        //重新验证
        mBinding.tvVerifyAgain.setOnClickListener(view -> {
            // The retry button runs exactly the same start sequence as the verify button.
            if (Utils.isNotFastClick()) {
                if (!isDataTreasure) {
                    initZIMFace();
                } else {
                    checkPermissions(permissions[1], aBoolean -> {
                        if (aBoolean) {
                            checkPermissions(permissions[2], aBoolean1 -> {
                                if (aBoolean1) {
                                    startDetectionActivity();
                                }
                            });
                        }
                    });
                }
            }
        });
        // Submit needs a passed check that is still inside its five-minute window. Example: a
        // check passed six minutes ago leaves isSuccess true but isTimeValid false, so the panel
        // resets and asks the user to verify again.
        mBinding.tvSubmitResult.setOnClickListener(view -> {
            if(Utils.isNotFastClick()) {
                if (isSuccess) {
                    if (isTimeValid) {
                        if (fromPage == 2 || fromPage == 4) {
                            // Warehouses check permissions[0] first. Sites request a location fix
                            // straight away, with the loading dialog shown until the location
                            // handler dismisses it.
                            getWarehouseInfo();
                        } else {
                            showLoadingDialog();
                            GaodeMapLocationUtils.getInstance().initLocation(3, this);
                        }
                    } else {
                        clearUI();
                        mBinding.tvTips.setText("验证结果已过期，请重新验证");
                        mBinding.tvTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBinding.tvTips.setText("请点击上方进行验证");
                    mBinding.tvTips.setVisibility(View.VISIBLE);
                }
            }
        });
        //定位失败时关闭加载框
        EventBusUtil.getMessage("location_lat_lng_5", message -> {
            // For a fromPage 7 failure reported on this channel, only the loading dialog is
            // closed. Successful fixes are ignored here.
            if (message != null) {
                CurrentGpsInfoBean locationBean = (CurrentGpsInfoBean) message;
                if (locationBean.getFromPage() == 7) {
                    if (!locationBean.isLocationSuccess()) {
                        if (hud != null) {
                            hud.dismiss();
                        }
                    }
                }
            }
        }, this);
    }


    /**
     * Subscribes to location results. initEvent's "location_lat_lng_3" handler is the code here
     * that consumes an AMapLocation and runs the range check for the current fromPage.
     */
    private void initEvent() {
        //打卡
        EventBusUtil.getMessage("location_lat_lng_3", message -> {
            if (message != null) {
                aMapLocation = (AMapLocation) message;
                // Error code 0 marks a usable fix. The dialog closes before the rule runs, and the
                // rule shows it again if it sends a request.
                if (aMapLocation.getErrorCode() == 0) {
                    if (hud != null) {
                        hud.dismiss();
                    }
                    if (fromPage == 2 || fromPage == 4) {
                        checkInOutWarehouseRule();
                    } else {
                        checkWebsiteRule();
                    }
                } else {
                    mLogActionBean = new LogActionHourlyParamsBean();
                    mLogActionBean.setError("gps信息获取失败，请联系客服处理");
                    mLogActionBean.setStatus("失败");
                    String logJson = gson.toJson(mLogActionBean);
                    // Failure logs go under the sign-in tag for fromPage 2, 5 and 7, and under the
                    // sign-out tag for 4, 6 and 8.
                    if (fromPage == 2 || fromPage == 5 || fromPage == 7) {
                        HfwApp.asyncUploadFaceLog(logJson, "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(TakePhotoVerifyActivity.this));
                    } else if (fromPage == 4 || fromPage == 6 || fromPage == 8) {
                        HfwApp.asyncUploadFaceLog(logJson, "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(TakePhotoVerifyActivity.this));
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
     * Decides whether the current fix lies within any of the site's addresses and, if so, builds
     * the sign body for fromPage 5 to 8. Otherwise it shows and logs how far outside the nearest
     * address the device is.
     */
    private void checkWebsiteRule() {
        if (mWebsiteInfoBean != null) {
            mLogActionBean = new LogActionHourlyParamsBean();
            LatLng mapLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // distance keeps the most recent computed distance, and that value is logged. mDisance
            // keeps the smallest overshoot beyond the radius, and that value is shown to the user.
            float distance = 0;
            float mDisance = 0;
            boolean mRulogry = true;
            // Example with a radius of 200 m and addresses 350 m and 260 m away: the overshoots
            // are 150 and 60, neither address matches, mDisance ends at 60 and the toast reads
            // "超出打卡范围{ 60.0 米 }". A matching address breaks out of the loop with the flag true.
            for (int i = 0; i < mWebsiteInfoBean.getAddress().size(); i++) {
                distance = AMapUtils.calculateLineDistance(
                        new LatLng(mWebsiteInfoBean.getAddress().get(i).getLatitude(), mWebsiteInfoBean.getAddress().get(i).getLongitude()), mapLocation);

                // fromPage 5 and 6 compare against getClockInDistance, while 7 and 8 compare
                // against getSiteClockInDistance. The matched coordinates and radius are copied
                // into the log record.
                if (fromPage == 5 || fromPage == 6) {
                    float intervalDistance = distance - mWebsiteInfoBean.getClockInDistance();
                    if (i == 0) {
                        mDisance = intervalDistance;
                    } else if (intervalDistance < mDisance) {
                        mDisance = intervalDistance;
                    }
                    if (distance <= mWebsiteInfoBean.getClockInDistance()) {
                        mLogActionBean.setStore_latitude("" + mWebsiteInfoBean.getAddress().get(i).getLatitude());
                        mLogActionBean.setStore_longitude("" + mWebsiteInfoBean.getAddress().get(i).getLongitude());
                        mLogActionBean.setFixedDistance("" + mWebsiteInfoBean.getClockInDistance());
                        mRulogry = true;
                        break;
                    }
                } else {
                    float intervalDistance = distance - mWebsiteInfoBean.getSiteClockInDistance();
                    if (i == 0) {
                        mDisance = intervalDistance;
                    } else if (intervalDistance < mDisance) {
                        mDisance = intervalDistance;
                    }
                    if (distance <= mWebsiteInfoBean.getSiteClockInDistance()) {
                        mLogActionBean.setStore_latitude("" + mWebsiteInfoBean.getAddress().get(i).getLatitude());
                        mLogActionBean.setStore_longitude("" + mWebsiteInfoBean.getAddress().get(i).getLongitude());
                        mLogActionBean.setFixedDistance("" + mWebsiteInfoBean.getSiteClockInDistance());
                        mRulogry = true;
                        break;
                    }
                }
                // Reached only when this address did not match, so the flag stays false unless a
                // later address breaks out of the loop.
                mRulogry = false;
            }
            // After a break this is the matching address's distance; otherwise it is the distance
            // to the last address.
            mLogActionBean.setCalculateDistance("" + distance);
            mLogActionBean.setLatitude("" + aMapLocation.getLatitude());
            mLogActionBean.setLongitude("" + aMapLocation.getLongitude());

            if (mRulogry) {
                // fromPage 5 goes to ScanSignIn, 6 to ScanSignOut, 7 to signIn and 8 to signOut.
                // Each shows the dialog that the view model callbacks dismiss.
                if (fromPage == 5) {
                    showLoadingDialog();
                    SignInBody signInBody = new SignInBody();
                    // mCertifyId is set only on the ZIM path, so bodies built after an upload-path
                    // check carry no certify id.
                    if (mCertifyId != null) {
                        signInBody.setCertifyId(mCertifyId);
                    }
                    if (!TextUtils.isEmpty(mPhotoName)) {
                        signInBody.setSignInVerifyResult(mPhotoName);
                    }
                    signInBody.setDemandId(mWebsiteInfoBean.getOnlineStoreId());
                    signInBody.setHourlyWorkUserId(mUserId);
                    signInBody.setSignInLocation(aMapLocation.getAddress());
                    // Verify type 2 marks a liveness-only check and 3 a full identity check. The
                    // same rule applies in every site body below.
                    if (LiveOnly) {
                        signInBody.setSignInVerify(2);
                    } else {
                        signInBody.setSignInVerify(3);
                    }
                    // The sign time is the device clock at submit, formatted in the default
                    // locale.
                    signInBody.setSignInTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    signInBody.setCheckSwitch(2);
                    //更新签到接口
                    mViewModel.ScanSignIn(signInBody);

                } else if (fromPage == 6) {
                    showLoadingDialog();
                    SignOutBody signOutBody = new SignOutBody();
                    signOutBody.setSignOutLocation(aMapLocation.getAddress());
                    if (mCertifyId != null) {
                        signOutBody.setCertifyId(mCertifyId);
                    }
                    if (!TextUtils.isEmpty(mPhotoName)) {
                        signOutBody.setSignOutVerifyResult(mPhotoName);
                    }
                    signOutBody.setDemandId(mWebsiteInfoBean.getOnlineStoreId());
                    if (LiveOnly) {
                        signOutBody.setSignOutVerify(2);
                    } else {
                        signOutBody.setSignOutVerify(3);
                    }
                    signOutBody.setSignOutTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    // The two sign-out variants differ in method code: 3 here and 4 for fromPage
                    // 8, which also carries the sign record id.
                    signOutBody.setSignOutMethod(3);
                    signOutBody.setCheckSwitch(2);
                    //更新签退接口
                    mViewModel.ScanSignOut(signOutBody);
                } else if (fromPage == 7) {
                    //正常签到
                    showLoadingDialog();
                    SignInBody signInBody = new SignInBody();
                    if (mCertifyId != null) {
                        signInBody.setCertifyId(mCertifyId);
                    }
                    if (!TextUtils.isEmpty(mPhotoName)) {
                        signInBody.setSignInVerifyResult(mPhotoName);
                    }
                    signInBody.setDemandId(mWebsiteInfoBean.getOnlineStoreId());
                    signInBody.setHourlyWorkUserId(mUserId);
                    signInBody.setSignInLocation(aMapLocation.getAddress());
                    if (LiveOnly) {
                        signInBody.setSignInVerify(2);
                    } else {
                        signInBody.setSignInVerify(3);
                    }
                    signInBody.setSignInTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    signInBody.setCheckSwitch(2);
                    mViewModel.signIn(signInBody);

                } else if(fromPage == 8){
                    //正常签退
                    showLoadingDialog();
                    SignOutBody signOutBody = new SignOutBody();
                    signOutBody.setSignOutLocation(aMapLocation.getAddress());
                    if (mCertifyId != null) {
                        signOutBody.setCertifyId(mCertifyId);
                    }
                    if (!TextUtils.isEmpty(mPhotoName)) {
                        signOutBody.setSignOutVerifyResult(mPhotoName);
                    }
                    signOutBody.setDemandId(mWebsiteInfoBean.getOnlineStoreId());
                    if (LiveOnly) {
                        signOutBody.setSignOutVerify(2);
                    } else {
                        signOutBody.setSignOutVerify(3);
                    }
                    signOutBody.setSignRecordId(mSignRecordId);
                    signOutBody.setSignOutTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    signOutBody.setSignOutMethod(4);
                    signOutBody.setCheckSwitch(2);
                    mViewModel.signOut(signOutBody);
                }
            } else {
                // Math.floor returns a double, so the shown overshoot always ends in ".0".
                ToastUtil.toasts("超出打卡范围{ " + Math.floor(mDisance) + " 米 }");
                if (hud != null) {
                    hud.dismiss();
                }
                mLogActionBean.setError("超出打卡范围{ " + Math.floor(mDisance) + " 米 }");
                mLogActionBean.setStatus("失败");
                String logJson = gson.toJson(mLogActionBean);
                if (fromPage == 2 || fromPage == 5 || fromPage == 7) {
                    HfwApp.asyncUploadFaceLog(logJson, "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));
                } else if (fromPage == 4 || fromPage == 6 || fromPage == 8) {
                    HfwApp.asyncUploadFaceLog(logJson, "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
                }
            }
        } else {
            // No site details have arrived, so nothing is checked or sent; only the loading dialog
            // is closed.
            if (hud != null) {
                hud.dismiss();
            }

        }
    }


    /**
     * 人脸验证结果
     *
     * @param result
     */
    private void setVerifyResultUI(GetCertifyDetailResult result, String data_errorMsg) {
        // Shows the ZIM outcome and records whether it passed. A null result is a local SDK
        // failure whose message is passed in as data_errorMsg.
        Date date = new Date();
        @SuppressLint("SimpleDateFormat") String dateStr = new SimpleDateFormat("MMdd HH:mm").format(date);
        mBinding.tvTime.setText(dateStr);
        String resultMsg = "";
        if (result != null) {
            // The photo address and object name are read before the sub code, so a failed result
            // still shows the captured picture.
            mPhotoUrl = result.getData().getMaterialInfo().getFacialPictureFront().getPictureUrl();
            mPhotoName = result.getData().getMaterialInfo().getFacialPictureFront().getOssObjectName();
            // Sub codes other than those listed end as a failure with an empty reason.
            switch (result.getData().getSubCode()) {
                case "200"://成功
                    isSuccess = true;
                    break;
                case "204"://人脸比对不一致
                    resultMsg = getString(R.string.face_verify_not_fit);
                    break;
                case "205"://活体风险
                    resultMsg = getString(R.string.living_detect_risk);
                    isSuccess = false;
                    break;
                case "206"://业务策略限制
                    resultMsg = getString(R.string.business_policy_limit);
                    isSuccess = false;
                    break;
                default:
                    isSuccess = false;
                    break;
            }
        } else {
            // Clearing the photo name means a later sign request cannot carry a stale photo from
            // an earlier attempt.
            isSuccess = false;
            mPhotoName = "";
            mPhotoUrl = "";
            resultMsg = data_errorMsg;
        }
        if (isSuccess) {
            // 1000 * 60 * 5 = 300000 ms, so the passed result can be submitted for five minutes
            // after this screen appears.
            Time(1000 * 60 * 5);
            timerStart();
            mBinding.llVerifyResult.setVisibility(View.VISIBLE);
            mBinding.rlTakePhoto.setVisibility(View.GONE);
            mBinding.tvVerifyFailReason.setVisibility(View.GONE);
            mBinding.tvVerifyStatus.setText("验证成功");
            mBinding.tvSubmitResult.setBackground(getDrawable(R.drawable.shape_bg_blue_radius_4));
            mBinding.tvTips.setVisibility(View.GONE);
            mBinding.tvVerifyAgain.setVisibility(View.GONE);
            Glide.with(this).load(mPhotoUrl).into(mBinding.ivPhoto);
        } else {
            mBinding.llVerifyResult.setVisibility(View.VISIBLE);
            mBinding.rlTakePhoto.setVisibility(View.GONE);
            mBinding.tvVerifyFailReason.setVisibility(View.VISIBLE);
            mBinding.tvVerifyStatus.setText("验证失败");
            mBinding.tvVerifyFailReason.setText(resultMsg);
            mBinding.tvSubmitResult.setBackground(getDrawable(R.drawable.shape_bg_gray_d1_corner_4));
            mBinding.tvTips.setVisibility(View.GONE);
            mBinding.tvVerifyAgain.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mPhotoUrl)) {
                Glide.with(this).load(mPhotoUrl).into(mBinding.ivPhoto);
            } else {
                mBinding.ivPhoto.setImageDrawable(getResources().getDrawable(R.drawable.ic_default));
            }
        }
    }

    /**
     * Returns to the capture panel and clears the shown result and isSuccess. tvTips is left for
     * the caller to set.
     */
    private void clearUI() {
        isSuccess = false;
        mBinding.rlTakePhoto.setVisibility(View.VISIBLE);
        mBinding.llVerifyResult.setVisibility(View.GONE);
        mBinding.tvTime.setText("");
        mBinding.tvVerifyStatus.setText("");
        mBinding.tvVerifyFailReason.setText("");
        mBinding.ivPhoto.setImageBitmap(null);
        mBinding.tvSubmitResult.setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_d1_corner_4));
    }

    /**
     * Checks permissions[0] and then either requests a fix, whose handler runs the range check, or
     * runs the rule at once with the permission flag false.
     */
    private void getWarehouseInfo() {
        hasLocationPermission = false;
        checkPermissions(permissions[0], aBoolean -> {
            if (aBoolean) {
                hasLocationPermission = true;
                showLoadingDialog();
                GaodeMapLocationUtils.getInstance().initLocation(3, this);
            } else {
                // A denial still reaches checkInOutWarehouseRule. If the warehouse radius arrived,
                // this logs a GPS failure; if it did not, the request is sent without a distance
                // check.
                hasLocationPermission = false;
                showLoadingDialog();
                checkInOutWarehouseRule();
            }
        });
    }


    /**
     * 认证流程
     */

    private void initZIMFace() {
        // Builds the certify id request from the device meta info, the real-name fields, the
        // stored phone number and the device IP. The reply arrives in getCertifyIdSuccess.
        String metaInfo = ZIMFacade.getMetaInfos(this);
        GetCertifyIdBody getCertifyIdBody = new GetCertifyIdBody();
        getCertifyIdBody.setCertName(mUserName);
        getCertifyIdBody.setCertNo(mIdCard);
        getCertifyIdBody.setMetaInfo(metaInfo);
        getCertifyIdBody.setUserId(mUserId);
        getCertifyIdBody.setMobile(new SharePrefrence().getTel());
        getCertifyIdBody.setIp(NetUtil.getIPAddress(this));
        // The liveness-only and full-check modes each send their own fixed scene id and product
        // code.
        if(LiveOnly){
            sceneId = 1000005515;
            productCode = "LR_FR";
        }else{
            sceneId = 1000003832;
            productCode = "PV_FV";
        }
        getCertifyIdBody.setModel(model);
        getCertifyIdBody.setProductCode(productCode);
        getCertifyIdBody.setSceneId(sceneId + "");

        mViewModel.getCertifyId(getCertifyIdBody);
    }

    /**
     * Starts the ZIMFacade check for a certify id. Its callback either asks the server for the
     * detailed outcome or shows a local failure.
     */
    private void initFaceVerify(String certifyId) {
        ZIMFacade zimFacade = ZIMFacadeBuilder.create(this);
        HashMap<String, String> dict = new HashMap<>();
        dict.put("ext_params_key_screen_orientation", "ext_params_val_screen_port");//竖屏
        dict.put("ext_params_key_use_video", "true");//动作视频透传
        dict.put("ext_params_key_ocr_bottom_button_color", "#FF0000"); // 底部按钮的颜色
        dict.put("ext_params_key_face_progress_color", "#FF0000"); // 加载框的颜色
        zimFacade.verify(certifyId, true, dict, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse response) {
                Log.e(TAG, "response==" + response);
                // Both codes 1000 and 2006 lead to the same server lookup, and the outcome is then
                // shown by getVerifyDetailInfoSuccess.
                if (1000 == response.code) {
                    Log.e(TAG, "response-success==" + response);
                    GetCertifyDetailBody getCertifyDetailBody = new GetCertifyDetailBody();
                    getCertifyDetailBody.setCertifyId(certifyId);
                    getCertifyDetailBody.setUserId(mUserId);
                    getCertifyDetailBody.setSceneId(sceneId);
                    mViewModel.getCertifyDetail(getCertifyDetailBody);
                } else if (2006 == response.code) {
                    Log.e(TAG, "response-failure==" + response.reason);
                    GetCertifyDetailBody getCertifyDetailBody = new GetCertifyDetailBody();
                    getCertifyDetailBody.setCertifyId(certifyId);
                    getCertifyDetailBody.setUserId(mUserId);
                    getCertifyDetailBody.setSceneId(sceneId);
                    mViewModel.getCertifyDetail(getCertifyDetailBody);
                } else {
                    // Codes that are not listed give an empty message, so the toast and the
                    // failure reason are blank.
                    String errorMsg = "";
                    switch (response.code) {
                        case 1001:
                            errorMsg = "系统错误";
                            break;
                        case 1003:
                            errorMsg = "验证中断";
                            break;
                        case 2002:
                            errorMsg = "网络错误";
                            break;
                        case 2003:
                            errorMsg = "客户端设备时间错误";
                            break;
                        default:
                            break;
                    }
                    ToastUtil.toasts(errorMsg);
                    setVerifyResultUI(null, errorMsg);
                }
                // Returning true tells the SDK that the response has been handled.
                return true;
            }
        });
    }

    /**
     * 数据宝
     */
    private void setDataVerifyResultUI(Bitmap bitmap, String data_errorMsg) {
        // Shows the upload-path outcome. The caller must set isSuccess first, because this method
        // only reads it. On success the passed bitmap is shown and the five-minute window starts.
        Date date = new Date();
        @SuppressLint("SimpleDateFormat") String dateStr = new SimpleDateFormat("MMdd HH:mm").format(date);
        mBinding.tvTime.setText(dateStr);
        if (isSuccess) {
            Time(1000 * 60 * 5);
            timerStart();
            mBinding.llVerifyResult.setVisibility(View.VISIBLE);
            mBinding.rlTakePhoto.setVisibility(View.GONE);
            mBinding.tvVerifyFailReason.setVisibility(View.GONE);
            mBinding.tvVerifyStatus.setText("验证成功");
            mBinding.tvSubmitResult.setBackground(getDrawable(R.drawable.shape_bg_blue_radius_4));
            mBinding.tvTips.setVisibility(View.GONE);
            mBinding.tvVerifyAgain.setVisibility(View.GONE);
            mBinding.ivPhoto.setImageBitmap(bitmap);
        } else {
            mBinding.llVerifyResult.setVisibility(View.VISIBLE);
            mBinding.rlTakePhoto.setVisibility(View.GONE);
            mBinding.tvVerifyFailReason.setVisibility(View.VISIBLE);
            mBinding.tvVerifyStatus.setText("验证失败");
            mBinding.tvVerifyFailReason.setText(data_errorMsg);
            mBinding.tvSubmitResult.setBackground(getDrawable(R.drawable.shape_bg_gray_d1_corner_4));
            mBinding.tvTips.setVisibility(View.GONE);
            mBinding.tvVerifyAgain.setVisibility(View.VISIBLE);
            if (bitmap != null) {
                mBinding.ivPhoto.setImageBitmap(bitmap);
            } else {
                mBinding.ivPhoto.setImageDrawable(getResources().getDrawable(R.drawable.ic_default));
            }
        }
    }

    /**
     * Opens one of the two liveness screens. Each uses its own request code, which matches the
     * cases in onActivityResult.
     */
    private void startDetectionActivity() {

        if (dataDetectIsSilent) {
            Intent intent = new Intent(this, SilentLivenessActivity.class);
            // The silent detector's thresholds, timeouts and filters all come from PreferenceUtil,
            // so changing stored preferences changes detection behaviour.
            intent.putExtra("extra_liveness_detect_configuration", new LivenessDetectionConfiguration()
                    .setLivenessThreshold(PreferenceUtil.getLivenessThreshold())
                    .setMinDuration(PreferenceUtil.getMinDuration())
                    .setMinFrames(PreferenceUtil.getMinFrameNumbers())
                    .setOcclusionEnable(PreferenceUtil.isOcclusionEnable())
                    .setBrownEnable(PreferenceUtil.isBrownOcclusionEnable())
                    .setQualityEnable(PreferenceUtil.isQualityDetectEnable())
                    .setBlurryEnable(PreferenceUtil.isBlurryFilterEnable())
                    .setBlurryThreshold(PreferenceUtil.getBlurryFilterThreshold())
                    .setIlluminationEnable(PreferenceUtil.isIlluminationFilter())
                    .setLowLightThreshold(PreferenceUtil.getLowLightThreshold())
                    .setHighLightThreshold(PreferenceUtil.getHighLightThreshold())
                    .setDetectTimeout(PreferenceUtil.getDetectTimeoutLimit())
                    .setFaceFarRate(PreferenceUtil.getFaceFarRate())
                    .setFaceCloseRate(PreferenceUtil.getFaceCloseRate())
                    .setEyeOpenEnable(PreferenceUtil.isEyeOpenEnable())
                    .setEyeOpenThreshold(PreferenceUtil.getEyeOpenThreshold())
                    .setFailToRebeginEnable(PreferenceUtil.isRebeginEnable()));
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(this, MotionLivenessActivity.class);
            intent.putExtra("extra_difficulty", 2);
            intent.putExtra("extra_voice", true);
            startActivityForResult(intent, 0);
        }

    }

    /**
     * Collects the liveness result, saves a copy of the first image and starts its upload. The
     * success screen is not shown here; it waits for uploadFinish or for the face comparison.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            String data_errorMsg = "";
            switch (requestCode) {
                case 0: // 普通非静默活体检测
                    // An OK result whose result_deal_error_inner extra is true still counts as a
                    // failure. Its SDK error code is logged.
                    if (data != null && !data.getBooleanExtra("result_deal_error_inner", false)) {
                        // If the motion detector gives no images, the method returns without
                        // changing the screen.
                        if (ImageManager.getInstance().getImageResult() == null || ImageManager.getInstance().getImageResult().size() < 1) {
                            return;
                        }
                        // Every image is decoded into imageList, but only image 0 is saved and
                        // uploaded.
                        imageList.clear();
                        for (byte[] imageData : ImageManager.getInstance().getImageResult()) {
                            Bitmap bmpImage = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                            imageList.add(bmpImage);
                        }
                        // Setting isSuccess here does not yet allow a submit, because isTimeValid
                        // is set only when a success screen starts the timer.
                        isSuccess = true;
                        String faceCollectPicName = "face_collect" + System.currentTimeMillis() + ".png";
                        // On SDK Q and later the photo is saved through
                        // FileUtils.saveSignImageBox; on older versions through byte2File.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            faceCollectFile = FileUtils.saveSignImageBox(TakePhotoVerifyActivity.this, faceCollectPicName, ImageManager.getInstance().getImageResult().get(0));
                        } else {
                            faceCollectFile = FileUtils.byte2File(ImageManager.getInstance().getImageResult().get(0), faceCollectPicName);
                        }
                        //上传到OSS
                        uploadToOss(ImageManager.getInstance().getImageResult().get(0));
                        //埋点
                        addChinaDataLog(data_errorMsg, 1, true);
                    } else {
                        isSuccess = false;
                        setDataVerifyResultUI(null, data_errorMsg);
                        //埋点
                        addChinaDataLog(data != null ? data.getStringExtra("result_sdk_error_code") : data_errorMsg, 1, false);
                    }
                    break;
                case 1: //静默活体检测
                    if (data != null && !data.getBooleanExtra("result_deal_error_inner", false)) {
                        // The silent detector returns a key into SimpleImageStore instead of raw
                        // bytes. A missing key or bitmap leaves the screen unchanged.
                        String imageKey = data.getStringExtra("result_image_key");
                        if (!TextUtils.isEmpty(imageKey)) {
                            Bitmap bmpImage = SimpleImageStore.getInstance().get(imageKey);
                            if (bmpImage != null) {
                                imageList.clear();
                                imageList.add(bmpImage);
                                isSuccess = true;
                                // The bitmap is converted to bytes once, and the same bytes are
                                // saved locally and uploaded.
                                byte[] bytes = BitmapUtils.bitmap2Bytes(bmpImage);
                                String faceCollectPicName = "face_collect" + System.currentTimeMillis() + ".png";
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    faceCollectFile = FileUtils.saveSignImageBox(TakePhotoVerifyActivity.this, faceCollectPicName, bytes);
                                } else {
                                    faceCollectFile = FileUtils.byte2File(bytes, faceCollectPicName);
                                }
                                //上传到OSS
                                uploadToOss(bytes);
                                //埋点
                                addChinaDataLog(data_errorMsg, 1, true);
                            }
                        }
                    } else {
                        isSuccess = false;
                        setDataVerifyResultUI(null, data_errorMsg);
                        //埋点
                        addChinaDataLog(data != null ? data.getStringExtra("result_sdk_error_code") : data_errorMsg, 1, false);
                    }
                    break;
            }


        } else {
            // Any result other than OK, for example leaving the detector, shows a failure with an
            // empty reason and logs it.
            isSuccess = false;
            setDataVerifyResultUI(null, "");
            //埋点
            addChinaDataLog(data != null ? data.getStringExtra("result_sdk_error_code") : "", 1, false);
        }
    }

    /**
     * Names the object and uploads the bytes. Completion arrives in uploadFinish or uploadFailed,
     * because this activity is passed as the listener.
     */
    private void uploadToOss(byte[] data) {
        if (data != null) {
            // The object name is the storage prefix, the formatted date, then "/live_", the
            // current millis, the stored user id and phone number, and ".png". It is assigned
            // before the upload so that sign requests can reference it.
            mPhotoName = OssConstants.OSS_DATA_TREASURE + DateUtil.dateFormatToString() + "/live_" + System.currentTimeMillis() + "_" + new SharePrefrence().getUserId() + "_" + new SharePrefrence().getTel() + ".png";
            if (HfwApp.ossService_data != null) {
                if (NetUtil.isNetworkReachable(this)) {
                    // The upload call is made on a new thread so it does not run on the main
                    // thread.
                    new Thread(() -> {
                        HfwApp.ossService_data.asyncPutIdCardImages_Q(TakePhotoVerifyActivity.this, mPhotoName, data, TakePhotoVerifyActivity.this);

                    }).start();
                } else {
                    String msg = "网路异常，请检查网络！";
                    uploadFailed(msg);
                }

            } else {
                // If the upload service is missing, the failure is reported and the service is
                // initialised again, so the user can retry after it is ready.
                String msg = "图片服务初始化失败，正在重新初始化中，请稍后重试！";
                uploadFailed(msg);
                HfwApp.initOssData_data();

            }
        }
    }

    /*
    上传到数据宝，获取图片ID后进行人脸比对
    * */
    private void uploadToDataTreasure() {
        // Called from uploadFinish when the check is not liveness-only. It uploads the saved file
        // and, on code 10000, passes the returned image id to faceVerify.
        OkhttpUtils.uploadPic(faceCollectFile, 2).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("UploadPic", "onFailure" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on OkHttp's worker thread, so every screen change is posted through
                // runOnUiThread.
                Gson gson = new Gson();
                // toJsonObjectResult returns null for a body that is not JSON, which ends with a
                // failed result.
                JSONObject result = toJsonObjectResult(response.body().string());
                if (result == null) {
                    isSuccess = false;
                    runOnUiThread(() -> setDataVerifyResultUI(null, ""));
                    return;
                }
                String jsonObject = result.toString();
                UploadImgResult uploadImgResult = gson.fromJson(jsonObject, new TypeToken<UploadImgResult>() {
                }.getType());
                String errorMsg = "";
                // Codes that are not listed give an empty reason. Only code 10000 leaves the
                // method without showing a failure.
                switch (uploadImgResult.getCode()) {
                    case "10000":
                        imageId = uploadImgResult.getData();
                        Log.e("UploadPic", "imageId==" + imageId);
                        Log.e("UploadPic", "thread==" + Thread.currentThread());
                        // The first captured bitmap goes along so it can be shown with the
                        // comparison result.
                        faceVerify(imageList.get(0));
                        return;
                    case "10001":
                        errorMsg = "找不到这个 appkey!";
                        break;
                    case "10002":
                        errorMsg = "无法解析该图片格式!";
                        break;
                    case "10003":
                        errorMsg = "只支持最大 1M 文件的上传";
                        break;
                    case "10004":
                        errorMsg = "上传失败";
                        break;
                }
                isSuccess = false;
                String finalErrorMsg = errorMsg;
                runOnUiThread(() -> setDataVerifyResultUI(null, finalErrorMsg));
            }
        });
    }

    /**
     * Parses the whole body as one JSON object. A parse failure, including a top-level array, is
     * printed and gives null, which every caller treats as a failed check.
     */
    public JSONObject toJsonObjectResult(String responseResult) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(responseResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /*
    调用人脸比对
     * */
    private void faceVerify(Bitmap imageMap) {
        // Compares the uploaded image with the real-name identity. Every outcome shows a result
        // and adds a type 2 log.
        OkhttpUtils.faceVerify(imageId, mUserName, mIdCard).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("UploadPic", "onFailure==" + e.getMessage());
                // On a transport failure, the exception message becomes both the shown reason and
                // the logged reason.
                isSuccess = false;
                runOnUiThread(() -> setDataVerifyResultUI(null, e.getMessage()));
                //埋点
                addChinaDataLog(e.getMessage(), 2, false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                JSONObject result = toJsonObjectResult(response.body().string());
                if (result == null) {
                    isSuccess = false;
                    runOnUiThread(() -> setDataVerifyResultUI(null, ""));
                    addChinaDataLog("", 2, false);
                    return;
                }
                String jsonObject = result.toString();
                FaceVerifyResult resultBean = gson.fromJson(jsonObject, new TypeToken<FaceVerifyResult>() {
                }.getType());
                //主线程中更改UI
                runOnUiThread(new Runnable() {
                    // The result is applied on the main thread. isSuccess starts false, so any
                    // path that does not reach the threshold branch ends as a failure.
                    @Override
                    public void run() {
                        String errorMsg = "";
                        isSuccess = false;
                        switch (resultBean.getCode()) {
                            case "10000":
                                // The score arrives as a string. For example "0.82" passes, while
                                // "0.65" falls through to the face_verify_not_fit message.
                                String score = resultBean.getData().getScore();
                                Log.e("UploadPic", "onResponse=人脸比对结果=" + score);
                                //大于等于0.7代表是同一个人
                                if (Float.parseFloat(score) >= 0.7) {
                                    isSuccess = true;
                                    setDataVerifyResultUI(imageMap, errorMsg);
                                    //埋点
                                    addChinaDataLog(errorMsg, 2, true);
                                    return;
                                }
                                errorMsg = getString(R.string.face_verify_not_fit);
                                break;
                            case "10001":
                                errorMsg = "查询无结果";
                                break;
                            case "10002":
                                errorMsg = "参数错误";
                                break;
                            case "10003":
                                errorMsg = "请求报文解析错误";
                                break;
                            case "10004":
                                errorMsg = "余额不足，请充值";
                                break;
                            case "10005":
                                errorMsg = "用户验证失败";
                                break;
                            case "10006":
                                errorMsg = "无权限访问";
                                break;
                            case "10007":
                                errorMsg = "请求次数不足";
                                break;
                            case "10008":
                                errorMsg = "该接口已停用";
                                break;
                            case "10009":
                                errorMsg = "该用户已停用";
                                break;
                            case "10010":
                            case "10042":
                                errorMsg = "接口调用异常";
                                break;
                            case "10011":
                                errorMsg = "解密失败";
                                break;
                            case "10013":
                                errorMsg = "网络繁忙";
                                break;
                            case "10014":
                                errorMsg = "照片质量不合格";
                                break;
                            case "10015":
                                errorMsg = "图片损坏";
                                break;
                            case "10016":
                                errorMsg = "姓名与身份证号不匹配";
                                break;
                            case "10017":
                                errorMsg = "照片不存在";
                                break;
                            case "10018":
                                errorMsg = "身份证号无效";
                                break;
                            case "10019":
                                errorMsg = "系统异常";
                                break;
                            case "10021":
                                errorMsg = "同一参数请求次数超限";
                                break;
                            case "10026":
                                errorMsg = "请求通道出错";
                                break;
                            case "10039":
                                errorMsg = "未知错误";
                                break;
                            // Codes that are not listed show a failure with a blank reason, and
                            // the log still records the code.
                            default:
                                errorMsg = "";
                                break;
                        }
                        setDataVerifyResultUI(imageMap, errorMsg);
                        //埋点
                        addChinaDataLog(resultBean.getCode()+","+errorMsg, 2, false);
                    }
                });
                // These log lines run right after the result is posted, usually before the main
                // thread has applied it.
                Log.e("UploadPic", "onResponse=msg=" + resultBean.getMessage());
                Log.e("UploadPic", "onResponse=code=" + resultBean.getCode());
                Log.e("UploadPic", "onResponse=seq-no=" + resultBean.getSeqNo());
                Log.e("UploadPic", "onResponse=data=" + resultBean.getData());
            }
        });
    }

    /*
     * pageType 1：活体检测；2：人像对比
     * */
    private void addChinaDataLog(String errorMsg, int pageType, boolean isSuccess) {
        // Uploads one log entry for the upload path. Successful entries carry no failure reason. A
        // pageType other than 1 or 2 uploads nothing.
        LogChinaDataParamsBean paramsBean = new LogChinaDataParamsBean();
        if (isSuccess) {
            paramsBean.setStatus(getString(R.string.success));
        } else {
            paramsBean.setStatus("失败");
            paramsBean.setFailure_reasons(errorMsg);
        }
        Gson gson = new Gson();
        String logJson = gson.toJson(paramsBean);
        if (pageType == 1) {
            HfwApp.asyncUploadChinaDataLog(logJson, "ChianDataLivingAttendance", "数据宝活体检测考勤", NetUtil.getNetworkState(this));
        } else if (pageType == 2) {
            HfwApp.asyncUploadChinaDataLog(logJson, "ChianDataPortraitAttendance", "数据宝人像对比考勤", NetUtil.getNetworkState(this));
        }
    }

    /**
     * Opens the real-name identity screen with fromPage 2 and needFace set, so the missing face
     * picture can be collected. This screen stays open underneath.
     */
    @Override
    public void checkIfUpdateSuccess() {
        //跳转到实名认证
        Intent intent = new Intent(this, FddIdentityActivity.class);
        intent.putExtra("fromPage", 2);
        intent.putExtra("needFace", true);
        startActivity(intent);
    }

    /**
     * Reports a successful site sign-in. It fills in the status on the log record prepared by the
     * range check, asks the work bench to refresh, and closes this screen.
     */
    @Override
    public void signInWebsiteSuccess() {
        if (hud != null) {
            hud.dismiss();
        }
        mLogActionBean.setStatus(getString(R.string.success));
        HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(TakePhotoVerifyActivity.this));
        EventBusUtil.post("work_bench_refresh", 1);
        finish();

    }

    /**
     * After a successful site sign-out, a new fix is also requested with code 7 before the work
     * bench refresh and finish.
     */
    @Override
    public void signOutWebsiteSuccess() {
        if (hud != null) {
            hud.dismiss();
        }
        mLogActionBean.setStatus(getString(R.string.success));
        HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(TakePhotoVerifyActivity.this));
        GaodeMapLocationUtils.getInstance().initLocation(7, TakePhotoVerifyActivity.this);
        EventBusUtil.post("work_bench_refresh", 1);
        finish();

    }

    /**
     * Failures keep the screen open with the passed result still showing, so the user can submit
     * again while the window lasts.
     */
    @Override
    public void signInWebsiteFail(String errorMsg) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(errorMsg);
        mLogActionBean.setStatus("失败");
        mLogActionBean.setError(errorMsg);
        HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));
    }

    @Override
    public void signOutWebsiteFail(String errorMsg) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(errorMsg);
        mLogActionBean.setStatus("失败");
        mLogActionBean.setError(errorMsg);
        HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
    }


    /**
     * Stores the site details that checkWebsiteRule needs and shows the site name. The first
     * address's specific site serves as the displayed address.
     */
    @Override
    public void getWebsiteDetailSuccess(OnLineStoreDetailResult detailResult) {
        if (hud != null) {
            hud.dismiss();
        }
        if (detailResult != null && detailResult.getData() != null) {
            mWebsiteInfoBean = detailResult.getData();
            if (detailResult.getData().getOnlineStoreName() != null) {
                mBinding.tvWarehouseName.setText(detailResult.getData().getOnlineStoreName());
            }
            if (detailResult.getData().getAddress() != null && detailResult.getData().getAddress().size() > 0) {
                mBinding.tvWarehouseAddress.setText(detailResult.getData().getAddress().get(0).getSpecificSite());
            }
        }

    }

    /*
        跳转到人脸识别
    * */
    @Override
    public void getCertifyIdSuccess(GetCertifyIdInfoResult.CertifyIdBean data) {
        // When realName is 0, the user has no real-name picture and is offered collection. When it
        // is 1, the ZIM check starts with the issued id. Any other value does nothing.
        if (data != null) {
            if (data.getRealName() == 0) {
                //跳转去实名采集
                HfwDialog dialog = new HfwDialog(TakePhotoVerifyActivity.this);
                // The only button is the confirm button. Confirming logs the click and calls
                // checkIfUpdate. checkIfUpdateSuccess is the callback in this class that opens the
                // identity screen.
                dialog.setMessageWithTraceId("缺失实名人像信息，请点击下方按钮进行采集。")
                        .setConfirmText("点此采集")
                        .showCancelButton(false)
                        .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                LogActionParamsBean logActionParamsBean = new LogActionParamsBean();
                                HfwApp.asyncUploadActionLog(gson.toJson(logActionParamsBean), "picture_verify_collect_portrait", "拍照验证页面出现重新实名弹窗", NetUtil.getNetworkState(TakePhotoVerifyActivity.this));
                                mViewModel.checkIfUpdate();
                                dialog.dismiss();
                            }
                        })
                        .show();
                // This log is uploaded as soon as the dialog is shown, whether or not the user
                // taps anything.
                LogActionParamsBean getLogActionBean = new LogActionParamsBean();
                HfwApp.asyncUploadActionLog(gson.toJson(getLogActionBean), "picture_verify_collect_portrait_click", "拍照验证页面点击重新实名", NetUtil.getNetworkState(this));
            } else if (data.getRealName() == 1) {
                mCertifyId = data.getCertifyId();
                initFaceVerify(mCertifyId);
            }
        }
    }

    /**
     * Reports a successful warehouse sign-in. It logs success under the sign-in tag, refreshes the
     * work bench and finishes.
     */
    @Override
    public void signInSuccess(WareHouseInfoResult.WareHouseInfoBean warehouseInfo) {
        if (hud != null) {
            hud.dismiss();
        }
        mLogActionBean.setStatus(getString(R.string.success));
        HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(TakePhotoVerifyActivity.this));
        EventBusUtil.post("work_bench_refresh", 1);
        finish();

    }

    /**
     * Opens ScanSignOutActivity with the returned handleTaskId before logging, requesting a code 7
     * fix, refreshing and finishing.
     */
    @Override
    public void signOutSuccess(int handleTaskId) {
        if (hud != null) {
            hud.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("handleTaskId", handleTaskId);
        gotoActivity(ScanSignOutActivity.class, bundle);
        mLogActionBean.setStatus(getString(R.string.success));
        HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(TakePhotoVerifyActivity.this));
        GaodeMapLocationUtils.getInstance().initLocation(7, TakePhotoVerifyActivity.this);
        EventBusUtil.post("work_bench_refresh", 1);
        finish();
    }

    /**
     * Shows the server message and logs it. The screen stays open so the user can retry.
     */
    @Override
    public void signInFail(String errorMsg) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(errorMsg);
        mLogActionBean.setStatus("失败");
        mLogActionBean.setError(errorMsg);
        HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));
    }

    @Override
    public void signOutFail(String errorMsg) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(errorMsg);
        mLogActionBean.setStatus("失败");
        mLogActionBean.setError(errorMsg);
        HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
    }

    /**
     * Keeps the warehouse coordinates and radius. The success flag then makes
     * checkInOutWarehouseRule run a distance check.
     */
    @Override
    public void getWarehouseInfoSuccess(WareHouseDistanceResult mWareInfoBean) {
        if (hud != null) {
            hud.dismiss();
        }
        this.mWareInfoBean = mWareInfoBean;
        isWarehouseInfoSuccess = true;
    }

    /**
     * With the flag false, a later submit skips the distance check.
     */
    @Override
    public void getWarehouseInfoFail() {
        if (hud != null) {
            hud.dismiss();
        }
        isWarehouseInfoSuccess = false;
    }

    /**
     * Lookups with no data are ignored, so the screen keeps whatever it showed before.
     */
    @Override
    public void getVerifyDetailInfoSuccess(GetCertifyDetailResult getCertifyDetailResult) {
        if (getCertifyDetailResult != null && getCertifyDetailResult.getData() != null) {
            setVerifyResultUI(getCertifyDetailResult, "");
        }
    }

    /**
     * Leaves the screen unchanged when the detail lookup fails.
     */
    @Override
    public void getVerifyDetailFail(String data_errorMsg) {

    }

    /**
     * Fills the warehouse name and address. Each field is set only when its value is non-null.
     */
    @Override
    public void getWarehouseDetail(WareHouseDetailResult mWarehouseDetailResult) {
        if (hud != null) {
            hud.dismiss();
        }

        if (mWarehouseDetailResult != null && mWarehouseDetailResult.getData() != null) {
            if (mWarehouseDetailResult.getData().getWarehouseName() != null) {
                mBinding.tvWarehouseName.setText(mWarehouseDetailResult.getData().getWarehouseName());
            }
            if (mWarehouseDetailResult.getData().getWarehouseAddress() != null) {
                mBinding.tvWarehouseAddress.setText(mWarehouseDetailResult.getData().getWarehouseAddress());
            }
        }
    }

    /**
     * Handles three cases for a warehouse submit. With radius data and a fix, it checks distance
     * before sending. With radius data but no permission, it logs and shows a GPS failure. With no
     * radius data, it sends the request directly.
     */
    private void checkInOutWarehouseRule() {
        if (isWarehouseInfoSuccess) {
            mLogActionBean = new LogActionHourlyParamsBean();
            if (hasLocationPermission) {
                // Radius data without a data object sends nothing and only closes the dialog.
                if (mWareInfoBean != null && mWareInfoBean.getData() != null) {
                    LatLng storeLocation = new LatLng(mWareInfoBean.getData().getWarehouseLatitude(), mWareInfoBean.getData().getWarehouseLongitude());
                    LatLng mapLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    boolean mRulogry = false;
                    float distance = AMapUtils.calculateLineDistance(storeLocation, mapLocation);
                    mLogActionBean.setCalculateDistance("" + distance);
                    mLogActionBean.setFixedDistance("" + mWareInfoBean.getData().getClockInDistance());
                    mLogActionBean.setLatitude("" + aMapLocation.getLatitude());
                    mLogActionBean.setLongitude("" + aMapLocation.getLongitude());
                    mLogActionBean.setStore_latitude("" + mWareInfoBean.getData().getWarehouseLatitude());
                    mLogActionBean.setStore_longitude("" + mWareInfoBean.getData().getWarehouseLongitude());
                    // Example: with a radius of 100 m and a device 180.4 m away, the check fails.
                    // The overshoot of 80.4 is floored and shown as "超出打卡范围{ 80.0 米 }".
                    if (distance <= mWareInfoBean.getData().getClockInDistance()) {
                        mRulogry = true;
                    }
                    //在打卡范围内才提交打卡
                    if (mRulogry) {
                        // fromPage 2 signs in and 4 signs out. Both pass the photo name and
                        // certify id, either of which may be null on some paths.
                        if (fromPage == 2) {
                            showLoadingDialog();
                            mViewModel.scanCodeToSignIn(mWarehouseId, mPhotoName, mCertifyId);
                        } else if (fromPage == 4) {
                            showLoadingDialog();
                            mViewModel.scanCodeToSignOut(mWarehouseId, mPhotoName, mCertifyId);
                        }
                    } else {
                        double mDistance = distance - mWareInfoBean.getData().getClockInDistance();
                        ToastUtil.toasts("超出打卡范围{ " + Math.floor(mDistance) + " 米 }");
                        if (hud != null) {
                            hud.dismiss();
                        }
                        mLogActionBean.setError("超出打卡范围{ " + Math.floor(mDistance) + " 米 }");
                        mLogActionBean.setStatus("失败");
                        String logJson = gson.toJson(mLogActionBean);

                        if (fromPage == 2) {
                            HfwApp.asyncUploadFaceLog(logJson, "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));
                        } else if (fromPage == 4) {
                            HfwApp.asyncUploadFaceLog(logJson, "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
                        }
                    }
                } else {
                    if (hud != null) {
                        hud.dismiss();
                    }
                }
            } else {
                // Reached when the permission was refused. No location is read, so aMapLocation is
                // not needed here.
                mLogActionBean.setError("gps信息获取失败，请联系客服处理");
                mLogActionBean.setStatus("失败");
                String logJson = gson.toJson(mLogActionBean);
                if (fromPage == 2) {
                    HfwApp.asyncUploadFaceLog(logJson, "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));
                } else if (fromPage == 4) {
                    HfwApp.asyncUploadFaceLog(logJson, "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
                }
                ToastUtil.toasts("gps信息获取失败，请联系客服处理");
                if (hud != null) {
                    hud.dismiss();
                }
            }
        } else {
            // A fresh log record is created because the sign callbacks set their status on it even
            // though no distance was checked.
            mLogActionBean = new LogActionHourlyParamsBean();
            if (fromPage == 2) {
                showLoadingDialog();
                mViewModel.scanCodeToSignIn(mWarehouseId, mPhotoName, mCertifyId);
            } else if (fromPage == 4) {
                showLoadingDialog();
                mViewModel.scanCodeToSignOut(mWarehouseId, mPhotoName, mCertifyId);
            }
        }
    }

    /**
     * Fills the identity fields that later requests read. A reply without data keeps the defaults.
     */
    @Override
    public void getRealNameInfoSuccess(RealNameDetailResult detailResult) {
        if (hud != null) {
            hud.dismiss();
        }
        if (detailResult != null && detailResult.getData() != null) {
            mUserName = detailResult.getData().getUserName();
            mIdCard = detailResult.getData().getIdCard();
            mUserId = detailResult.getData().getUserId();
        }
    }

    /**
     * Requires Time to have built the timer first. onDestroy calls this only when a timer exists.
     */
    public void timerCancel() {
        isTimeValid = false;
        timer.cancel();
    }

    /**
     * Requires Time to have been called just before, since it starts whatever timer Time last
     * built.
     */
    public void timerStart() {
        isTimeValid = true;
        timer.start();
    }

    /**
     * Builds a countdown with 1 s ticks that do nothing. Only onFinish matters, because it closes
     * the submit window.
     */
    private void Time(long millisInFuture) {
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
    protected void initEventHandler() {

    }

    /**
     * The view model is detached and the countdown stopped, so no callback touches this screen
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewModel.detach();
        if (timer != null) {
            timerCancel();
            timer = null;
        }
    }

    @Override
    protected void loadData(boolean pullToRefresh) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_photo_verify;
    }

    @Override
    public void loadFailure(Throwable e) {

    }

    /**
     * May be called off the main thread, so all work is posted. Setting mPhotoName to null stops a
     * later sign request from naming an object that was never stored.
     */
    @Override
    public void uploadFailed(String errorMsg) {
        runOnUiThread(() -> {
            if (!StringUtils.isEmpty(errorMsg)) {
                ToastUtil.toasts(errorMsg);
            }
            if (null != hud) hud.dismiss();
            mPhotoName = null;
        });
    }

    /**
     * Required by the listener interface. This screen reacts only to the no-argument uploadFinish.
     */
    @Override
    public void uploadFinish(File file) {

    }

    /**
     * After a stored photo, a liveness-only check shows success at once with image 0. A full check
     * goes on to the image upload and face comparison before any result is shown.
     */
    @Override
    public void uploadFinish() {
        if (null != hud) hud.dismiss();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(LiveOnly){
                    setDataVerifyResultUI(imageList.get(0), "");

                }else{
                    uploadToDataTreasure();
                }
            }
        });

    }
}
