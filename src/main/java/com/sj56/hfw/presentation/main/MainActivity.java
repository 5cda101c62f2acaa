/*
 * Runs the app's main tabbed screen and several flows hung off it: three or four pager tabs driven
 * by radio buttons, a single city lookup through the AMap location client, an mPaaS upgrade check
 * with its progress and install dialogs, and avatar capture, crop and upload to object storage.
 * initView builds the tabs from the circle-tab switch and the "num" intent extra and creates the
 * view model; onCreate then calls that view model, checks permissions and sets up the upgrade
 * client, network listeners and event-bus subscriptions. String-keyed event-bus messages link it
 * to other screens: "has_new_version" and delivery red-dot results share two flags that decide the
 * user-tab badge, and "take_photo_modify_head" starts the camera or gallery, whose results go
 * through onActivityResult, handleResult, the crop screen and uploadFile. The activity keeps
 * itself in the static instance field until onDestroy, which removes its observer, local receiver
 * and login callback.
 */
package com.sj56.hfw.presentation.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeForceExitCallback;
import com.alipay.mobile.android.security.upgrade.util.UpdateUtils;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.kevin.crop.UCrop;
import com.mpaas.mpaasadapter.api.upgrade.MPUpgrade;
import com.mpaas.nebula.adapter.api.MPNebula;
import com.mpaas.nebula.adapter.api.MpaasNebulaUpdateCallback;
import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.config.OssConstants;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.VersionResult;
import com.sj56.hfw.data.models.city.ResetLocationBean;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchUtils;
import com.sj56.hfw.data.models.home.mpass.upgrade.DownloadCallback;
import com.sj56.hfw.data.models.home.mpass.upgrade.NetStatusBroadcastReceiver;
import com.sj56.hfw.data.models.home.mpass.upgrade.UpgradeCallBack;
import com.sj56.hfw.data.models.home.resume.result.DeliveryRedDotResult;
import com.sj56.hfw.databinding.MainActivityBinding;
import com.sj56.hfw.dialog.CodeUpdateDialog;
import com.sj56.hfw.dialog.InstallApkDialog;
import com.sj56.hfw.myinterface.InterfaceManage;
import com.sj56.hfw.myinterface.LogInCallback;
import com.sj56.hfw.oss.OssService;
import com.sj56.hfw.presentation.ViewPagerAdapter;
import com.sj56.hfw.presentation.auth.login.new_login.LoginActivity;
import com.sj56.hfw.presentation.auth.onekey.OneKeyLoginUtils;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.AppVersionUtil;
import com.sj56.hfw.utils.Base64Img;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.DensityUtil;
import com.sj56.hfw.utils.DownloadUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.HasNotchInScreenUtil;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.VirtualkeyboardHeight;
import com.sj56.hfw.utils.network.NetType;
import com.sj56.hfw.utils.network.NetworkManager;
import com.sj56.hfw.utils.network.annotation.NetWork;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.widget.statusbar.ImmersionBar;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainActivity extends BaseVMActivity<MainViewModel, MainActivityBinding> implements MainConstract.View {
    /**
     * Local-broadcast receiver that shows the install prompt; regist registers it and onDestroy
     * unregisters it.
     */
    MyReceiver receiver = new MyReceiver();
    private static final String TAG = "MainActivity";
    /**
     * Read by onBackPressed and showDialog to choose forced-update behaviour; each of those reads
     * checks it for null first.
     */
    private VersionResult versionResult;
    /**
     * Content URI the camera writes to on Android Q and above; handleResult crops from it when the
     * camera returns.
     */
    public static Uri mCameraUri;
    /**
     * Absolute path of the camera output file below Android Q; handleResult crops from it and
     * deleteTempPhotoFile removes it after a crop error.
     */
    private String mCameraImagePath;
    public static String mTempPhotoPath;
    public Uri mDestinationUri;
    /**
     * Starts at 0, so the first back press is always far enough from it to count as the first of a
     * pair.
     */
    private long mBackPressedTime;//退出程序的时间
    /**
     * Decoded local path of the cropped avatar; handleCropResult sets it and uploadFile sends it.
     */
    public String image_path;
    /**
     * Points at the live activity from onCreate until onDestroy sets it back to null.
     */
    public static MainActivity instance = null;
    /**
     * Kept in a field so onDestroy removes exactly the callback that initView registered.
     */
    private LogInCallback logInCallback;
    /**
     * onActivityResult passes codes 2, 11 and 12 to handleResult; initEvent starts the gallery
     * with 11 and takePhoto starts the camera with 2.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 2;
    private static final int REQUEST_CODE_SELECT_PIC_KITKAT = 11;
    private static final int REQUEST_CODE_SELECT_PIC = 12;
    private static final int REQUEST_CODE_CUT_PHOTO = 4;
    public ViewPagerAdapter mAdapter;
    public static RadioButton talkButton;
    /**
     * Tab buttons in page order: four entries when the circle tab shows, otherwise three with the
     * talk button left out.
     */
    private RadioButton[] rbs;
    /**
     * Holds the local version name before it is written to the stored "version" list.
     */
    private final List<String> mList = new ArrayList<>();
    private String localVersionName;
    private SharePrefrence sharePrefrence;
    CodeUpdateDialog codeUpdateDialog;
    private DownloadUtils downloadUtils;
    private File file;
    private Dialog mInstallDialog;

    public static TextView messageTipTv;

    private PopupWindow mRecoverUserImageWindow;
    private PopupWindow mPickPhotoWindow;
    private List<String> mUserList;
    private String userIcon;
    private boolean newImg;
    /**
     * Set on the first reconnect that rebuilds the OSS service, so later network changes in this
     * activity do not start another rebuild.
     */
    private boolean isReInitOssing = false;
    /**
     * Tab selector from the "num" extra: 1 picks the user tab, 2 the talk tab, anything else home.
     */
    private int num;
    //是否显示招聘圈
    private boolean isShowCircleTab;


    /**
     * The user-tab badge shows while either flag is true; the first follows "has_new_version"
     * events, the second follows delivery red-dot results.
     */
    private boolean isAppUpgradeRedDot = false;
    private boolean isResumeRedDot = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the OSS clients early, because uploadFile and network() depend on
        // HfwApp.ossService.
        HfwApp.initOssData_post();
        HfwApp.initOssData();
        HfwApp.initOssData_fdd();
        HfwApp.initOssData_data();
        MPaasSwitchActionUtils.mainTabCircle(MainActivity.this);
        MPaasSwitchUtils.getJobDetailNavSwitch();
        // Crop output always goes to the same cache file, so each crop overwrites the previous
        // result.
        mDestinationUri = Uri.fromFile(new File(mContext.getCacheDir(), "cropImage.jpeg"));
        mTempPhotoPath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/photo.jpeg";
        instance = this;
        // mViewModel is assigned in initView, which has to have run before these calls or they
        // fail on a null view model.
        mViewModel.getUnreadMsgCount();
        setStatusBar();
        mViewModel.syncData();
        // Sends whether notifications are enabled along with the device binding request.
        NotificationManagerCompat manager = NotificationManagerCompat.from(MainActivity.this);
        boolean isEnable = manager.areNotificationsEnabled();
        Log.e(TAG, "isEnable=" + isEnable);
        mViewModel.addUserDeviceBinding(isEnable);
        // Lets NetworkManager call the @NetWork-annotated network method on connectivity changes;
        // onDestroy unregisters it.
        NetworkManager.getInstance().registerObserver(this);

        talkButton = findViewById(R.id.talk_btn);
        // isShowCircleTab is set in initView; if that has not run, the flag is still false and the
        // talk button is hidden.
        if (isShowCircleTab) {
            talkButton.setVisibility(View.VISIBLE);
        } else {
            talkButton.setVisibility(View.GONE);
        }
        String[] deviceInfo = getTestDeviceInfo(MainActivity.this);
        Log.e(TAG, "id=" + deviceInfo[0]);
        Log.e(TAG, "mac=" + deviceInfo[1]);

        // checkPermission either starts location or syncs user data without a city; the later
        // calls do not depend on which happened.
        checkPermission();
        initMPaasUpgrade();
        initMPaasH5();
        initNetStatus();
        initEvent();
    }

    /**
     * Registers NetStatusBroadcastReceiver for the system connectivity-change broadcast on this
     * activity's context.
     */
    private void initNetStatus() {
        NetStatusBroadcastReceiver NetReceiver = new NetStatusBroadcastReceiver();
        IntentFilter NetFilter = new IntentFilter();
        NetFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(NetReceiver, NetFilter);
    }

    /**
     * Asks the Nebula container to update all its H5 apps; the result callback only posts to the
     * UI thread.
     */
    private void initMPaasH5() {
        MPNebula.updateAllApp(new MpaasNebulaUpdateCallback() {
                                  @Override
                                  public void onResult(boolean bool, boolean bool2) {
                                      super.onResult(bool, bool2);
                                      MainActivity.this.runOnUiThread(new Runnable() {
                                          @Override
                                          public void run() {
                                          }
                                      });
                                  }
                              }

        );
    }

    /**
     * Creates both upgrade progress dialogs; showCheckUpgradeProgressDialog and
     * cancelCheckUpgradeProgressDialog use them without a null check, so this must run first.
     */
    private void initMPaasUpgrade() {

        // 设置回调
        this.mMPUpgrade.setUpgradeCallback(new UpgradeCallBack(MainActivity.this));
        // 1.正在检查版本进度条
        mCheckUpgradeProgressDialog = new ProgressDialog(this);
        mCheckUpgradeProgressDialog.setMessage(getString(R.string.checking_version_update));
        mCheckUpgradeProgressDialog.setCanceledOnTouchOutside(false);
        // 2.下载安装包的进度条
        mDownloadProgressDialog = new ProgressDialog(this);
        mDownloadProgressDialog.setMessage(getString(R.string.downloading));
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A 0–100 range, matching the "n/100" text that the progress methods write into the
        // upgrade dialog.
        mDownloadProgressDialog.setMax(100);
        mDownloadProgressDialog.setIndeterminate(false);
        mDownloadProgressDialog.setCancelable(false);

        // Registers the force-exit callback before any check runs, so a forced upgrade found by
        // the check cannot close the app.
        this.fixHuawei10();

        //开启检测周期
        this.mMPUpgrade.setIntervalTime(60 * 1000L);
        // Version checks use the one-minute interval set above (60 * 1000 ms); the server version
        // comes back in getAppVersionSuccess.
        mViewModel.checkAppVersion();
        // Rewrites the upgrade dialog's tip when connectivity changes: status 1 shows the Wi-Fi
        // tip, -1 the no-network text, any other value leaves it as is; ignored while no upgrade
        // dialog exists.
        EventBusUtil.getMessage("net_status_change", (data) -> {
            if (data != null) {
                int status = (int) data;
                if (codeUpdateDialog != null) {
                    if (status == 1) {
                        codeUpdateDialog.tvUpgradeWarmTips.setText(getString(R.string.warm_tips_wifi_environment));
                    } else if (status == -1) {
                        codeUpdateDialog.tvUpgradeWarmTips.setText(getString(R.string.no_net));

                    }
                }
            }
        }, this);
        // Stores the upgrade flag and recomputes the badge with the same OR rule as
        // getDeliveryRedDotSuccess, so either source alone keeps the badge visible.
        EventBusUtil.getMessage("has_new_version", (data) -> {
            if (data != null) {
                isAppUpgradeRedDot = (boolean) data;
                if (isAppUpgradeRedDot || isResumeRedDot) {
                    mBinding.userTipTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.userTipTv.setVisibility(View.GONE);

                }
            }
        }, this);
    }

    /**
     * Returns a two-slot array of device id and MAC; when context is null or a lookup throws, the
     * remaining slots stay null and the logs print "null".
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    @Override
    public void setStatusBar() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the badge picks up deliveries changed on
        // other screens.
        MPaasSwitchUtils.initMpaas();
        mViewModel.getAppDeliveryRedDot();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the network observer, local receiver and login callback registered earlier, then
        // clears the static instance so callers no longer reach this finished activity.
        NetworkManager.getInstance().unRegisterObserver(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        InterfaceManage.getInstance().removeLogInCallback(logInCallback);
        instance = null;
        if (null != mLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient.onDestroy();
        }
        // Posts "modify_head_refresh" with null on teardown, whereas a finished upload posts the
        // uploaded object key.
        EventBusUtil.post("modify_head_refresh", null);
    }

    @NetWork(netType = NetType.AUTO)
    public void network(NetType netType) {

        // WIFI has no break and falls through to the cellular cases, so any connected type
        // rebuilds a missing OSS service, at most once per activity because of isReInitOssing.
        switch (netType) {
            case WIFI:
                Log.e("NETWORK", "wifi");
            case CMNET:
            case CMWAP:
                Log.e("NETWORK", "4G");
                if (HfwApp.ossService == null && !isReInitOssing) {
                    isReInitOssing = true;
                    HfwApp.initOssData();
                }
                break;
            case NONE:
                Log.e("NETWORK", "无网络");
                break;
            default:
                break;
        }
    }

    private void checkPermission() {
        //定位权限申请完成才能初始化定位
        if (ActivityCompat.checkSelfPermission(MainActivity.this, BaseVMActivity.permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            initLocation();
        } else {
            mViewModel.syncUserData("");
        }
    }


    /**
     * 再按一次退出程序
     */
    @Override
    public void onBackPressed() {
        // With a forced update pending, back returns to LoginActivity and finishes this screen;
        // otherwise two presses within 2000 ms exit. Example: a press at 10,000 ms shows the toast
        // and stores that time; a press at 11,500 ms is 1,500 ms later and exits; a press at
        // 12,500 ms instead starts a new pair.
        if (versionResult != null && versionResult.data != null) {
            if (versionResult.data.isForceUpdate()) {
                // Resets the first-login preference before going back to the login screen.
                sharePrefrence.isFirstLogin(false);
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                if (System.currentTimeMillis() - mBackPressedTime > 2000) {
                    mBackPressedTime = System.currentTimeMillis();
                    ToastUtil.toasts(getString(R.string.press_again_exit_app));
                } else {
                    super.onBackPressed();
                }
            }
        } else {
            if (System.currentTimeMillis() - mBackPressedTime > 2000) {
                mBackPressedTime = System.currentTimeMillis();
                ToastUtil.toasts(getString(R.string.press_again_exit_app));
            } else {
                super.onBackPressed();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        // Makes the title bar transparent only on screens without a notch.
        if (!HasNotchInScreenUtil.hasNotchInScreen(this)) {
            setTitleTransparent("1");
        }
        return R.layout.main_activity;
    }

    @Override
    protected void initView() {
        // Read before any tab is built, because initButton, the pager adapter and the presenter
        // all take this flag.
        isShowCircleTab = MPaasSwitchActionUtils.mainTabCircle(MainActivity.this);
        // The view model is created here and bound to the activity lifecycle; later calls in
        // onCreate and onResume use this instance.
        mViewModel = new MainViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mViewModel.getAppDeliveryRedDot();

        regist();
        // A "logout" event carrying 1 prepares one-key login; the data is cast to int, so it must
        // be a non-null Integer.
        EventBusUtil.getMessage("logout", (data) -> {
            if ((int) data == 1) {
                OneKeyLoginUtils.getInstance(MainActivity.this);
            }
        }, this);
        if (sharePrefrence == null) {
            sharePrefrence = new SharePrefrence();
        }
        // Extra "num": 1 opens page 3 and the user button, 2 opens page 1 and the talk button, a
        // missing extra or any other value opens page 0.
        num = getIntent().getIntExtra("num", 0);
        List<Fragment> fragmentList = new ArrayList<>();
        messageTipTv = findViewById(R.id.message_tip_tv);
        if (num == 1) {
            initButton(3);
        } else if (num == 2) {
            initButton(1);
        } else {
            initButton(0);
        }
        // The fragment list holds only null placeholders, one per tab: four with the circle tab,
        // three without. The offscreen limit equals the tab count, so every page stays alive once
        // created.
        if (isShowCircleTab) {
            mBinding.mainTab.setWeightSum(4.0f);
            mBinding.llRedCircle.setWeightSum(4.0f);
            mBinding.view2.setVisibility(View.VISIBLE);
            fragmentList.add(null);
            fragmentList.add(null);
            fragmentList.add(null);
            fragmentList.add(null);
            mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, true, "2", this, isShowCircleTab);
            mBinding.showsVp.setAdapter(mAdapter);
            mBinding.showsVp.setOffscreenPageLimit(4);
        } else {
            mBinding.mainTab.setWeightSum(3.0f);
            mBinding.llRedCircle.setWeightSum(3.0f);
            mBinding.view2.setVisibility(View.GONE);
            fragmentList.add(null);
            fragmentList.add(null);
            fragmentList.add(null);
            mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, true, "2", this, isShowCircleTab);
            mBinding.showsVp.setAdapter(mAdapter);
            mBinding.showsVp.setOffscreenPageLimit(3);
        }
        mBinding.showsVp.setNoScroll(true);
        if (num == 1) {
            mBinding.showsVp.setCurrentItem(3);
            // performClick runs the same listener as a real tap, so the checked button follows the
            // page chosen above.
            mBinding.userBtn.performClick();
        } else if (num == 2) {
            mBinding.showsVp.setCurrentItem(1);
            mBinding.talkBtn.performClick();
        } else {
            mBinding.showsVp.setCurrentItem(0);
        }
        localVersionName = VirtualkeyboardHeight.getLocalVersionName(MainActivity.this);
        // Adds the current version name to the stored "version" list only when it is not already
        // there.
        if (!sharePrefrence.getDataList("version").contains(localVersionName)) {
            mList.add(localVersionName);
            sharePrefrence.setDataList("version", mList);
            Log.e(TAG, sharePrefrence.getDataList("version").toString());
        }
        mPerCallBackListener = null;

        mViewModel.saveUserUpdateAppVersion(this);
        // The delivery red dot is fetched again after every login; onDestroy removes this
        // callback.
        logInCallback = context -> mViewModel.getAppDeliveryRedDot();
        InterfaceManage.getInstance().setLogInCallback(logInCallback);
        // Any non-null "send_resume" event also fetches the red dot again.
        EventBusUtil.getMessage("send_resume", (data) -> {
            if (data != null) {
                mViewModel.getAppDeliveryRedDot();
            }
        }, this);
    }


    /**
     * Colours button num blue and the others gray, and sizes each top drawable to 27 dp square (81
     * px at density 3). Each button needs a top drawable in the layout, because index 1 of
     * getCompoundDrawables is the top one and is used without a null check.
     */
    private void initButton(int num) {
        if (isShowCircleTab) {
            rbs = new RadioButton[4];
            rbs[0] = mBinding.homeBtn;
            rbs[1] = mBinding.talkBtn;
            rbs[2] = mBinding.msgBtn;
            rbs[3] = mBinding.userBtn;
        } else {
            rbs = new RadioButton[3];
            rbs[0] = mBinding.homeBtn;
            rbs[1] = mBinding.msgBtn;
            rbs[2] = mBinding.userBtn;
        }
        for (int i = 0; i < rbs.length; i++) {
            Drawable[] compoundDrawables = rbs[i].getCompoundDrawables();
            Rect r = new Rect(0, 0, DensityUtil.dip2px(this, 27),
                    DensityUtil.dip2px(this, 27));
            compoundDrawables[1].setBounds(r);
            if (i == num) {
                rbs[i].setTextColor(getResources().getColor(R.color.home_blue));
            } else {
                rbs[i].setTextColor(getResources().getColor(R.color.home_gray));
            }
            rbs[i].setCompoundDrawables(null, compoundDrawables[1], null, null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. The same num rule as initView
        // applies, by clicking: 1 user, 2 talk, anything else home; an intent with no extras also
        // goes home.
        setIntent(intent);
        if (intent != null) {
            if (intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                if (null != bundle) {
                    num = bundle.getInt("num", 0);
                    if (num == 1) {
                        mBinding.userBtn.performClick();
                    } else if (num == 2) {
                        mBinding.talkBtn.performClick();
                    } else {
                        mBinding.homeBtn.performClick();
                    }
                }
            } else {
                mBinding.homeBtn.performClick();
            }
        }
    }


    @Override
    protected void initEventHandler() {
        mBinding.setPresenter(new MainPresenter<>(this, isShowCircleTab));
        mBinding.showsVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages 1 to 3 get dark status-bar icons; page 0 clears that flag.
                boolean isLight = (1 == position || 2 == position || 3 == position);
                setAndroidNativeLightStatusBar(isLight);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Only clears the permission callback; this screen loads no data here.
        mPerCallBackListener = null;
    }

    @Override
    public void getMyUnreadMessage(int count) {
        // Hides the badge for zero or negative counts and caps it at "99+": 150 shows "99+", 7
        // shows "7".
        if (count <= 0) {
            mBinding.messageTipTv.setVisibility(View.GONE);
        } else {
            mBinding.messageTipTv.setVisibility(View.VISIBLE);
            if (count > 99) {
                mBinding.messageTipTv.setText("99+");
            } else {
                mBinding.messageTipTv.setText(count + "");
            }
        }
    }

    @Override
    public void getCodeSuccess(ActionResult data) {
    }

    //获取my 页面气泡数量
    @Override
    public void getDeliveryRedDotSuccess(DeliveryRedDotResult data) {
        // Dismisses the loading indicator if one is showing.
        if (hud != null)
            hud.dismiss();
        if (data != null && data.getData() != null) {
            // The resume flag is true when any of the four counters is non-zero, e.g. 0, 0, 1, 0
            // gives true. A null result or null data leaves both flags and the badge unchanged.
            if (data.getData().getYbm() == 0 &&
                    data.getData().getDms() == 0 &&
                    data.getData().getDrz() == 0 &&
                    data.getData().getBhs() == 0) {
                isResumeRedDot = (false);
            } else {
                isResumeRedDot = (true);
            }
            if (isAppUpgradeRedDot || isResumeRedDot) {
                mBinding.userTipTv.setVisibility(View.VISIBLE);
            } else {
                mBinding.userTipTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getAppVersionSuccess(String versionStr) {

        // If either version string is null, nothing happens at all.
        String localVersion = AppVersionUtil.getAppVersionName(MainActivity.this);
        if (versionStr == null || localVersion == null) {

        } else if (AppVersionUtil.compareVersion(localVersion, versionStr) < 0) {
            // A negative compare result is treated as the local version being behind, which starts
            // the mPaaS check; otherwise the stored "has_new_version" flag is cleared.
            mMPUpgrade.checkNewVersion(this);
        } else {
            SharePrefrence prefrence = new SharePrefrence();
            prefrence.saveBoolean("has_new_version", false);
        }
    }


    @Override
    public void getFailFunctionStatus(Throwable throwable) {

    }

    @Override
    public void loadFailure(Throwable throwable) {

    }

    /**
     * true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark status-bar icons; both branches
     * keep the fullscreen layout flag.
     */
    protected void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = this.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 广播接收者
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each matching local broadcast shows the install prompt and stores "isInstall" as
            // true.
            showDialog(getString(R.string.is_install));
            sharePrefrence.saveBoolean("isInstall", true);
        }
    }

    private void regist() {
        // Only intents with this action and the default category sent through
        // LocalBroadcastManager match; system-wide broadcasts do not reach it.
        IntentFilter intentFilter = new IntentFilter("com.example.android.threadsample.BROADCAST");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    public void showDialog(String message) {
        HfwDialog dialog = new HfwDialog(MainActivity.this);
        dialog.setCanceledOnTouchOutside(false);
        // The cancel button is set only when versionResult exists; otherwise the dialog keeps its
        // default.
        if (versionResult != null) {
            if (versionResult.data.isForceUpdate()) {
                dialog.showCancelButton(false);
            } else {
                dialog.showCancelButton(true);
            }
        }
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // The first back press (repeat count 0) is consumed: a forced update dismisses and
            // opens the home screen without finishing this activity, any other case just
            // dismisses. Repeats and other keys are not handled.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (versionResult != null && versionResult.data.isForceUpdate()) {
                    dialog1.dismiss();
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    dialog1.dismiss();
                }

                return true;
            }
            return false;
        });
        dialog.setMessage(message)
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.ensure))
                .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        // Clears every stored preference before the installer is launched.
                        sharePrefrence.clear();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri fileUri;
                        // The installer opens hfwDownload.apk in the public Downloads folder, so
                        // the file must already be there.
                        File path = new File(
                                Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS, "hfwDownload.apk");
                        if (android.os.Build.VERSION.SDK_INT >= 24) {
                            fileUri = FileProvider.getUriForFile(MainActivity.this, "com.sj56.hfw.fileProvider", path);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Log.e("upgrade", fileUri.getPath());
                        } else {
                            fileUri = Uri.fromFile(path);
                        }
                        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * Error code 0 means success. A non-empty city syncs user data, posts "reset_location" with
     * code 1 and the city, then stops updates. An empty city syncs with "" and leaves location
     * running; any error syncs with "" and stops.
     */
    public AMapLocationListener mLocationListener = aMapLocation -> {

        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                // 获取当前城市
                Log.e(TAG, "定位成功--");
                String city = aMapLocation.getCity();
                if (!TextUtils.isEmpty(city)) {
                    mViewModel.syncUserData(city);
                    ResetLocationBean resetLocationBean = new ResetLocationBean();
                    resetLocationBean.setCode(1);
                    resetLocationBean.setCity(city);
                    EventBusUtil.post("reset_location", resetLocationBean);
                    this.mLocationClient.stopLocation();
                } else {
                    mViewModel.syncUserData("");
                }
            } else {
                mViewModel.syncUserData("");
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                this.mLocationClient.stopLocation();
            }
        }
    };

    //初始化AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    public AMapLocationClient mLocationClient = null;


    private void initLocation() {
        // The privacy consent flags are set before the client is constructed, as the location SDK
        // expects.
        AMapLocationClient.updatePrivacyShow(mContext, true, true);
        AMapLocationClient.updatePrivacyAgree(mContext, true);

        //初始化定位
        try {
            mLocationClient = new AMapLocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        // A first option with only the sign-in purpose is applied and location restarted; the full
        // option below then replaces it and location starts again.
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
        locationClientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(locationClientOption);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }


        // High accuracy, newest single fix, and an address lookup, which supplies the city the
        // listener reads.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    /**
     * Shared by initMPaasUpgrade, getAppVersionSuccess and the upgrade dialogs.
     */
    public MPUpgrade mMPUpgrade = new MPUpgrade();
    /**
     * Set by showDownloadDialog so progress and error updates know whether to offer cancel.
     */
    private boolean mIsForceUpgrade;

    /**
     * needForceExit returns false, so the upgrade library never closes the app on a forced upgrade
     * and doForceExit is never needed.
     */
    private void fixHuawei10() {
        // 不强制退出应用
        mMPUpgrade.setForceExitCallback(new UpgradeForceExitCallback() {
            @Override
            public boolean needForceExit(boolean b, MicroApplicationContext microApplicationContext) {
                return false;
            }

            @Override
            public void doForceExit(boolean b, MicroApplicationContext microApplicationContext) {

            }
        });
    }


    private ProgressDialog mCheckUpgradeProgressDialog;
    private ProgressDialog mDownloadProgressDialog;

    public void showCheckUpgradeProgressDialog() {
        mCheckUpgradeProgressDialog.show();
    }

    public void cancelCheckUpgradeProgressDialog() {
        mCheckUpgradeProgressDialog.cancel();
    }


    /**
     * Maps resultStatus: 202 single, 204 multiple, 203 and 206 forced, any other value unknown
     * with the code appended. Only the forced cases make the dialog uncancellable.
     */
    public void showDownloadDialog(ClientUpgradeRes res) {
        String message = getString(R.string.upgrade);
        boolean isForce = false;
        switch (res.resultStatus) {
            case 202:
                message = getString(R.string.single_upgrade);
                break;
            case 203:
            case 206:
                message = getString(R.string.force_upgrade);
                isForce = true;
                break;
            case 204:
                message = getString(R.string.multi_upgrade);
                break;
            default:
                message = getString(R.string.unknown_upgrade_state) + res.resultStatus;
                break;
        }
        mIsForceUpgrade = isForce;
        if (isForce) {
            showUpgradeDialog(res, true);
        } else {
            showUpgradeDialog(res, false);
        }
    }

    /**
     * Shows the version as "V" plus newestVersion, e.g. 2.5.0 becomes "V2.5.0". Confirm asks for
     * permissions[1] and then permissions[4]; the download starts only when both are granted, and
     * a refusal ends the chain with the dialog still open.
     */
    public void showUpgradeDialog(ClientUpgradeRes clientUpgradeRes, boolean isForce) {
        codeUpdateDialog = new CodeUpdateDialog(this);
        codeUpdateDialog.setCanceledOnTouchOutside(false);
        codeUpdateDialog.setMessage(clientUpgradeRes.guideMemo)
                .setCancelText(getString(R.string.not_yet))
                .setCode("V" + clientUpgradeRes.newestVersion)
                .showCancelButton(false)
                .setOnButtonClickListener(new CodeUpdateDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        codeUpdateDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        checkPermissions(permissions[1], isGranted -> {
                            if (isGranted) {
                                checkPermissions(permissions[4], isGrantedStorage -> {
                                    if (isGrantedStorage) {
                                        mMPUpgrade.update(clientUpgradeRes, new DownloadCallback(MainActivity.this, false));
                                    }
                                });
                            }
                        });
                    }
                });
        if (isForce) {
            // Network state 1 selects the Wi-Fi tip and free-data install label; any other state
            // selects the mobile-data texts.
            if (NetUtil.getNetworkState(this) == 1) {
                codeUpdateDialog.setUpgradeWarmTips(getString(R.string.warm_tips_wifi_environment));
                codeUpdateDialog.setConfirmText(getString(R.string.free_flow_install_now));
            } else {
                codeUpdateDialog.setUpgradeWarmTips(getString(R.string.warm_tips_not_wifi_environment));
                codeUpdateDialog.setConfirmText(getString(R.string.now_update));
            }

            // Forced upgrades cannot be cancelled and show no cancel button.
            codeUpdateDialog.setCancelable(false);
            codeUpdateDialog.showCancelButton(false);
            codeUpdateDialog.show();

            // The first back press opens the home screen; returning false leaves the key
            // unconsumed, but the dialog is not cancelable and stays open.
            codeUpdateDialog.setOnKeyListener((dialog12, i, keyEvent) -> {
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                return false;
            });

        } else {

            if (NetUtil.getNetworkState(this) == 1) {
                codeUpdateDialog.setUpgradeWarmTips(getString(R.string.warm_tips_wifi_environment));
                codeUpdateDialog.setConfirmText(getString(R.string.free_flow_install_now));
            } else {
                codeUpdateDialog.setUpgradeWarmTips(getString(R.string.warm_tips_not_wifi_environment));
                codeUpdateDialog.setConfirmText(getString(R.string.now_update));
            }

            codeUpdateDialog.showCancelButton(true);
            codeUpdateDialog.setCancelText(getString(R.string.not_yet_update));
            codeUpdateDialog.show();
        }

    }
    //region 开始更新
    public void showDownloadProgressDialog() {
        // Switches the dialog to progress mode: bar and "0/100" visible, both buttons hidden. Does
        // nothing when no dialog exists.
        if (codeUpdateDialog != null) {
            codeUpdateDialog.pbUpgrade.setVisibility(View.VISIBLE);
            codeUpdateDialog.pbUpgrade.setProgress(0);
            codeUpdateDialog.tvUpgradeSize.setVisibility(View.VISIBLE);
            codeUpdateDialog.tvUpgradeSize.setText("0/100");
            codeUpdateDialog.tvUpgradeCancel.setVisibility(View.GONE);
            codeUpdateDialog.tvUpgradeEnsure.setVisibility(View.GONE);
        }
    }

    //更新进度
    public void downLoadUpdate(int progress) {
        // Shows progress as "n/100", e.g. 42 gives "42/100"; the value goes straight to the bar.
        // Cancel appears only for optional upgrades and confirm stays hidden while downloading.
        if (codeUpdateDialog != null) {
            codeUpdateDialog.pbUpgrade.setProgress(progress);
            codeUpdateDialog.tvUpgradeSize.setVisibility(View.VISIBLE);
            codeUpdateDialog.tvUpgradeSize.setText(progress + "/100");
            if (mIsForceUpgrade) {
                codeUpdateDialog.tvUpgradeCancel.setVisibility(View.GONE);
            } else {
                codeUpdateDialog.tvUpgradeCancel.setVisibility(View.VISIBLE);
            }
            codeUpdateDialog.tvUpgradeEnsure.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the bar to 0 but leaves the size text and buttons as they were.
     */
    public void downLoadPause() {
        if (codeUpdateDialog != null) {
            codeUpdateDialog.pbUpgrade.setVisibility(View.VISIBLE);
            codeUpdateDialog.pbUpgrade.setProgress(0);
            codeUpdateDialog.tvUpgradeSize.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    public void downLoadError() {
        // Resets to "0/100" and shows the confirm button again so the user can retry; cancel shows
        // again only for optional upgrades.
        if (codeUpdateDialog != null) {
            codeUpdateDialog.pbUpgrade.setVisibility(View.VISIBLE);
            codeUpdateDialog.pbUpgrade.setProgress(0);
            codeUpdateDialog.tvUpgradeSize.setVisibility(View.VISIBLE);
            codeUpdateDialog.tvUpgradeSize.setText("0/100");
            if (mIsForceUpgrade) {
                codeUpdateDialog.tvUpgradeCancel.setVisibility(View.GONE);
            } else {
                codeUpdateDialog.tvUpgradeCancel.setVisibility(View.VISIBLE);
            }
            codeUpdateDialog.tvUpgradeEnsure.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Has no null check, so it may be called only after showUpgradeDialog has created the dialog.
     */
    public void downLoadFinish(String apkPath) {
        codeUpdateDialog.tvUpgradeEnsure.setVisibility(View.VISIBLE);
        codeUpdateDialog.tvUpgradeEnsure.setText("立即安装");
    }

    /**
     * Confirm installs from apkPath. For forced upgrades the dialog cannot be cancelled, has no
     * cancel button, and a first back press opens the home screen without consuming the key.
     */
    public void showInStallApkDialog(String apkPath, boolean isForceUpgrade) {
        InstallApkDialog installApkDialog = new InstallApkDialog(this);
        installApkDialog.setCancelable(true);
        installApkDialog.setOnButtonClickListener(new InstallApkDialog.OnButtonClick() {
            @Override
            public void onCancel() {
                installApkDialog.dismiss();

            }

            @Override
            public void onConfirm() {
                UpdateUtils.installApk(apkPath);
            }
        });
        if (isForceUpgrade) {
            installApkDialog.setCancelable(false);
            installApkDialog.showCancelButton(false);
            installApkDialog.setOnKeyListener((dialog12, i, keyEvent) -> {
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                return false;
            });
        } else {
            installApkDialog.showCancelButton(true);

        }
        installApkDialog.show();
    }


    private void initEvent() {
        // 1 opens the camera, 2 opens the gallery picker with code 11; other values and null data
        // are ignored.
        EventBusUtil.getMessage("take_photo_modify_head", (data) -> {
            if (data != null) {
                int num = (int) data;
                if (num == 1) {
                    takePhoto();
                } else if (num == 2) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_PIC_KITKAT);
                }
            }
        }, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "requestcode--main==" + requestCode);
        // Results that are not RESULT_OK return here, before the switch, so none of them reaches
        // handleResult or super.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_PIC_KITKAT:
            case REQUEST_CODE_SELECT_PIC:
                handleResult(requestCode, data);
                break;
            case REQUEST_CODE_TAKE_PHOTO:
                handleResult(requestCode, data);
                break;
            // 裁剪完成
            case 69:
                handleResult(requestCode, data);
                break;
            // 裁剪出错
            case 96:
                handleResult(requestCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 返回值处理
     */
    public void handleResult(int requestCode, Intent data) {
        // Gallery results crop data.getData(); any exception, such as null data, is logged and
        // nothing else happens.
        switch (requestCode) {
            case REQUEST_CODE_SELECT_PIC_KITKAT:
            case REQUEST_CODE_SELECT_PIC:
                try {
                    startCropActivity(data.getData());//data.getData()是相册图片的uri
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_TAKE_PHOTO:
                // Camera results crop from mCameraUri on Q and above, otherwise from
                // mCameraImagePath; takePhoto sets both before launching.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startCropActivity(mCameraUri);
                } else {
                    startCropActivity(Uri.fromFile(new File(mCameraImagePath)));
                }
                break;
            // 裁剪完成
            case 69:
                handleCropResult(data);
                break;
            // 裁剪出错
            case 96:
                handleCropError(data);
                break;
        }
    }

    /**
     * 拍照,
     */
    private void takePhoto() {
        // 跳转到手机照相界面
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机
        if (takePhotoIntent.resolveActivity(mContext.getPackageManager()) != null) {
            // Q and above inserts a MediaStore row; older versions create a file, exposed from N
            // through a FileProvider whose authority is the package name plus ".fileProvider".
            // mCameraUri is set even when null, and the camera starts only with a non-null URI.
            Uri photoUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                photoUri = this.createImageUri();
            } else {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(mContext,
                                mContext.getApplicationContext().getPackageName() + ".fileProvider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            mCameraUri = photoUri;
            if (photoUri != null) {
                // EXTRA_OUTPUT makes the camera write the full image to this URI, so handleResult
                // ignores the returned intent for photos.
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePhotoIntent, REQUEST_CODE_TAKE_PHOTO);
            }
        }
    }

    /**
     * Inserts an empty image row, in the external collection when shared storage is mounted,
     * otherwise in the internal one; the camera writes to the returned URI.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {//有存储的SDCard
            return mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return mContext.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * Names the file with the "yyyyMMdd_HHmmss" pattern and no extension in the app's pictures
     * directory, returning null when that storage is not mounted. Two shots in the same second get
     * the same name.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * 432:432 is a 1:1 square, capped at 432 by 432 px; CropActivity runs the crop and writes to
     * mDestinationUri, and the result returns through onActivityResult.
     */
    public void startCropActivity(Uri fromFile) {
        UCrop uCrop = UCrop.of(fromFile, mDestinationUri)
                .withAspectRatio(432, 432)
                .withMaxResultSize(432, 432);
        uCrop.withTargetActivity(CropActivity.class).start(MainActivity.this);
    }

    /**
     * The output URI's encoded path is decoded, e.g. "%20" becomes a space, and stored in
     * image_path before uploading. A null output only shows a toast.
     */
    public void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        Log.e("image", "resultUri==" + resultUri);
        if (resultUri != null) {
            Log.e("image", "bitmap==" + Base64Img.getBitmapFromUri(this, resultUri));
            //上传头像到服务器
            image_path = Uri.decode(resultUri.getEncodedPath());
            Log.e("image", "img==" + image_path);
            uploadFile();
        } else {
            Toast.makeText(mContext, "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes the temp photos before reporting; the crop error's own message is shown when there
     * is one.
     */
    public void handleCropError(Intent result) {
        deleteTempPhotoFile();
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(mContext, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mContext, "无法剪切选择图片,请重试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes the fixed temp path and the camera file, each only when it exists and is a regular
     * file; a null path is skipped.
     */
    public void deleteTempPhotoFile() {
        if (mTempPhotoPath != null) {
            File tempFile = new File(mTempPhotoPath);
            if (tempFile.exists() && tempFile.isFile()) {
                tempFile.delete();
            }
        }
        if (mCameraImagePath != null) {
            File tempFile = new File(mCameraImagePath);
            if (tempFile.exists() && tempFile.isFile()) {
                tempFile.delete();
            }
        }
    }


    /**
     * Uploads only when the OSS service exists, on a new background thread; a failure message is
     * toasted on the UI thread.
     */
    public void uploadFile() {
        //修改用户头像
        if (HfwApp.ossService != null) {
            new Thread(() -> {
                String currentDate = DateUtil.dateFormatToString();
                // Object key is OSS_USER_IMAGE, the current date, "/", then the user id plus
                // "_userImage.png", e.g. user 42 gives ".../42_userImage.png"; a finished upload
                // posts this key with "modify_head_refresh".
                String fileName = OssConstants.OSS_USER_IMAGE + currentDate + "/" + new SharePrefrence().getUserId() + "_userImage.png";
                HfwApp.ossService.uploadHeadImg(MainActivity.this, fileName, image_path, new OssService.UploadListener() {
                    @Override
                    public void uploadFailed(String info) {
                        runOnUiThread(() -> ToastUtil.toasts(info));
                    }

                    @Override
                    public void uploadFinish() {
                        EventBusUtil.post("modify_head_refresh", fileName);
                    }

                    @Override
                    public void uploadFinish(File file) {

                    }
                });
            }).start();

        }
    }

    private String fileName = "";


}
