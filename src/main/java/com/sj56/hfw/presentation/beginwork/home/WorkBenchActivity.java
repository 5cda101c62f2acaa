/*
 * Runs the workbench screen for a worker: it checks the real-name, contract and partner status,
 * loads the current work record, and handles check-in and check-out either at a warehouse (main
 * site) or at a store site. Most steps are chained through WorkBenchViewModel callbacks and
 * EventBusUtil channels. A scan or tap sets currentType or currentWebSiteType, then a rule or
 * detail request runs, then a location fix arrives on channel location_lat_lng_1, then a distance
 * check runs, and finally a sign-in or sign-out request is sent; its callback reloads the
 * workbench. Mutable fields such as mLogActionBean, aMapLocation, mWebsiteInfoBean and
 * clockInWayRuleBean carry state between these asynchronous steps, so an earlier step must set
 * each one before a later callback reads it. While the worker is signed in, a Timer asks for a
 * location report every five minutes, and onDestroy and the successful sign-out callbacks cancel
 * it.
 */
package com.sj56.hfw.presentation.beginwork.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.Gson;
import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.config.magic_value.ScanKeyEnum;
import com.sj56.hfw.data.models.home.mpass.MPaasH5Utils;
import com.sj56.hfw.data.models.hourly.GetUserCollectStateResult;
import com.sj56.hfw.data.models.hourly.HourlyWorkInfoResult;
import com.sj56.hfw.data.models.hourly.WareHouseDistanceResult;
import com.sj56.hfw.data.models.hourly.WareHouseInfoResult;
import com.sj56.hfw.data.models.hourly.WorkRuleResult;
import com.sj56.hfw.data.models.hourly.website.ClockInWayResult;
import com.sj56.hfw.data.models.hourly.website.CurrentGpsInfoBean;
import com.sj56.hfw.data.models.hourly.website.OnLineStoreDetailResult;
import com.sj56.hfw.data.models.hourly.website.OnLineStoreInfoBean;
import com.sj56.hfw.data.models.hourly.website.ScopeDomainResult;
import com.sj56.hfw.data.models.hourly.website.SignInBody;
import com.sj56.hfw.data.models.hourly.website.SignOutBody;
import com.sj56.hfw.data.models.user.LogActionHourlyParamsBean;
import com.sj56.hfw.databinding.ActivityWorkBenchBinding;
import com.sj56.hfw.presentation.auth.fddIdentity.FddIdentityActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.beginwork.adapter.WebsiteSignInAdapter;
import com.sj56.hfw.presentation.beginwork.adapter.WorkingStatusAdapter;
import com.sj56.hfw.presentation.beginwork.belong.MyBelongActivity;
import com.sj56.hfw.presentation.beginwork.ensure_belong.EnsureBelongActivity;
import com.sj56.hfw.presentation.beginwork.signout.ScanSignOutActivity;
import com.sj56.hfw.presentation.beginwork.verify_way.faceId.FaceIdVerifyActivity;
import com.sj56.hfw.presentation.beginwork.verify_way.takephoto.TakePhotoVerifyActivity;
import com.sj56.hfw.presentation.contract.ElectronicContractActivity;
import com.sj56.hfw.utils.AESEncrpt;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.GaodeMapLocationUtils;
import com.sj56.hfw.utils.HfwLocationUtils;
import com.sj56.hfw.utils.MyJSApiPlugin;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.scan_mpaas.ClockingInScanResultBean;
import com.sj56.hfw.utils.scan_mpaas.QrCodeScanUtils;
import com.sj56.hfw.ykf.MoorWebCenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 工作台
 */
public class WorkBenchActivity extends BaseVMActivity<WorkBenchViewModel, ActivityWorkBenchBinding> implements WorkBenchContract.View {
    /**
     * Adapter for rvWorkingStatus; initRv replaces it with one bound to mListClean,
     * mListCleanWebsite or mListLoadUnLoad depending on the current work state.
     */
    WorkingStatusAdapter mAdapter;
    /**
     * Log payload for the current check-in or check-out attempt. A fresh one is created before
     * each distance check, direct request or location failure, and the later sign-in/out success
     * and fail callbacks set its status and upload it, so those callbacks rely on an earlier step
     * having created it.
     */
    LogActionHourlyParamsBean mLogActionBean;
    /**
     * Warehouse entry/exit rule kept by getWorkRuleSuccess; checkWarehouseRule reads its
     * inWarehouse or outWarehouse value to choose between a direct request and a verification
     * screen.
     */
    WorkRuleResult mWarehouseRuleResult;
    /**
     * Last location fix received on channel location_lat_lng_1 or location_lat_lng_4; the distance
     * checks and the sign-in/out request bodies read its coordinates and address.
     */
    AMapLocation aMapLocation;
    /**
     * Created in initView and used to serialize mLogActionBean to JSON for every log upload.
     */
    Gson gson;
    //工作台
    private static final int CURRENT_ITEM_WORK_BENCH = 0;
    //服务数据
    private static final int CURRENT_ITEM_SERVICE_DATA = 1;
    //入仓
    private static final int CURRENT_TYPE_IN_WAREHOUSE = 1;
    //出仓
    private static final int CURRENT_TYPE_OUT_WAREHOUSE = 2;
    //1扫码入仓
    private static final int CURRENT_WEBSITE_TYPE_SCAN_SIGN_IN = 1;
    //2扫码出仓
    private static final int CURRENT_WEBSITE_TYPE_SCAN_SIGN_OUT = 2;
    //3点击打卡入仓
    private static final int CURRENT_WEBSITE_TYPE_CLOCK_SIGN_IN = 3;
    //4点击打卡出仓
    private static final int CURRENT_WEBSITE_TYPE_CLOCK_SIGN_OUT = 4;
    //没有打卡状态
    private static final int CURRENT_WEBSITE_TYPE_DEFAULT = -1;
    //0派单，1零工
    private int storeOrWebsite;
    /**
     * Title bar container looked up in initClick; changeTab shows it on the workbench tab and
     * hides it on the service-data tab.
     */
    LinearLayout llToolbar;

    /**
     * Main-site direction of the pending scan, CURRENT_TYPE_IN_WAREHOUSE or
     * CURRENT_TYPE_OUT_WAREHOUSE. It is set from the scanned code type and read by the location,
     * distance and rule steps to choose sign-in or sign-out and the log tag.
     */
    private int currentType;
    /**
     * Decrypted warehouse id of the last main-site scan, parsed from the QR payload and sent with
     * the warehouse info, work rule follow-up, sign-in and sign-out requests.
     */
    private Integer mWarehouseId;
    /**
     * Id of the store site being clocked: it comes from a decrypted scan, from a tapped row of
     * websiteList, or from the work record's demandId when clocking out.
     */
    private Integer mWebsiteId;
    //是否实名
    private boolean isRealName = false;
    //是否签署电子合同
    private boolean isContractSign = false;
    //是否关联靠谱
    private boolean isAssociatePartner = false;
    //是否已经开始工作，点击开始工作
    private boolean isSignIn = false;
    //是否包含工单 可以一键离仓
    private boolean isWorking = false;
    //搬卸货列表
    private boolean isLoadUnLoadList = false;

    /**
     * Hourly orders from the last main-site result in the working state; mListClean gets a copy of
     * them plus the work records and job entries.
     */
    List<HourlyWorkInfoResult.HourlyWorkInfoBean> mList = new ArrayList<>();
    /**
     * Rows for the main-site working state shown by initRv(1): orders first, then work records,
     * then job entries, held as plain objects because the types differ.
     */
    List<Object> mListClean = new ArrayList<>();
    /**
     * Work records of the last store-site result in the working state; mListCleanWebsite copies
     * them and appends hourly orders and job entries for initRv(2).
     */
    List<HourlyWorkInfoResult.WorkRecordListBean> mListWebsite = new ArrayList<>();
    List<Object> mListCleanWebsite = new ArrayList<>();
    /**
     * Rows shown while signed in but not yet working, through initRv(3). If both a record list and
     * a job list arrive, the second clear leaves only the job entries.
     */
    List<Object> mListLoadUnLoad = new ArrayList<>();
    //工单是否有正在进行
    private boolean isHaveAtWork = false;
    //是否有定位权限
    private boolean hasLocationPermission = false;
    /**
     * Last non-null workbench result; its signRecordId and demandId feed the store-site sign-out
     * steps.
     */
    private HourlyWorkInfoResult.DataBean mWorkbenchBean;
    /**
     * True when the store-site list should be offered. A type 1 workbench result or a non-empty
     * nearby site list sets it, and each workbench result clears it first; initUi then shows the
     * site list with scanType 3.
     */
    private boolean mIsWebsiteSignIn = false;

    /**
     * Nearby store sites from getWebsiteListSuccess; a tap on row position n selects
     * websiteList.get(n) for clock-in.
     */
    List<OnLineStoreInfoBean> websiteList = new ArrayList<>();
    //上次暂停时屏幕是否亮着
    private boolean lastIfOpen;
    /**
     * Sign record id copied from the workbench result when present; it is passed as sign_record_id
     * to the verification screen on store-site sign-out.
     */
    int signRecordId;
    //是否下拉刷新
    private boolean isRefresh;
    //当前打卡状态
    private int currentWebSiteType = CURRENT_WEBSITE_TYPE_DEFAULT;
    //class 0 工作台 1 服务极数据
    private int currentItem = 0;

    /**
     * Restarts the five-minute location timer only when the screen was off at the last pause, is
     * on now, and the current minute is a multiple of five. For example, returning from screen-off
     * at 10:35 restarts it, while returning at 10:37 does not.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PowerManager pm = (PowerManager) WorkBenchActivity.this.getSystemService(Context.POWER_SERVICE);
        boolean ifOppen = pm.isScreenOn();
        Calendar cal = Calendar.getInstance();
        //亮屏恢复且分钟为5的倍数时重新启动定位定时器
        if (!lastIfOpen && ifOppen && cal.get(Calendar.MINUTE) % 5 == 0) {
            getFiveMinutesTimerInstance();
        }
        Log.e("open", "ifoppen=" + ifOppen + ",lastopen=" + lastIfOpen);
    }

    /**
     * Stores whether the screen was on when the screen was left, so the next onResume can tell a
     * screen-on return from an ordinary one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        PowerManager pm = (PowerManager) WorkBenchActivity.this.getSystemService(Context.POWER_SERVICE);
        lastIfOpen = pm.isScreenOn();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_bench;
    }

    /**
     * Handlers and data loading are set up in initView instead, so this hook and loadData stay
     * empty.
     */
    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isManualRefresh) {

    }

    /**
     * Creates and attaches the view model before anything else, because the handlers registered
     * afterwards call into mViewModel. rxPublicLogin starts the chain publicLoginSuccess, then
     * getUserCollectState, then getStatusSuccess, which fills the status flags and draws the
     * screen.
     */
    @Override
    protected void initView() {
        mViewModel = new WorkBenchViewModel(bindToLifecycle());
        mViewModel.attach(this);
        if (hud != null) {
            hud.dismiss();
        }
        mViewModel.rxPublicLogin();
        gson = new Gson();
        mViewModel.loading.set(false);
        refreshLayout.setEnabled(true);

        // Pull-to-refresh sets isRefresh so that the following workbench result does not restart
        // the location timer; asynchronousConfirmSuccess then reloads the status flags.
        refreshLayout.setOnRefreshListener(() -> {
            isRefresh = true;
            mViewModel.asynchronousConfirm();
        });
        initClick();
        initWebsiteClockClick();
        // currentItem also decides what onBackPressed does: on tab 1, back is handed to the H5
        // page instead of closing the screen.
        mBinding.llWorkBench.setOnClickListener(v -> {
            currentItem = 0;
            changeTab(currentItem);

        });
        mBinding.llServiceData.setOnClickListener(v -> {
            currentItem = 1;
            changeTab(currentItem);
        });
        mBinding.llOnlineService.setOnClickListener(v -> {
            gotoActivity(MoorWebCenter.class);
        });
    }

    /**
     * 点击打卡
     */
    private void initWebsiteClockClick() {
        //定位信息
        EventBusUtil.getMessage("location_lat_lng_4", o -> {
            // A fix arrives on channel 4 after a workbench result with no record
            // (initLocation(4)). Error code 0 loads the nearby store sites around the fix, and
            // getWebsiteListSuccess redraws the screen; any other code draws the screen at once
            // without the site list.
            if (o != null) {
                aMapLocation = (AMapLocation) o;
                if (aMapLocation.getErrorCode() == 0) {
                    mViewModel.getWebsiteList(aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "");
                } else {
                    initUi();
                    if (hud != null) {
                        hud.dismiss();
                    }
                }
            }
        }, this);
        // Location reports on channel 5 come from the timer and from the sign-out callbacks.
        EventBusUtil.getMessage("location_lat_lng_5", o -> {
            if (o != null) {
                CurrentGpsInfoBean currentGpsInfoBean = (CurrentGpsInfoBean) o;
                // Only reports whose fromPage is 5, 6 or 7 are stored as GPS records; for a failed
                // fix, the loading dialog is just closed.
                if (currentGpsInfoBean.getFromPage() == 5 ||
                        currentGpsInfoBean.getFromPage() == 6 ||
                        currentGpsInfoBean.getFromPage() == 7) {
                    if (currentGpsInfoBean.isLocationSuccess()) {
                        mViewModel.addGpsRecord(currentGpsInfoBean.getLatitude() + "", currentGpsInfoBean.getLongitude() + "");
                    } else {
                        if (hud != null) {
                            hud.dismiss();
                        }
                    }
                }
            }
        }, this);
        //扫码打卡入
        EventBusUtil.getMessage("website_sign_in_scan", o -> {
            // Scanning from a site row needs permissions[1] and then permissions[2]. A denied
            // permissions[2] shows the no-camera tips dialog, and a denied permissions[1] does
            // nothing.
            if (Utils.isNotFastClick()) {
                checkPermissions(permissions[1], aBoolean -> {
                    if (aBoolean) {
                        checkPermissions(permissions[2], aBoolean1 -> {
                            if (aBoolean1) {
                                QrCodeScanUtils.getInstance().toScanSelfUi(this, ScanKeyEnum.SCAN_CODE_SIGN_IN_WEBSITE);
                            } else {
                                DialogUtils.showDialog(this, R.layout.dialog_no_camera_tips, view -> {
                                    view.findViewById(R.id.tv_cancel).setOnClickListener(v -> DialogUtils.dismissDialog());
                                    view.findViewById(R.id.tv_ensure).setOnClickListener(v -> DialogUtils.dismissDialog());
                                });
                            }
                        });
                    }
                });
            }
        }, this);
        //点击打卡入
        EventBusUtil.getMessage("website_sign_in_clock", o -> {
            // The payload is the tapped row's position in websiteList. The site detail request
            // then leads through getWebsiteDetailSuccess, getWebsiteRuleSuccess and a location fix
            // to checkWebsiteRule in CLOCK_SIGN_IN mode.
            if (o != null) {
                showLoadingDialog();
                int position = (int) o;
                mWebsiteId = websiteList.get(position).getOnlineStoreId();
                currentWebSiteType = CURRENT_WEBSITE_TYPE_CLOCK_SIGN_IN;
                mViewModel.getWebsiteInfo(mWebsiteId);
            }
        }, this);
        //刷新实名接口信息
        EventBusUtil.getMessage("work_bench_refresh", o -> {
            // Reloads only the status flags; getStatusSuccess then redraws the screen or reloads
            // the workbench.
            mViewModel.getUserCollectState();
        }, this);

    }

    /**
     * Switches between the workbench panel (0) and the service-data panel (1) by visibility and
     * tab colours; any other value changes nothing. Each switch to 1 asks MPaasH5Utils for a view
     * and adds it to llServiceDataItem at full size.
     */
    private void changeTab(int position) {
        if (position == 0) {
            //工作台
            mBinding.llWorkBenchItem.setVisibility(View.VISIBLE);
            mBinding.llServiceDataItem.setVisibility(View.GONE);
            llToolbar.setVisibility(View.VISIBLE);
            mBinding.ivTab0.setImageResource(R.drawable.ic_begin_work_work_bench);
            mBinding.tvTab0.setTextColor(
                    getResources().getColor(R.color.home_blue));
            mBinding.ivTab1.setImageResource(R.drawable.ic_begin_work_service_data_un);
            mBinding.tvTab1.setTextColor(
                    getResources().getColor(R.color.home_gray));

        } else if (position == 1) {
            //服务极
            mBinding.llWorkBenchItem.setVisibility(View.GONE);
            mBinding.llServiceDataItem.setVisibility(View.VISIBLE);
            llToolbar.setVisibility(View.GONE);
            //选中服务极
            mBinding.ivTab0.setImageResource(R.drawable.ic_begin_work_work_bench_un);
            mBinding.tvTab0.setTextColor(
                    getResources().getColor(R.color.home_gray));
            mBinding.ivTab1.setImageResource(R.drawable.ic_begin_work_service_data);
            mBinding.tvTab1.setTextColor(
                    getResources().getColor(R.color.home_blue));
            View vewServiceJi = MPaasH5Utils.gotoServiceData(this);
            mBinding.llServiceDataItem.addView(vewServiceJi, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Points rvWorkingStatus at one of three row lists: 1 is the main-site working list, 2 is the
     * store-site working list, and 3 is the signed-in but not working list. Any other value keeps
     * the previous adapter.
     */
    private void initRv(int type) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvWorkingStatus.setLayoutManager(linearLayoutManager);
        if (type == 1) {
            mAdapter = new WorkingStatusAdapter(this, mListClean);
        } else if (type == 2) {
            mAdapter = new WorkingStatusAdapter(this, mListCleanWebsite);
        } else if (type == 3) {
            mAdapter = new WorkingStatusAdapter(this, mListLoadUnLoad);
        }
        mBinding.rvWorkingStatus.setAdapter(mAdapter);
    }

    /**
     * Wires the toolbar, the onboarding rows, the scan and quit buttons, and the event channels
     * for scan results and location fixes. The onboarding rows enforce an order: the real-name
     * step needs the partner link first, and the contract needs the real name first.
     */
    private void initClick() {
        findViewById(R.id.iv_back_toolbar).setOnClickListener(v -> finish());
        TextView toolbarTV = findViewById(R.id.tv_title_toolbar);
        toolbarTV.setText(getString(R.string.begin_work));
        llToolbar = findViewById(R.id.ll_title_bar);
        mBinding.rlWorkRecord.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                //跳转到工作记录 h5
                MPaasH5Utils.gotoWorkRecord(this);
            }
        });
        mBinding.rlAssociatePartner.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                gotoActivity(MyBelongActivity.class);
            }
        });
        mBinding.rlRealName.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                if (isAssociatePartner) {
                    // The identity screen is opened with fromPage 9 and needFace set to true.
                    Intent intent = new Intent(this, FddIdentityActivity.class);
                    intent.putExtra("fromPage", 9);
                    intent.putExtra("needFace", true);
                    startActivity(intent);
                } else {
                    ToastUtil.toasts(getString(R.string.associate_partner_first));
                }
            }
        });
        mBinding.rlContractSign.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                if (isRealName) {
                    // Contract creation needs permissions[1] and then permissions[2];
                    // getContractSuccess then opens the contract page with the returned string.
                    checkPermissions(permissions[1], result -> {
                        if (result) {
                            checkPermissions(permissions[2], aBoolean -> {
                                if (aBoolean) {
                                    showLoadingDialog();
                                    mViewModel.createContract();
                                }
                            });
                        }
                    });
                } else {
                    ToastUtil.toasts(getString(R.string.real_name_first));
                }
            }
        });
        // With location service on, this only asks for permissions[0] and ignores the answer; with
        // it off, it opens the system GPS settings.
        mBinding.llNoGps.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                if (HfwLocationUtils.isLocServiceEnable(this)) {
                    checkPermissions(permissions[0], result -> {
                    });
                } else {
                    HfwLocationUtils.goToOpenGps(this);
                }
            }
        });
        // Needs location service, permissions[0] and all three onboarding flags before the
        // fast-click check and the two further permissions. The scanner key follows scanType as
        // set by initUi: 4 is main-site entry, 3 is store-site entry, and 1 or 2 is exit, where
        // storeOrWebsite picks the main-site or store-site exit key. A main-site worker with an
        // order in progress is stopped with a toast before scanning.
        mBinding.tvScanToSign.setOnClickListener(v -> {
            if (HfwLocationUtils.isLocServiceEnable(this)) {
                checkPermissions(permissions[0], result -> {
                    if (result) {
                        if (isRealName && isContractSign && isAssociatePartner) {
                            if (Utils.isNotFastClick()) {
                                checkPermissions(permissions[1], result1 -> {
                                    if (result1) {
                                        checkPermissions(permissions[2], aBoolean -> {
                                            if (aBoolean) {
                                                if (storeOrWebsite == 0 && isHaveAtWork) {
                                                    ToastUtil.toasts("有上班中工单，无法出仓");
                                                } else {
                                                    switch (scanType) {
                                                        case SCAN_TYPE_STORE_IN:
                                                            QrCodeScanUtils.getInstance().toScanSelfUi(this, ScanKeyEnum.SCAN_CODE_SIGN_IN);
                                                            break;
                                                        case SCAN_TYPE_WEBSITE_IN:
                                                            QrCodeScanUtils.getInstance().toScanSelfUi(this, ScanKeyEnum.SCAN_CODE_SIGN_IN_WEBSITE);
                                                            break;
                                                        case SCAN_TYPE_SIGNED_WITH_ORDER:
                                                        case SCAN_TYPE_SIGNED:
                                                            if (storeOrWebsite == 0) {
                                                                QrCodeScanUtils.getInstance().toScanSelfUi(this, ScanKeyEnum.SCAN_CODE_SIGN_OUT);
                                                            } else {
                                                                QrCodeScanUtils.getInstance().toScanSelfUi(this, ScanKeyEnum.SCAN_CODE_SIGN_OUT_WEBSITE);
                                                            }
                                                            break;
                                                    }
                                                }
                                            } else {
                                                DialogUtils.showDialog(this, R.layout.dialog_no_camera_tips, view -> {
                                                    view.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> DialogUtils.dismissDialog());
                                                    view.findViewById(R.id.tv_ensure).setOnClickListener(v1 -> DialogUtils.dismissDialog());
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        } else {
                            // Missing onboarding steps are reported with toasts. A missing real
                            // name returns right after its toast, so the contract toast appears
                            // only once the real name is done.
                            if (!isAssociatePartner) {
                                ToastUtil.toasts(getString(R.string.associate_partner_first));
                            }
                            if (!isRealName) {
                                ToastUtil.toasts(getString(R.string.real_name_first));
                                return;
                            }
                            if (!isContractSign) {
                                ToastUtil.toasts(getString(R.string.sign_contract_first));
                            }
                        }
                    }
                });
            } else {
                HfwLocationUtils.goToOpenGps(this);
            }
        });
        //一键离仓
        mBinding.tvScanToQuit.setOnClickListener(v -> {
            // The exit path follows the currentWebSiteType set by the last workbench result.
            // SCAN_SIGN_OUT opens the store-site exit scanner, CLOCK_SIGN_OUT reloads the site
            // detail with the record's demandId, and any other value uses the main-site exit
            // scanner unless an order is in progress.
            if (Utils.isNotFastClick()) {
                if (HfwLocationUtils.isLocServiceEnable(this)) {
                    checkPermissions(permissions[0], result -> {
                        if (result) {
                            if (currentWebSiteType == CURRENT_WEBSITE_TYPE_SCAN_SIGN_OUT) {
                                checkPermissions(permissions[2], aBoolean -> {
                                    if (aBoolean) {
                                        QrCodeScanUtils.getInstance().toScanSelfUi(this, ScanKeyEnum.SCAN_CODE_SIGN_OUT_WEBSITE);
                                    } else {
                                        DialogUtils.showDialog(this, R.layout.dialog_no_camera_tips, view -> {
                                            view.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> DialogUtils.dismissDialog());
                                            view.findViewById(R.id.tv_ensure).setOnClickListener(v1 -> DialogUtils.dismissDialog());
                                        });
                                    }
                                });
                            } else if (currentWebSiteType == CURRENT_WEBSITE_TYPE_CLOCK_SIGN_OUT) {
                                showLoadingDialog();
                                if (mWorkbenchBean.getDemandId() != null) {
                                    mWebsiteId = mWorkbenchBean.getDemandId();
                                    mViewModel.getWebsiteInfo(mWorkbenchBean.getDemandId());
                                }
                            } else {
                                //主站扫码出仓
                                if (isHaveAtWork) {
                                    ToastUtil.toasts("有上班中工单，无法出仓");
                                } else {
                                    checkPermissions(permissions[2], aBoolean -> {
                                        if (aBoolean) {
                                            QrCodeScanUtils.getInstance().toScanSelfUi(this, ScanKeyEnum.SCAN_CODE_SIGN_OUT);
                                        } else {
                                            DialogUtils.showDialog(this, R.layout.dialog_no_camera_tips, view -> {
                                                view.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> DialogUtils.dismissDialog());
                                                view.findViewById(R.id.tv_ensure).setOnClickListener(v1 -> DialogUtils.dismissDialog());
                                            });
                                        }
                                    });
                                }
                            }
                        }
                    });
                } else {
                    HfwLocationUtils.goToOpenGps(this);
                }
            }
        });
        // Same three-way exit choice as tvScanToQuit, wired to the second quit button.
        mBinding.tvQuit.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                if (HfwLocationUtils.isLocServiceEnable(this)) {
                    checkPermissions(permissions[0], result -> {
                        if (result) {
                            if (currentWebSiteType == CURRENT_WEBSITE_TYPE_SCAN_SIGN_OUT) {
                                checkPermissions(permissions[2], aBoolean -> {
                                    if (aBoolean) {
                                        QrCodeScanUtils.getInstance().toScanSelfUi(this, ScanKeyEnum.SCAN_CODE_SIGN_OUT_WEBSITE);
                                    } else {
                                        DialogUtils.showDialog(this, R.layout.dialog_no_camera_tips, view -> {
                                            view.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> DialogUtils.dismissDialog());
                                            view.findViewById(R.id.tv_ensure).setOnClickListener(v1 -> DialogUtils.dismissDialog());
                                        });
                                    }
                                });
                            } else if (currentWebSiteType == CURRENT_WEBSITE_TYPE_CLOCK_SIGN_OUT) {
                                showLoadingDialog();
                                if (mWorkbenchBean.getDemandId() != null) {
                                    mWebsiteId = mWorkbenchBean.getDemandId();
                                    mViewModel.getWebsiteInfo(mWorkbenchBean.getDemandId());
                                }
                            } else {
                                //主站扫码出仓
                                if (isHaveAtWork) {
                                    ToastUtil.toasts("有上班中工单，无法出仓");
                                } else {
                                    checkPermissions(permissions[2], aBoolean -> {
                                        if (aBoolean) {
                                            QrCodeScanUtils.getInstance().toScanSelfUi(this, ScanKeyEnum.SCAN_CODE_SIGN_OUT);
                                        } else {
                                            DialogUtils.showDialog(this, R.layout.dialog_no_camera_tips, view -> {
                                                view.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> DialogUtils.dismissDialog());
                                                view.findViewById(R.id.tv_ensure).setOnClickListener(v1 -> DialogUtils.dismissDialog());
                                            });
                                        }
                                    });
                                }
                            }
                        }
                    });
                } else {
                    HfwLocationUtils.goToOpenGps(this);
                }
            }
        });
        // Payload 2 first refreshes the real-name data and 3 re-confirms through
        // asynchronousConfirm; any other non-null value reloads the status directly. Each path
        // ends in getUserCollectState, and a null payload is ignored.
        EventBusUtil.getMessage("refresh_hourly_home", o -> {
            if (o != null) {
                int type = (int) o;
                if (type == 2) {
                    mViewModel.updateUserRealName();
                } else if (type == 3) {
                    mViewModel.asynchronousConfirm();
                } else {
                    mViewModel.getUserCollectState();
                }
            }
        }, this);
        EventBusUtil.getMessage("scan_sign_in", o -> {
            if (o != null) {
                // A scanned code with a demandId is a store-site code; otherwise warehouseId is
                // used, or an empty string when both are absent.
                ClockingInScanResultBean bean = (ClockingInScanResultBean) o;
                String adderssId = null;
                boolean isWebSitePage = false;
                if (bean.getDemandId() != null) {
                    isWebSitePage = true;
                    adderssId = bean.getDemandId();
                } else {
                    if (bean.getWarehouseId() != null) {
                        adderssId = bean.getWarehouseId();
                    } else {
                        adderssId = "";
                    }

                }
                String adderssIdDecrypt = null;
                // If decryption throws, the id stays null and the scan is dropped before the
                // loading dialog is shown.
                try {
                    adderssIdDecrypt = AESEncrpt.Decrypt(adderssId, AESEncrpt.AESE_KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(adderssIdDecrypt)) {
                    // Code type "0" is an entry code and "1" is an exit code, and the decrypted id
                    // must be a decimal integer for Integer.parseInt. Store-site codes load the
                    // site detail. Main-site codes reset currentWebSiteType to default so that the
                    // location handler takes the warehouse path, then load the warehouse work
                    // rule.
                    showLoadingDialog();
                    //0 入仓码 1 出仓码
                    if (isWebSitePage) {
                        if (bean.getCodeType().equals("0")) {
                            currentWebSiteType = CURRENT_WEBSITE_TYPE_SCAN_SIGN_IN;
                            mWebsiteId = Integer.parseInt(adderssIdDecrypt);
                            mViewModel.getWebsiteInfo(mWebsiteId);
                        } else if (bean.getCodeType().equals("1")) {
                            currentWebSiteType = CURRENT_WEBSITE_TYPE_SCAN_SIGN_OUT;
                            mWebsiteId = Integer.parseInt(adderssIdDecrypt);
                            mViewModel.getWebsiteInfo(mWebsiteId);
                        }
                    } else {
                        //主站入库
                        currentWebSiteType = CURRENT_WEBSITE_TYPE_DEFAULT;
                        if (bean.getCodeType().equals("0")) {
                            currentType = CURRENT_TYPE_IN_WAREHOUSE;
                            mWarehouseId = Integer.parseInt(adderssIdDecrypt);
                            mViewModel.getWorkRule(adderssIdDecrypt);
                        } else if (bean.getCodeType().equals("1")) {
                            currentType = CURRENT_TYPE_OUT_WAREHOUSE;
                            mWarehouseId = Integer.parseInt(adderssIdDecrypt);
                            mViewModel.getWorkRule(adderssIdDecrypt);
                        }
                    }
                }
            }
        }, this);
        EventBusUtil.getMessage("hourly_code_home", o -> {
            String warehouseId = null;
            //扫码二维码 关联靠谱
            try {
                // Decrypts the scanned partner code; a non-empty result opens EnsureBelongActivity
                // with it under "code". If decryption fails, the result stays null and nothing
                // opens.
                warehouseId = AESEncrpt.Decrypt((String) o, AESEncrpt.AESE_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(warehouseId)) {
                Bundle bundle = new Bundle();
                bundle.putString("code", warehouseId);
                gotoActivity(EnsureBelongActivity.class, bundle);
            }
        }, this);
        //定位信息
        EventBusUtil.getMessage("location_lat_lng_1", o -> {
            // Fix requested by getWarehouseInfo and websiteNoRuleVerify with type 1. With error
            // code 0, any store-site mode goes to checkWebsiteRule and a main-site direction loads
            // the warehouse coordinates. On error, a failure log tagged by direction is uploaded
            // and the dialog closed; a null payload only closes the dialog.
            Log.e("WorkBenchActivity", "location==" + o);
            if (o != null) {
                aMapLocation = (AMapLocation) o;
                if (aMapLocation.getErrorCode() == 0) {
                    if (currentWebSiteType == CURRENT_WEBSITE_TYPE_SCAN_SIGN_IN
                            || currentWebSiteType == CURRENT_WEBSITE_TYPE_SCAN_SIGN_OUT
                            || currentWebSiteType == CURRENT_WEBSITE_TYPE_CLOCK_SIGN_IN
                            || currentWebSiteType == CURRENT_WEBSITE_TYPE_CLOCK_SIGN_OUT) {
                        checkWebsiteRule();
                    } else {
                        if (currentType == CURRENT_TYPE_IN_WAREHOUSE || currentType == CURRENT_TYPE_OUT_WAREHOUSE) {
                            mViewModel.getWarehouseInfo(mWarehouseId);
                        }
                    }
                } else {
                    ToastUtil.toasts("gps信息获取失败，请联系客服处理");
                    // A new log bean is built here because no distance was computed, so this
                    // failure log carries only the error text and status.
                    mLogActionBean = new LogActionHourlyParamsBean();
                    String error = "gps信息获取失败，请联系客服处理";
                    mLogActionBean.setError(error);
                    mLogActionBean.setStatus("失败");
                    String json = gson.toJson(mLogActionBean);
                    if (currentType == CURRENT_TYPE_IN_WAREHOUSE
                            || currentWebSiteType == CURRENT_WEBSITE_TYPE_SCAN_SIGN_IN
                            || currentWebSiteType == CURRENT_WEBSITE_TYPE_CLOCK_SIGN_IN) {
                        //入库扫码
                        HfwApp.asyncUploadFaceLog(json, "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));
                    } else if (currentType == CURRENT_TYPE_OUT_WAREHOUSE
                            || currentWebSiteType == CURRENT_WEBSITE_TYPE_SCAN_SIGN_OUT
                            || currentWebSiteType == CURRENT_WEBSITE_TYPE_CLOCK_SIGN_OUT) {
                        HfwApp.asyncUploadFaceLog(json, "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
                    }
                    if (hud != null) {
                        hud.dismiss();
                    }
                }
            } else {
                if (hud != null) {
                    hud.dismiss();
                }
            }
        }, this);
        //显示或隐藏底部TabBar
        EventBusUtil.getMessage("workbench_isshow_tabbar", o -> {
            // A boolean payload shows (true) or hides (false) the bottom tab bar; null is ignored.
            if (o != null) {
                boolean isShow = (boolean) o;
                if (isShow) {
                    mBinding.llWorkBenchTabBar.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llWorkBenchTabBar.setVisibility(View.GONE);
                }
            }
        }, this);
    }

    //进出仓前获取定位
    private void getWarehouseInfo() {
        // Records in hasLocationPermission whether permissions[0] was granted, because
        // getWarehouseInfoSuccess reads it to choose between a distance check and a GPS-failure
        // log. If granted, a type 1 fix is requested, which the location_lat_lng_1 handler turns
        // into the warehouse info request; if denied, warehouse info is requested at once without
        // a fix.
        hasLocationPermission = false;
        checkPermissions(permissions[0], result -> {
            if (result) {
                hasLocationPermission = true;
                GaodeMapLocationUtils.getInstance().initLocation(CURRENT_TYPE_IN_WAREHOUSE, this);
            } else {
                hasLocationPermission = false;
                mViewModel.getWarehouseInfo(mWarehouseId);
            }
        });
    }

    @Override
    public void loadFailure(Throwable throwable) {
        // Shared error path: closes the loading dialog and the refresh spinner and shows the
        // throwable's message.
        if (hud != null) {
            hud.dismiss();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtil.toasts(throwable.getMessage());
    }

    //扫码类型
    private static final int SCAN_TYPE_SIGNED_WITH_ORDER = 1;
    /**
     * initUi assigns the values 1 to 4 as literals and the tvScanToSign switch matches them
     * against these constants, so the two must stay equal.
     */
    private static final int SCAN_TYPE_SIGNED = 2;
    private static final int SCAN_TYPE_WEBSITE_IN = 3;
    private static final int SCAN_TYPE_STORE_IN = 4;
    private int scanType;

    /**
     * Draws the workbench from the flags and changes none of them except scanType. With all three
     * onboarding flags set, it shows one of four states: working (scanType 1, order list), signed
     * in (2), store-site list (3), or ready to scan (4, with GPS hint rows). Otherwise it shows
     * only the missing onboarding rows and the GPS hint, so callers must update the flags first.
     */
    private void initUi() {
        if (isRealName && isContractSign && isAssociatePartner) {
            mBinding.viewReady.setVisibility(View.GONE);
            mBinding.llReadyWork.setVisibility(View.GONE);
            //正在上班
            if (isWorking) {
                scanType = 1;
                mBinding.llWorkStatus.setVisibility(View.VISIBLE);
                mBinding.llScanToStart.setVisibility(View.GONE);
                mBinding.llStarting.setVisibility(View.GONE);
                mBinding.rvWebsiteSignIn.setVisibility(View.GONE);
                mBinding.llNoGps.setVisibility(View.GONE);
                mBinding.llHasGps.setVisibility(View.GONE);
                mBinding.rvWorkingStatus.setVisibility(View.VISIBLE);
            } else {
                //准备上班
                if (isSignIn) {
                    scanType = 2;
                    mBinding.llScanToStart.setVisibility(View.GONE);
                    mBinding.llStarting.setVisibility(View.VISIBLE);
                    mBinding.rvWebsiteSignIn.setVisibility(View.GONE);
                    mBinding.llNoGps.setVisibility(View.GONE);
                    mBinding.llHasGps.setVisibility(View.GONE);
                } else {
                    if (mIsWebsiteSignIn) {
                        scanType = 3;
                        mBinding.rvWebsiteSignIn.setVisibility(View.VISIBLE);
                        mBinding.llStarting.setVisibility(View.GONE);
                        mBinding.llScanToStart.setVisibility(View.VISIBLE);
                        initWebsiteRv();
                        mBinding.llNoGps.setVisibility(View.GONE);
                        mBinding.llHasGps.setVisibility(View.GONE);
                    } else {
                        scanType = 4;
                        mBinding.llStarting.setVisibility(View.GONE);
                        mBinding.llScanToStart.setVisibility(View.VISIBLE);
                        mBinding.rvWebsiteSignIn.setVisibility(View.GONE);

                        // GPS hint: llHasGps shows only when location service is on and fine
                        // location is granted; every other case shows llNoGps.
                        int result = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                        if (HfwLocationUtils.isLocServiceEnable(this)) {
                            if (result == PackageManager.PERMISSION_GRANTED) {
                                mBinding.llNoGps.setVisibility(View.GONE);
                                mBinding.llHasGps.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.llNoGps.setVisibility(View.VISIBLE);
                                mBinding.llHasGps.setVisibility(View.GONE);
                            }
                        } else {
                            mBinding.llNoGps.setVisibility(View.VISIBLE);
                            mBinding.llHasGps.setVisibility(View.GONE);
                        }

                    }
                }
                mBinding.llWorkStatus.setVisibility(View.GONE);
                // In the signed-in and ready states, the record list shows only when
                // isLoadUnLoadList was set by the signed-in branch of the workbench result.
                if (isLoadUnLoadList) {
                    mBinding.rvWorkingStatus.setVisibility(View.VISIBLE);
                    initRv(3);
                } else {
                    mBinding.rvWorkingStatus.setVisibility(View.GONE);
                }
            }
        } else {
            mBinding.llReadyWork.setVisibility(View.VISIBLE);
            mBinding.llScanToStart.setVisibility(View.VISIBLE);
            mBinding.rvWebsiteSignIn.setVisibility(View.GONE);
            mBinding.viewReady.setVisibility(View.VISIBLE);
            mBinding.llWorkStatus.setVisibility(View.GONE);
            mBinding.rvWorkingStatus.setVisibility(View.GONE);
            if (isRealName) {
                mBinding.rlRealName.setVisibility(View.GONE);
                mBinding.viewRealName.setVisibility(View.GONE);
            } else {
                mBinding.rlRealName.setVisibility(View.VISIBLE);
                mBinding.viewRealName.setVisibility(View.VISIBLE);
            }
            if (isContractSign) {
                mBinding.rlContractSign.setVisibility(View.GONE);
                mBinding.viewContractSign.setVisibility(View.GONE);
            } else {
                mBinding.rlContractSign.setVisibility(View.VISIBLE);
                mBinding.viewContractSign.setVisibility(View.VISIBLE);
            }
            if (isAssociatePartner) {
                mBinding.rlAssociatePartner.setVisibility(View.GONE);
            } else {
                mBinding.rlAssociatePartner.setVisibility(View.VISIBLE);
            }

            int result = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (HfwLocationUtils.isLocServiceEnable(this)) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    mBinding.llNoGps.setVisibility(View.GONE);
                    mBinding.llHasGps.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llNoGps.setVisibility(View.VISIBLE);
                    mBinding.llHasGps.setVisibility(View.GONE);
                }
            } else {
                mBinding.llNoGps.setVisibility(View.VISIBLE);
                mBinding.llHasGps.setVisibility(View.GONE);
            }

        }
    }

    private void initWebsiteRv() {
        // Builds a new adapter over the current websiteList each time initUi shows the site list,
        // with nested scrolling turned off on the list.
        WebsiteSignInAdapter websiteSignInAdapter = new WebsiteSignInAdapter(websiteList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvWebsiteSignIn.setLayoutManager(linearLayoutManager);
        mBinding.rvWebsiteSignIn.setNestedScrollingEnabled(false);
        mBinding.rvWebsiteSignIn.setAdapter(websiteSignInAdapter);
    }

    @Override
    public void getStatusSuccess(GetUserCollectStateResult.DataBean result) {
        // Stores the three onboarding flags. Only when all three are true is the work record
        // loaded; otherwise the screen is drawn at once. A null result only closes the dialog and
        // spinner. The user id is saved under hourlyUserId.
        if (hud != null) {
            hud.dismiss();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (result != null) {
            isRealName = result.isWhetherRealName();
            isAssociatePartner = result.isWhetherRelationPartner();
            isContractSign = result.isWhetherSign();
            if (isRealName && isAssociatePartner && isContractSign) {
                mViewModel.getUserTheWorkBench();
            } else {
                initUi();
            }
            //保存用户id
            new SharePrefrence().saveInt("hourlyUserId", result.getUserId());
        }
    }


    @Override
    public void publicLoginSuccess() {
        // Second step of the start-up chain begun by rxPublicLogin in initView.
        mViewModel.getUserCollectState();
    }

    /**
     * 扫码入仓成功
     */
    @Override
    public void signInSuccess(WareHouseInfoResult.WareHouseInfoBean result) {
        // Main-site entry accepted: reloads the workbench, whose signed-in result can start the
        // location timer, and marks the log created by the distance or direct-request step as a
        // success.
        if (hud != null) {
            hud.dismiss();
        }
        mViewModel.getUserTheWorkBench();
        mLogActionBean.setStatus(getString(R.string.success));
        HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));
    }

    /**
     * 扫码出仓成功
     */
    @Override
    public void signOutSuccess(int id) {
        // Opens the exit screen with the returned task id under handleTaskId, logs success, sends
        // one final type 5 location report and stops the five-minute timer.
        if (hud != null) {
            hud.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("handleTaskId", id);
        gotoActivity(ScanSignOutActivity.class, bundle);
        mLogActionBean.setStatus(getString(R.string.success));
        HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
        //上报一次定位并停止定时器
        GaodeMapLocationUtils.getInstance().initLocation(5, this);
        if (fiveMinusTimer != null) {
            fiveMinusTimer.cancel();
        }
    }

    /**
     * Sets the flags and lists that initUi reads, branching on the record type: 0 is main site, 1
     * is store site, and anything else resets. Within each type, a start time without records
     * means signed in, a start time with records means working, and no start time means not
     * started. A null result resets the flags and asks for a type 4 fix, whose handler loads
     * nearby store sites.
     */
    @Override
    public void getWorkBenchInfoSuccess(HourlyWorkInfoResult.DataBean result) {
        if (hud != null) {
            hud.dismiss();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (result != null) {
            mWorkbenchBean = result;
        }
        // Cleared on every result, so the site list appears only when this result or a later
        // site-list load sets it again.
        mIsWebsiteSignIn = false;
        // A result without a sign record id keeps the earlier signRecordId.
        if (result != null && result.getSignRecordId() != null) {
            signRecordId = result.getSignRecordId();
        }
        //0派单，1零工
        if (result != null && result.getType() != null) {
            // storeOrWebsite keeps the type for the scan button, which uses it to pick the exit
            // key and to apply the order-in-progress block.
            storeOrWebsite = result.getType();
            if (result.getType() == 0) {
                currentWebSiteType = CURRENT_WEBSITE_TYPE_DEFAULT;//-1主站
                if (result.getIntoWarehouseTime() != null && result.getHourlyOrderList() == null) {
                    //启动5分钟定位定时器
                    if (!isRefresh) {
                        // The timer is restarted unless this result came from a pull refresh;
                        // every branch clears isRefresh, so only one result is skipped per
                        // refresh.
                        getFiveMinutesTimerInstance();
                    }
                    isRefresh = false;
                    isSignIn = true;
                    isWorking = false;
                    isHaveAtWork = false;
                    if (result.getWorkRecordList() != null) {
                        isLoadUnLoadList = true;
                        // If both lists are present, the job list replaces the record list,
                        // because each branch clears before adding.
                        mListLoadUnLoad.clear();
                        mListLoadUnLoad.addAll(result.getWorkRecordList());
                    }
                    if (result.getJobAppResponseList() != null) {
                        isLoadUnLoadList = true;
                        mListLoadUnLoad.clear();
                        mListLoadUnLoad.addAll(result.getJobAppResponseList());
                    }
                    initUi();
                    mBinding.tvStartTime.setText(result.getIntoWarehouseTime());
                    if (result.getWareHouseName() != null) {
                        mBinding.llWarehouseAddress.setVisibility(View.VISIBLE);
                        mBinding.tvWarehouseAddress.setText(result.getWareHouseName());
                    }
                } else if (result.getIntoWarehouseTime() != null && (result.getHourlyOrderList() != null || result.getHourlyOrderList().size() > 0)) {
                    //启动5分钟定位定时器
                    if (!isRefresh) {
                        getFiveMinutesTimerInstance();
                    }
                    isRefresh = false;
                    isSignIn = true;
                    isWorking = true;
                    isHaveAtWork = false;
                    initUi();
                    mBinding.tvTime.setText("开始接单时间：" + result.getIntoWarehouseTime());
                    if (result.getWareHouseName() != null) {
                        mBinding.llWarehouseAddress2.setVisibility(View.VISIBLE);
                        mBinding.tvWarehouseAddress2.setText(result.getWareHouseName());
                    }
                    mList = result.getHourlyOrderList();
                    mListClean.clear();
                    mListClean.addAll(mList);
                    // isHaveAtWork becomes true when any order's status is "进行中"; it blocks
                    // main-site exit scans.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getStatus().equals("进行中")) {
                            isHaveAtWork = true;
                            break;
                        }
                    }
                    //添加搬卸货
                    if (result.getWorkRecordList() != null) {
                        mListClean.addAll(result.getWorkRecordList());
                    }
                    if (result.getJobAppResponseList() != null) {
                        mListClean.addAll(result.getJobAppResponseList());
                    }
                    initRv(1);
                } else {
                    isRefresh = false;
                    isSignIn = false;
                    isWorking = false;
                    isHaveAtWork = false;
                    isLoadUnLoadList = false;
                    initUi();
                }
            } else if (result.getType() == 1) {
                // The clock-out mode comes from the clock config: siteClock 1 gives
                // CLOCK_SIGN_OUT, otherwise scanClock 1 gives SCAN_SIGN_OUT, otherwise default,
                // which hides both quit buttons. With no config, currentWebSiteType keeps its
                // earlier value.
                mIsWebsiteSignIn = true;
                //判断打卡状态
                if (result.getClockInWayConfig() != null) {
                    if (result.getClockInWayConfig().getSiteClock() != null && result.getClockInWayConfig().getSiteClock() == 1) {
                        currentWebSiteType = CURRENT_WEBSITE_TYPE_CLOCK_SIGN_OUT;
                    } else if (result.getClockInWayConfig().getScanClock() != null && result.getClockInWayConfig().getScanClock() == 1) {
                        currentWebSiteType = CURRENT_WEBSITE_TYPE_SCAN_SIGN_OUT;
                    } else {
                        currentWebSiteType = CURRENT_WEBSITE_TYPE_DEFAULT;
                    }
                }
                if (currentWebSiteType == CURRENT_WEBSITE_TYPE_DEFAULT) {
                    mBinding.tvQuit.setVisibility(View.INVISIBLE);
                    mBinding.tvScanToQuit.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.tvQuit.setVisibility(View.VISIBLE);
                    mBinding.tvScanToQuit.setVisibility(View.VISIBLE);
                }

                // Store-site counterpart of the main-site branches: signInTime plays the part of
                // intoWarehouseTime, the work record list decides working versus signed in, and
                // hourly orders and job entries appear as extra rows.
                if (result.getSignInTime() != null && result.getWorkRecordList() == null) {
                    //启动5分钟定位定时器
                    if (!isRefresh) {
                        getFiveMinutesTimerInstance();
                    }
                    isRefresh = false;
                    isSignIn = true;
                    isWorking = false;
                    isHaveAtWork = false;

                    if (result.getHourlyOrderList() != null) {
                        isLoadUnLoadList = true;
                        mListLoadUnLoad.clear();
                        mListLoadUnLoad.addAll(result.getHourlyOrderList());
                    }
                    if (result.getJobAppResponseList() != null) {
                        isLoadUnLoadList = true;
                        mListLoadUnLoad.clear();
                        mListLoadUnLoad.addAll(result.getJobAppResponseList());
                    }
                    initUi();
                    mBinding.tvStartTime.setText(result.getSignInTime());
                    if (result.getDemandName() != null) {
                        mBinding.llWarehouseAddress.setVisibility(View.VISIBLE);
                        mBinding.tvWarehouseAddress.setText(result.getDemandName());
                    }
                } else if (result.getSignInTime() != null && (result.getWorkRecordList() != null || result.getWorkRecordList().size() > 0)) {
                    //启动5分钟定位定时器
                    if (!isRefresh) {
                        getFiveMinutesTimerInstance();
                    }
                    isRefresh = false;
                    isSignIn = true;
                    isWorking = true;
                    isHaveAtWork = false;
                    initUi();
                    mBinding.tvTime.setText("开始接单时间：" + result.getSignInTime());
                    if (result.getDemandName() != null) {
                        mBinding.llWarehouseAddress2.setVisibility(View.VISIBLE);
                        mBinding.tvWarehouseAddress2.setText(result.getDemandName());
                    }
                    mListWebsite = result.getWorkRecordList();
                    mListCleanWebsite.clear();
                    mListCleanWebsite.addAll(mListWebsite);
                    // A work record with status "1" marks work in progress; the instanceof check
                    // skips other element types.
                    for (int i = 0; i < mListCleanWebsite.size(); i++) {
                        if (mListCleanWebsite.get(i) instanceof HourlyWorkInfoResult.WorkRecordListBean && ((HourlyWorkInfoResult.WorkRecordListBean) mListCleanWebsite.get(i)).getStatus().equals("1")) {
                            isHaveAtWork = true;
                            break;
                        }
                    }
                    //添加搬卸货
                    if (result.getHourlyOrderList() != null) {
                        mListCleanWebsite.addAll(result.getHourlyOrderList());
                    }
                    if (result.getJobAppResponseList() != null) {
                        mListCleanWebsite.addAll(result.getJobAppResponseList());
                    }
                    initRv(2);
                } else {
                    isRefresh = false;
                    isSignIn = false;
                    isWorking = false;
                    isHaveAtWork = false;
                    isLoadUnLoadList = false;
                    initUi();
                }
            } else {
                isRefresh = false;
                isSignIn = false;
                isWorking = false;
                isHaveAtWork = false;
                isLoadUnLoadList = false;
                initUi();
            }
        } else {
            // No record: the flags are reset and a type 4 fix is requested; initUi runs later from
            // the channel 4 handler or from getWebsiteListSuccess.
            isRefresh = false;
            isSignIn = false;
            isWorking = false;
            isHaveAtWork = false;
            isLoadUnLoadList = false;
            GaodeMapLocationUtils.getInstance().initLocation(4, this);
        }
    }

    /**
     * 获取电子合同网址
     */
    @Override
    public void getContractSuccess(String result) {
        // Opens ElectronicContractActivity with type "hourlywork" and the returned string under
        // "load".
        if (hud != null) {
            hud.dismiss();
        }
        //跳转电子合同
        Intent intent = new Intent(this, ElectronicContractActivity.class);
        intent.putExtra("type", "hourlywork");
        intent.putExtra("load", result);
        startActivity(intent);
    }

    @Override
    public void getWarehouseInfoSuccess(WareHouseDistanceResult result) {
        // Compares the straight-line distance between the fix and the warehouse with the
        // warehouse's clock-in distance. For example, a limit of 300 m and a distance of 412.7 m
        // give 112.7 m over, shown as 超出打卡范围{ 112.0 米 } because Math.floor returns a double.
        // Within range, checkWarehouseRule runs; without location permission, a GPS failure is
        // logged instead.
        mLogActionBean = new LogActionHourlyParamsBean();
        if (hasLocationPermission) {
            if (result != null && result.getData() != null) {
                float riskDistance = AMapUtils.calculateLineDistance(new LatLng(result.getData().getWarehouseLatitude(), result.getData().getWarehouseLongitude()), new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                mLogActionBean.setCalculateDistance(riskDistance + "");
                mLogActionBean.setFixedDistance(result.getData().getClockInDistance() + "");
                mLogActionBean.setLatitude(aMapLocation.getLatitude() + "");
                mLogActionBean.setLongitude(aMapLocation.getLongitude() + "");
                mLogActionBean.setStore_latitude(result.getData().getWarehouseLatitude() + "");
                mLogActionBean.setStore_longitude(result.getData().getWarehouseLongitude() + "");
                // The limit is inclusive: a distance equal to clockInDistance counts as in range.
                if (riskDistance <= result.getData().getClockInDistance()) {
                    //在规定范围之内
                    checkWarehouseRule();
                } else {
                    //不在规定范围之内
                    float overDistance = riskDistance - result.getData().getClockInDistance();
                    mLogActionBean.setError("超出打卡范围{ " + Math.floor(overDistance) + " 米 }");
                    mLogActionBean.setStatus("失败");
                    String json = gson.toJson(mLogActionBean);
                    if (currentType == CURRENT_TYPE_IN_WAREHOUSE) {
                        //入库扫码
                        HfwApp.asyncUploadFaceLog(json, "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));
                    } else if (currentType == CURRENT_TYPE_OUT_WAREHOUSE) {
                        HfwApp.asyncUploadFaceLog(json, "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
                    }
                    ToastUtil.toasts("超出打卡范围{ " + Math.floor(overDistance) + " 米 }");
                    if (hud != null) {
                        hud.dismiss();
                    }
                }
            } else {
                if (hud != null) {
                    hud.dismiss();
                }
            }
        } else {
            // This branch is reached when permissions[0] was denied in getWarehouseInfo, so no fix
            // was taken and only the failure is logged.
            String locationErrorMessage = "gps信息获取失败，请联系客服处理";
            mLogActionBean.setError(locationErrorMessage);
            mLogActionBean.setStatus("失败");
            String json = gson.toJson(mLogActionBean);
            if (currentType == CURRENT_TYPE_IN_WAREHOUSE) {
                //入库扫码
                HfwApp.asyncUploadFaceLog(json, "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));
            } else if (currentType == CURRENT_TYPE_OUT_WAREHOUSE) {
                HfwApp.asyncUploadFaceLog(json, "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
            }
            ToastUtil.toasts(locationErrorMessage);
            if (hud != null) {
                hud.dismiss();
            }
        }
    }

    @Override
    public void getWarehouseInfoFail() {
        // When the warehouse coordinates cannot be loaded, the sign-in or sign-out request for the
        // current direction is sent directly, with a fresh log bean and no distance check.
        if (hud != null) {
            hud.dismiss();
        }
        mLogActionBean = new LogActionHourlyParamsBean();
        if (currentType == CURRENT_TYPE_IN_WAREHOUSE) {
            //入仓
            mViewModel.scanCodeToSignIn(mWarehouseId);
        } else if (currentType == CURRENT_TYPE_OUT_WAREHOUSE) {
            //出仓
            mViewModel.scanCodeToSignOut(mWarehouseId);
        }
    }

    @Override
    public void updateRealNameSuccess() {
        // Reloads the status so that the real-name flag reflects the update.
        mViewModel.getUserCollectState();
    }

    @Override
    public void signInFail(String error) {
        // Shows the error and uploads the pending log as failed under the entry tag; it relies on
        // mLogActionBean having been created by an earlier step.
        if (hud != null) {
            hud.dismiss();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtil.toasts(error);
        mLogActionBean.setStatus("失败");
        mLogActionBean.setError(error);
        HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));
    }

    @Override
    public void signOutFail(String error) {
        // Same as signInFail, but the log is uploaded under the exit tag.
        if (hud != null) {
            hud.dismiss();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtil.toasts(error);
        mLogActionBean.setStatus("失败");
        mLogActionBean.setError(error);
        HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
    }

    @Override
    public void asynchronousConfirmSuccess() {
        // Ends the pull-refresh chain by reloading the status; getStatusSuccess then stops the
        // spinner.
        mViewModel.getUserCollectState();
    }

    @Override
    public void getWorkRuleSuccess(WorkRuleResult result) {
        // Keeps the rule for checkWarehouseRule and then starts the location step; a null rule
        // ends the flow with the dialog closed.
        if (result != null) {
            mWarehouseRuleResult = result;
            getWarehouseInfo();
        } else {
            if (hud != null) {
                hud.dismiss();
            }
        }
    }

    /**
     * Rule value 1 sends the request at once. Value 2 opens FaceIdVerifyActivity and value 3 opens
     * TakePhotoVerifyActivity, each with a fromPage value and the warehouse id, after the dialog
     * is closed.
     */
    private void checkWarehouseRule() {
        Integer inWarehouse = mWarehouseRuleResult.getData().getInWarehouse();
        Integer outWarehouse = mWarehouseRuleResult.getData().getOutWarehouse();
        if (currentType == CURRENT_TYPE_IN_WAREHOUSE) {
            //入仓
            if (inWarehouse == 1) {
                mViewModel.scanCodeToSignIn(mWarehouseId);
            } else if (inWarehouse == 2) {
                if (hud != null) {
                    hud.dismiss();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("fromPage", CURRENT_TYPE_OUT_WAREHOUSE);
                bundle.putInt("warehouseId", mWarehouseId);
                gotoActivity(FaceIdVerifyActivity.class, bundle);
            } else if (inWarehouse == 3) {
                if (hud != null) {
                    hud.dismiss();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("fromPage", CURRENT_TYPE_OUT_WAREHOUSE);
                bundle.putInt("warehouseId", mWarehouseId);
                gotoActivity(TakePhotoVerifyActivity.class, bundle);
            }
        } else if (currentType == CURRENT_TYPE_OUT_WAREHOUSE) {
            //出仓
            if (outWarehouse == 1) {
                mViewModel.scanCodeToSignOut(mWarehouseId);
            } else if (outWarehouse == 2) {
                if (hud != null) {
                    hud.dismiss();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("fromPage", 4);
                bundle.putInt("warehouseId", mWarehouseId);
                gotoActivity(FaceIdVerifyActivity.class, bundle);
            } else if (outWarehouse == 3) {
                if (hud != null) {
                    hud.dismiss();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("fromPage", 4);
                bundle.putInt("warehouseId", mWarehouseId);
                gotoActivity(TakePhotoVerifyActivity.class, bundle);
            }
        }
    }

    /*****************************************************************************************
     * *************************************打卡规则*******************************************
     * ***************************************************************************************/
    private ClockInWayResult.ClockInWayBean clockInWayRuleBean;

    @Override
    public void getWebsiteListSuccess(ScopeDomainResult onLineStoryListResult) {
        if (hud != null) {
            hud.dismiss();
        }
        if (onLineStoryListResult != null && onLineStoryListResult.getData() != null && onLineStoryListResult.getData().size() > 0) {
            websiteList = onLineStoryListResult.getData();
            mIsWebsiteSignIn = true;
        }
        initUi();
    }

    @Override
    public void getWebsiteRuleSuccess(ClockInWayResult clockInWayResult) {
        // A response without data keeps the previous clockInWayRuleBean; either way, the location
        // step follows.
        if (clockInWayResult != null && clockInWayResult.getData() != null) {
            clockInWayRuleBean = clockInWayResult.getData();
        }
        websiteNoRuleVerify();
    }

    private void websiteNoRuleVerify() {
        // Requests a type 1 fix when permissions[0] is granted, and the location_lat_lng_1 handler
        // passes it to checkWebsiteRule.
        checkPermissions(permissions[0], aBoolean -> {
            if (aBoolean) {
                GaodeMapLocationUtils.getInstance().initLocation(CURRENT_TYPE_IN_WAREHOUSE, this);
            }
        });
    }

    /**
     * 验证网点打卡
     */
    private void checkWebsiteRule() {
        // Checks each address of the site against the limit for the mode, stopping at the first
        // one in range: clockInDistance for scan modes, siteClockInDistance for clock modes.
        // overDistance keeps the smallest excess. With a 200 m limit and addresses at 350 m and
        // 260 m, it ends at 60 and the toast reads 超出打卡范围{ 60.0 米 }. A site with no addresses is
        // out of range with 0.0 over.
        if (mWebsiteInfoBean != null) {
            mLogActionBean = new LogActionHourlyParamsBean();
            float riskDistance = 0;
            boolean isInRange = false;
            LatLng myLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            //所有地址中超出范围的最小距离
            float overDistance = 0;
            for (int i = 0; i < mWebsiteInfoBean.getAddress().size(); i++) {
                riskDistance = AMapUtils.calculateLineDistance(new LatLng(mWebsiteInfoBean.getAddress().get(i).getLatitude(), mWebsiteInfoBean.getAddress().get(i).getLongitude()), myLocation);
                if (currentWebSiteType == CURRENT_WEBSITE_TYPE_SCAN_SIGN_IN || currentWebSiteType == CURRENT_WEBSITE_TYPE_SCAN_SIGN_OUT) {
                    float currentOverDistance = riskDistance - mWebsiteInfoBean.getClockInDistance();
                    if (i == 0 || currentOverDistance < overDistance) {
                        overDistance = currentOverDistance;
                    }
                    if (riskDistance <= mWebsiteInfoBean.getClockInDistance()) {
                        isInRange = true;
                        mLogActionBean.setStore_latitude(mWebsiteInfoBean.getAddress().get(i).getLatitude() + "");
                        mLogActionBean.setStore_longitude(mWebsiteInfoBean.getAddress().get(i).getLongitude() + "");
                        mLogActionBean.setFixedDistance(mWebsiteInfoBean.getClockInDistance() + "");
                        break;
                    }
                } else {
                    float currentOverDistance = riskDistance - mWebsiteInfoBean.getSiteClockInDistance();
                    if (i == 0 || currentOverDistance < overDistance) {
                        overDistance = currentOverDistance;
                    }
                    if (riskDistance <= mWebsiteInfoBean.getSiteClockInDistance()) {
                        isInRange = true;
                        mLogActionBean.setStore_latitude(mWebsiteInfoBean.getAddress().get(i).getLatitude() + "");
                        mLogActionBean.setStore_longitude(mWebsiteInfoBean.getAddress().get(i).getLongitude() + "");
                        mLogActionBean.setFixedDistance(mWebsiteInfoBean.getSiteClockInDistance() + "");
                        break;
                    }
                }
            }
            // The logged calculated distance is the last one computed: the matching address when
            // in range, otherwise the last address checked.
            mLogActionBean.setCalculateDistance(riskDistance + "");
            mLogActionBean.setLatitude(aMapLocation.getLatitude() + "");
            mLogActionBean.setLongitude(aMapLocation.getLongitude() + "");
            if (isInRange) {
                // checkSwitch rule shared by all four bodies: a verify value of 1, or no rule,
                // gives 2, and any other value gives 1. The matching success callback calls
                // checkClockInRule exactly when the value is neither null nor 1.
                if (currentWebSiteType == CURRENT_WEBSITE_TYPE_SCAN_SIGN_IN) {
                    //入库
                    SignInBody signInBody = new SignInBody();
                    signInBody.setDemandId(mWebsiteId);
                    // Times are formatted from the device clock as yyyy-MM-dd HH:mm:ss.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    String currentTime = format.format(date);
                    signInBody.setSignInTime(currentTime);
                    // The user id is read from stored preferences as a string and parsed; -1 is
                    // sent when none is stored.
                    signInBody.setHourlyWorkUserId(new SharePrefrence().getUserId() != null ? Integer.parseInt(new SharePrefrence().getUserId()) : -1);
                    signInBody.setSignInLocation(aMapLocation.getAddress());
                    if (clockInWayRuleBean != null && clockInWayRuleBean.getSignInVerify() != null) {
                        if (clockInWayRuleBean.getSignInVerify() == 1) {
                            signInBody.setCheckSwitch(2);
                        } else {
                            signInBody.setCheckSwitch(1);
                        }
                    } else {
                        signInBody.setCheckSwitch(2);
                    }
                    mViewModel.ScanSignIn(signInBody);
                } else if (currentWebSiteType == CURRENT_WEBSITE_TYPE_SCAN_SIGN_OUT) {
                    //扫码出库
                    SignOutBody signoutBody = new SignOutBody();
                    signoutBody.setDemandId(mWebsiteId);
                    // Exit bodies take signRecordId from the work record and set a sign-out
                    // method: 3 on the scan path, 4 on the clock path below.
                    signoutBody.setSignRecordId(mWorkbenchBean.getSignRecordId());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    String currentTime = format.format(date);
                    signoutBody.setSignOutTime(currentTime);
                    signoutBody.setSignOutMethod(3);
                    signoutBody.setSignOutLocation(aMapLocation.getAddress());
                    if (clockInWayRuleBean != null && clockInWayRuleBean.getSignOutVerify() != null) {
                        if (clockInWayRuleBean.getSignOutVerify() == 1) {
                            signoutBody.setCheckSwitch(2);
                        } else {
                            signoutBody.setCheckSwitch(1);
                        }
                    } else {
                        signoutBody.setCheckSwitch(2);
                    }
                    mViewModel.ScanSignOut(signoutBody);
                } else if (currentWebSiteType == CURRENT_WEBSITE_TYPE_CLOCK_SIGN_IN) {
                    //点击打卡入仓
                    SignInBody signInBody = new SignInBody();
                    // The clock modes take the id from the loaded site detail rather than from
                    // mWebsiteId.
                    signInBody.setDemandId(mWebsiteInfoBean.getOnlineStoreId());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    String currentTime = format.format(date);
                    signInBody.setSignInTime(currentTime);
                    signInBody.setHourlyWorkUserId(new SharePrefrence().getUserId() != null ? Integer.parseInt(new SharePrefrence().getUserId()) : -1);
                    signInBody.setSignInLocation(aMapLocation.getAddress());
                    if (clockInWayRuleBean != null && clockInWayRuleBean.getSiteSignInVerify() != null) {
                        if (clockInWayRuleBean.getSiteSignInVerify() == 1) {
                            signInBody.setCheckSwitch(2);
                        } else {
                            signInBody.setCheckSwitch(1);
                        }
                    } else {
                        signInBody.setCheckSwitch(2);
                    }
                    mViewModel.signIn(signInBody);
                } else if (currentWebSiteType == CURRENT_WEBSITE_TYPE_CLOCK_SIGN_OUT) {
                    //点击打卡出仓
                    SignOutBody signoutBody = new SignOutBody();
                    signoutBody.setDemandId(mWebsiteInfoBean.getOnlineStoreId());
                    signoutBody.setSignRecordId(mWorkbenchBean.getSignRecordId());
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    String currentTime = format.format(date);
                    signoutBody.setSignOutTime(currentTime);
                    signoutBody.setSignOutMethod(4);
                    signoutBody.setSignOutLocation(aMapLocation.getAddress());
                    if (clockInWayRuleBean != null && clockInWayRuleBean.getSiteSignOutVerify() != null) {
                        if (clockInWayRuleBean.getSiteSignOutVerify() == 1) {
                            signoutBody.setCheckSwitch(2);
                        } else {
                            signoutBody.setCheckSwitch(1);
                        }
                    } else {
                        signoutBody.setCheckSwitch(2);
                    }
                    mViewModel.signOut(signoutBody);
                }

            } else {
                // Out of range: the failure is logged under the entry tag for either entry mode
                // and under the exit tag for either exit mode, then the excess is shown and the
                // dialog closed.
                String error = "超出打卡范围{ " + Math.floor(overDistance) + " 米 }";
                mLogActionBean.setError(error);
                mLogActionBean.setStatus("失败");
                String json = gson.toJson(mLogActionBean);
                if (currentWebSiteType == CURRENT_WEBSITE_TYPE_SCAN_SIGN_IN
                        || currentWebSiteType == CURRENT_WEBSITE_TYPE_CLOCK_SIGN_IN) {
                    //入库扫码
                    HfwApp.asyncUploadFaceLog(json, "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));
                } else if (currentWebSiteType == CURRENT_WEBSITE_TYPE_SCAN_SIGN_OUT
                        || currentWebSiteType == CURRENT_WEBSITE_TYPE_CLOCK_SIGN_OUT) {
                    HfwApp.asyncUploadFaceLog(json, "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
                }
                ToastUtil.toasts(error);
                if (hud != null) {
                    hud.dismiss();
                }
            }
        } else {
            if (hud != null) {
                hud.dismiss();
            }
        }
    }

    /**
     * 验证网点打卡规则
     */
    private void checkClockInRule() {
        // Opens TakePhotoVerifyActivity after a successful store-site request when its verify
        // value is 2 (liveOnly true) or 3 (liveOnly false). fromPage is 5 for scan entry, 6 for
        // scan exit, 7 for clock entry and 8 for clock exit, and exits also pass sign_record_id.
        // Callers check that clockInWayRuleBean is non-null before calling.
        if (currentWebSiteType == CURRENT_WEBSITE_TYPE_SCAN_SIGN_IN) {
            if (clockInWayRuleBean.getSignInVerify() != null) {
                if (clockInWayRuleBean.getSignInVerify() == 2) {
                    //人脸
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromPage", 5);
                    bundle.putInt("warehouseId", mWebsiteId);
                    bundle.putBoolean("liveOnly", true);
                    gotoActivity(TakePhotoVerifyActivity.class, bundle);
                } else if (clockInWayRuleBean.getSignInVerify() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromPage", 5);
                    bundle.putInt("warehouseId", mWebsiteId);
                    bundle.putBoolean("liveOnly", false);
                    gotoActivity(TakePhotoVerifyActivity.class, bundle);
                }
            }
        } else if (currentWebSiteType == CURRENT_WEBSITE_TYPE_SCAN_SIGN_OUT) {
            if (clockInWayRuleBean.getSignOutVerify() != null) {
                if (clockInWayRuleBean.getSignOutVerify() == 2) {
                    //人脸
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromPage", 6);
                    bundle.putInt("warehouseId", mWebsiteId);
                    bundle.putBoolean("liveOnly", true);
                    bundle.putInt("sign_record_id", signRecordId);
                    gotoActivity(TakePhotoVerifyActivity.class, bundle);
                } else if (clockInWayRuleBean.getSignOutVerify() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromPage", 6);
                    bundle.putInt("warehouseId", mWebsiteId);
                    bundle.putInt("sign_record_id", signRecordId);
                    bundle.putBoolean("liveOnly", false);
                    gotoActivity(TakePhotoVerifyActivity.class, bundle);
                }
            }
        } else if (currentWebSiteType == CURRENT_WEBSITE_TYPE_CLOCK_SIGN_IN) {
            if (clockInWayRuleBean.getSiteSignInVerify() != null) {
                if (clockInWayRuleBean.getSiteSignInVerify() == 2) {
                    //人脸
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromPage", 7);
                    bundle.putInt("warehouseId", mWebsiteId);
                    bundle.putBoolean("liveOnly", true);
                    gotoActivity(TakePhotoVerifyActivity.class, bundle);
                } else if (clockInWayRuleBean.getSiteSignInVerify() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromPage", 7);
                    bundle.putInt("warehouseId", mWebsiteId);
                    bundle.putBoolean("liveOnly", false);
                    gotoActivity(TakePhotoVerifyActivity.class, bundle);
                }
            }
        } else if (currentWebSiteType == CURRENT_WEBSITE_TYPE_CLOCK_SIGN_OUT) {
            if (clockInWayRuleBean.getSiteSignOutVerify() != null) {
                if (clockInWayRuleBean.getSiteSignOutVerify() == 2) {
                    //人脸
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromPage", 8);
                    bundle.putInt("warehouseId", mWebsiteId);
                    bundle.putInt("sign_record_id", signRecordId);
                    bundle.putBoolean("liveOnly", true);
                    gotoActivity(TakePhotoVerifyActivity.class, bundle);
                } else if (clockInWayRuleBean.getSiteSignOutVerify() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromPage", 8);
                    bundle.putInt("warehouseId", mWebsiteId);
                    bundle.putInt("sign_record_id", signRecordId);
                    bundle.putBoolean("liveOnly", false);
                    gotoActivity(TakePhotoVerifyActivity.class, bundle);
                }
            }
        }


    }

    @Override
    public void signInWebsiteSuccess() {
        // Result of the clock-in request: a verify setting other than 1 hands over to
        // checkClockInRule; otherwise the workbench is reloaded and the log marked as a success.
        if (hud != null) {
            hud.dismiss();
        }
        if (clockInWayRuleBean != null && clockInWayRuleBean.getSiteSignInVerify() != null && clockInWayRuleBean.getSiteSignInVerify() != 1) {
            checkClockInRule();
        } else {
            mViewModel.getUserTheWorkBench();
            mLogActionBean.setStatus(getString(R.string.success));
            HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));
        }
    }

    @Override
    public void signOutWebsiteSuccess() {
        // Clock-out counterpart of signInWebsiteSuccess; its no-verification path also sends one
        // type 5 location report and stops the timer.
        if (hud != null) {
            hud.dismiss();
        }
        if (clockInWayRuleBean != null && clockInWayRuleBean.getSiteSignOutVerify() != null && clockInWayRuleBean.getSiteSignOutVerify() != 1) {
            checkClockInRule();
        } else {
            mViewModel.getUserTheWorkBench();
            mLogActionBean.setStatus(getString(R.string.success));
            HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
            GaodeMapLocationUtils.getInstance().initLocation(5, this);
            if (fiveMinusTimer != null) {
                fiveMinusTimer.cancel();
            }
        }
    }


    @Override
    public void signInWebsiteFail(String error) {
        // Only the dialog is closed here; the error text is neither shown nor logged.
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public void signOutWebsiteFail(String error) {
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public void scanSignInWebsiteSuccess() {
        // Scan-entry counterpart of signInWebsiteSuccess, keyed on signInVerify instead of
        // siteSignInVerify.
        if (hud != null) {
            hud.dismiss();
        }
        if (clockInWayRuleBean != null && clockInWayRuleBean.getSignInVerify() != null && clockInWayRuleBean.getSignInVerify() != 1) {
            checkClockInRule();
        } else {
            mViewModel.getUserTheWorkBench();
            mLogActionBean.setStatus(getString(R.string.success));
            HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "sweep_the_code_alevite", "扫码入仓", NetUtil.getNetworkState(this));
        }
    }

    @Override
    public void scanSignOutWebsiteSuccess() {
        // Scan-exit counterpart keyed on signOutVerify; its no-verification path also reports the
        // location once and stops the timer.
        if (clockInWayRuleBean != null && clockInWayRuleBean.getSignOutVerify() != null && clockInWayRuleBean.getSignOutVerify() != 1) {
            checkClockInRule();
        } else {
            mViewModel.getUserTheWorkBench();
            mLogActionBean.setStatus(getString(R.string.success));
            HfwApp.asyncUploadFaceLog(gson.toJson(mLogActionBean), "code_out_storehouse", "扫码出仓", NetUtil.getNetworkState(this));
            //上报一次定位并停止定时器
            GaodeMapLocationUtils.getInstance().initLocation(5, this);
            if (fiveMinusTimer != null) {
                fiveMinusTimer.cancel();
            }
        }
    }

    /**
     * 网点详情
     */
    OnLineStoreInfoBean mWebsiteInfoBean;

    @Override
    public void getWebsiteDetailSuccess(OnLineStoreDetailResult result, int type) {
        // Stores the detail that checkWebsiteRule reads, then loads the clock-in rule for the
        // given type; a null result ends the flow with the dialog closed.
        if (result != null) {
            mWebsiteInfoBean = result.getData();
            mViewModel.getWebsiteRule(type);
        } else {
            if (hud != null) {
                hud.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the view model, posts null on location_lat_lng_4 (that channel's handler
        // ignores null) and stops the timer.
        super.onDestroy();
        mViewModel.detach();
        EventBusUtil.post("location_lat_lng_4", null);
        if (fiveMinusTimer != null) {
            fiveMinusTimer.cancel();
        }
    }

    /**
     * Five-minute location timer; getFiveMinutesTimerInstance replaces it, and it is cancelled on
     * sign-out success and in onDestroy.
     */
    private Timer fiveMinusTimer;
    private TimerTask task;

    /**
     * Cancels any previous timer and task before creating new ones, so that only one schedule runs
     * at a time.
     */
    private void getFiveMinutesTimerInstance() {
        if (fiveMinusTimer != null) {
            fiveMinusTimer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        // One location report (page 5) goes out immediately, and the timer adds one every five
        // minutes after it.
        GaodeMapLocationUtils.getInstance().initLocation(5, this);
        task = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread. runOnUiThread moves the work to
                // the main thread, where a Handler created without a looper argument binds to the
                // main looper.
                runOnUiThread(() -> {
                    Message message = new Message();
                    message.what = 1;
                    MyHandler handler = new MyHandler();
                    handler.sendMessage(message);
                });
            }
        };
        // The first scheduled report comes five minutes after the immediate one above, and the
        // reports repeat at that interval.
        fiveMinusTimer = new Timer();
        // The task fires every 300000 ms (5 × 60 × 1000) until the timer is cancelled.
        fiveMinusTimer.schedule(task, 5 * 60 * 1000, 5 * 60 * 1000);
    }


    /**
     * Turns a message with what 1 into a type 5 location request; other message codes are ignored.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                GaodeMapLocationUtils.getInstance().initLocation(5, WorkBenchActivity.this);
            }

        }
    }


    @Override
    public void onBackPressed() {
        // On the workbench tab, back closes the screen; on the service-data tab, it is passed to
        // the H5 page through MyJSApiPlugin.
        if (currentItem == 0) {
            super.onBackPressed();
        } else {
            MyJSApiPlugin.sendToH5();
        }


    }
}
