/*
 * Builds and drives the home screen: a pull-to-refresh job list whose header holds a rounded
 * banner carousel, a paged grid of shortcut icons, job-category tabs, a filter badge and two
 * quick-entry rows. Clicks and lifecycle events call into NewHomeViewModel, which answers through
 * the NewHomeContract.View callbacks such as queryReleaseSuccess, getHomeBannerSuccess and
 * getCityListSuccess. The fields page, loadType, locationCode, filterList and mJobCategory make up
 * every getHotJob request. Most new queries reset page to 1, and onLoadMore increments it;
 * loadType tells the result callbacks whether to finish a refresh or a load-more. The city code
 * comes from device location, the city picker or event-bus messages, matched by name against
 * mAllCityList.
 */
package com.sj56.hfw.presentation.main.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mpaas.mas.adapter.api.MPLogger;
import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.config.H5Constants;
import com.sj56.hfw.config.magic_value.ScanKeyEnum;
import com.sj56.hfw.data.models.auth.UserActionResult;
import com.sj56.hfw.data.models.city.ResetLocationBean;
import com.sj56.hfw.data.models.home.MenuItem;
import com.sj56.hfw.data.models.home.UserProjectName;
import com.sj56.hfw.data.models.home.banner.HomeBannerBean;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchUtils;
import com.sj56.hfw.data.models.home.mpass.MPaasWalletBean;
import com.sj56.hfw.data.models.home.position.bean.CityEntity;
import com.sj56.hfw.data.models.home.position.bean.FilterItemBean;
import com.sj56.hfw.data.models.home.position.bean.JobListBean;
import com.sj56.hfw.data.models.home.position.result.CityListResult;
import com.sj56.hfw.data.models.home.position.result.JobListResult;
import com.sj56.hfw.data.models.user.LogActionParamsBean;
import com.sj56.hfw.databinding.FragmentNewHomeBinding;
import com.sj56.hfw.dialog.ReceiveOfferDialog;
import com.sj56.hfw.myinterface.InterfaceManage;
import com.sj56.hfw.myinterface.LogInCallback;
import com.sj56.hfw.presentation.auth.fddIdentity.FddIdentityActivity;
import com.sj56.hfw.presentation.base.BaseVMFragment;
import com.sj56.hfw.presentation.beginwork.home.WorkBenchActivity;
import com.sj56.hfw.presentation.company_detail.CompanyDetailActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.presentation.main.adapter.JobAdapter;
import com.sj56.hfw.presentation.main.adapter.MainMenuAdapter;
import com.sj56.hfw.presentation.main.adapter.MenuViewPagerAdapter;
import com.sj56.hfw.presentation.main.circle.find.FindCircleActivity;
import com.sj56.hfw.presentation.main.home.city.SelectCityActivity;
import com.sj56.hfw.presentation.main.home.filtrate.FiltrateActivity;
import com.sj56.hfw.presentation.main.home.resume.delivery_record.DeliveryRecordActivity;
import com.sj56.hfw.presentation.search.SearchNewActivity;
import com.sj56.hfw.presentation.wallet.home.WalletHomeActivity;
import com.sj56.hfw.presentation.wallet.home.WalletHomeNewActivity;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.DownloadImageUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.ImageSpUtil;
import com.sj56.hfw.utils.IsEmpty;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.RecyclerViewNoBugLinearLayoutManager;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.SoftKeyBoardListener;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.WXMiniUtil;
import com.sj56.hfw.utils.scan_mpaas.QrCodeScanUtils;
import com.sj56.hfw.vendor.bgabanner.BGABanner;
import com.sj56.hfw.vendor.customrefresh.CustomMoreFooter;
import com.sj56.hfw.vendor.customrefresh.XRecyclerView;
import com.sj56.hfw.widget.MarqueeTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the contract view so the ViewModel can push results back, the XRecyclerView loading
 * listener so pull-to-refresh and load-more land in onRefresh and onLoadMore, and the click
 * listener for the two quick-entry rows.
 */
public class NewHomeFragment extends BaseVMFragment<NewHomeViewModel, FragmentNewHomeBinding>
        implements NewHomeContract.View, XRecyclerView.LoadingListener, View.OnClickListener {

    private KProgressHUD hud;
    private List<String> mStringList = new ArrayList<>();
    private JobAdapter messageAdapter;
    private BGABanner mBanner;
    private String url;
    private ViewPager viewPager;

    /**
     * Read only in onResume, where true selects the full reload with a full-screen loading HUD
     * instead of the lighter reload after the first pause.
     */
    private boolean alreadyClick;
    /**
     * 1-based index of the job page last requested; queryReleaseSuccess compares it with totalPage
     * and uses page 1 to decide between replacing and appending.
     */
    private int page = 1;
    private final int pageSize = 10;
    public ArrayList<String> mImageUrlList;
    private CustomMoreFooter footer;
    /**
     * True while the latest job request came from onLoadMore, so result and failure handlers
     * finish the load-more footer instead of the pull-to-refresh header.
     */
    private boolean loadType;

    /**
     * Backing list handed to JobAdapter and mutated in place; it starts with five empty
     * placeholder beans, which the first page-1 result clears.
     */
    private final List<JobListBean> mList = new ArrayList<>();
    private final static String TAG = "NewHomeFragment";
    /**
     * Set false in onPause, so loadData and onResume re-request jobs only after the fragment has
     * been left once; the first showing relies on initData.
     */
    public boolean isFirstVisible = true;

    /**
     * Static so other screens can read it; set from getProjectNameSuccess, with "sj" as the
     * fallback for an empty response or a failed request.
     */
    public static String projectName;
    private LinearLayout ln_hehuo;
    private LinearLayout ln_zhaopin;
    private MagicIndicator magicIndicator;
    private final List<String> imageViewUrls = new ArrayList<>();
    private SharePrefrence sharePrefrence;
    private boolean isSign = false;
    private int curClickPos = 0;

    String jobStatus;
    private TableLayout tabLayoutContainer;
    private View v_line_noraml;
    private View v_line_youke;
    private String idCard;
    private String noticeBoard = "";
    private boolean noticeEnabled = false;
    private CountDownTimer timer;
    private LogInCallback logInCallback;
    private ArrayList<MenuItem> list = new ArrayList<>();
    public static int unReadCount;
    private boolean isShowDuiba = false;
    private MarqueeTextView mtv_post;
    /**
     * Bundle key under which the search text is passed to SearchNewActivity.
     */
    public static final String str_search_key = "STR_SEARCH_KEY";
    public static final String hot_type = "HOT_TYPE1";
    private String author;
    private String realLocationCity;
    private String type;

    //首页新版的
    LinearLayout llPositionItem;
    Gson gson;
    String locationName = "";
    String locationCode = "";
    List<FilterItemBean> filterList = new ArrayList<>();
    /**
     * Category sent with every job request: -1 for the recommend tab, 1 for the full-time tab and
     * 3 for the hourly tab, as set by their click handlers.
     */
    private int mJobCategory = -1;

    /**
     * Runs once per view creation. The order matters: scroll thresholds are computed before the
     * scroll listener reads them, the ViewModel is attached before any request, and
     * initSkeletonData fills mList before initLFRecycleView builds the adapter over that same
     * list.
     */
    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container) {

        // Clears the "isHomeImgVisible" preference each time the view is built; onRefreshPage
        // clears it as well.
        new SharePrefrence().saveBoolean("isHomeImgVisible", false);

        // Scroll thresholds in pixels from the screen height; on a 2000 px tall screen, show is
        // 860 and hint is 1600. The scroll listener shows the back-to-top button above 860 and,
        // since 860 < 1600, hides it at any distance up to 860.
        showBackUpHeight = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.43);
        hintBackUpHeight = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8);

        mViewModel = new NewHomeViewModel(this.bindToLifecycle());
        mViewModel.attach(this);
        mBinding.setVm(mViewModel);

        // Requested first so getCityListSuccess can fill mAllCityList before a located or reset
        // city name is looked up; if the name arrives while the list is still empty,
        // getLocationCityCode finds no match and locationCode stays unchanged.
        mViewModel.getAllCity();

        gson = new Gson();
        if (sharePrefrence == null) {
            sharePrefrence = new SharePrefrence();
        }
        // Hands the fresh, empty filterList to FiltrateActivity; the filtrate_num handler later
        // reads the chosen filters back through FiltrateActivity.getList().
        FiltrateActivity.saveList(filterList);

        mImageUrlList = new ArrayList<>();

        setLazyLoad(true);

        //初始化骨架数据
        initSkeletonData();
        initData();

        // Throughout this class a network state of -1 means offline, and the job list is swapped
        // for the no-network panel.
        if (-1 == NetUtil.getNetWorkState(getContext())) {
            mBinding.rlNoNet.setVisibility(View.VISIBLE);
            mBinding.rvContent.setVisibility(View.GONE);
        }
        //重新加载
        mBinding.reloadingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (-1 == NetUtil.getNetWorkState(getContext())) {
                    ToastUtil.toasts(getString(R.string.net_not_connect));
                } else {
                    mBinding.rlNoNet.setVisibility(View.GONE);
                    mBinding.rvContent.setVisibility(View.VISIBLE);
                    //获取用户项目名称
                    if (sharePrefrence.getUserId() != null) {
                        mViewModel.getUserProjectName(sharePrefrence.getUserId());
                    }
                    mViewModel.getHotJob(page, pageSize, locationCode, filterList, mJobCategory);
                    mViewModel.getUserInfo(2);
                    //广告栏
                    mViewModel.getBannerImagesConfig();
                }
            }
        });
        //输入监听
        mBinding.homeTvEdit.setOnEditorActionListener((v, action_id, event) -> {
            if (action_id == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(mBinding.homeTvEdit.getText().toString())) {
                    InputMethodManager manager = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null && manager.isActive()) {
                        manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    Intent intent = new Intent(mContext, SearchNewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(str_search_key, mBinding.homeTvEdit.getText().toString());
                    bundle.putString("locationCode", locationCode);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    mBinding.homeTvEdit.setText("");
                    mBinding.homeTvEdit.clearFocus();
                    return true;
                } else {
                    InputMethodManager manager = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null && manager.isActive()) {
                        manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    ToastUtil.text(mContext, getString(R.string.please_input_company_name));
                }
            }
            return false;
        });
        // When the soft keyboard closes, focus is taken off the search field so the cursor does
        // not stay in it.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                mBinding.homeTvEdit.clearFocus();
            }
        });
        //设置刷新和组件
        initLFRecycleView();
        // The title bar starts fully transparent and becomes opaque as the list scrolls, driven by
        // the scroll listener below.
        setWhiteBackgroundAlpha(0);
        if (Build.VERSION.SDK_INT >= 23) {
            mBinding.rvContent.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            });
        }

        // mDistance is a running sum of scroll deltas, not a position, so it is zeroed together
        // with the jump to the top to keep the alpha and button thresholds in step.
        mBinding.ivBackUp.setOnClickListener(view -> {
            mDistance = 0;
            mBinding.rvContent.scrollToPosition(0);
        });

        mBinding.ivStick.setOnClickListener(view -> {
            mDistance = 0;
            mBinding.rvContent.scrollToPosition(0);
        });


        // Throttled by isNotFastClick. The scanner opens only once the permission in
        // permissions[2] is granted; on denial a tips dialog appears whose two buttons both just
        // dismiss it.
        mBinding.ivScan.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                checkPermissions(permissions[2], result -> {
                    if (result) {
                        QrCodeScanUtils.getInstance().toScan(getActivity(), ScanKeyEnum.SCAN_CODE_HOME);
                    } else {
                        DialogUtils.showDialog(getContext(), R.layout.dialog_no_camera_tips, dialogView -> {
                            View tvCancel = dialogView.findViewById(R.id.tv_cancel);
                            tvCancel.setOnClickListener(view1 -> DialogUtils.dismissDialog());

                            View tvEnsure = dialogView.findViewById(R.id.tv_ensure);
                            tvEnsure.setOnClickListener(view1 -> DialogUtils.dismissDialog());
                        });
                    }
                });
            }
        });


        mBinding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds this frame's vertical delta to the running distance; alpha is distance over
                // maxDistance, so 127 px gives about 0.5 and anything past 255 px is clamped to 1
                // by setWhiteBackgroundAlpha.
                mDistance += dy;
                float baseAlpha = mDistance * 1.0f / maxDistance;

                // Above showBackUpHeight the back-to-top button replaces the scan button; at or
                // below it the scan button returns.
                if (mDistance > showBackUpHeight) {
                    //显示返回顶部
                    mBinding.ivStick.setVisibility(View.VISIBLE);
                    mBinding.ivScan.setVisibility(View.GONE);
                } else if (mDistance < hintBackUpHeight) {
                    //隐藏返回顶部
                    mBinding.ivStick.setVisibility(View.GONE);
                    mBinding.ivScan.setVisibility(View.VISIBLE);
                }
                setWhiteBackgroundAlpha(baseAlpha);
            }
        });

        //登录之后的回调
        logInCallback = context -> {
            onRefreshPage(context);
            //上报mpaas登录用户
            MPLogger.reportUserLogin(new SharePrefrence().getUserId());

            checkPermissions(permissions[0], result -> {
                Log.e(TAG, "result=" + result);
                if (result) {
                    initLocation();
                } else {
                    mViewModel.syncUserData("");
                }
            });
        };
        // Registered here and removed in onDestroyView, so the manager does not keep calling into
        // a fragment whose views are gone.
        InterfaceManage.getInstance().setLogInCallback(logInCallback);

        //初始化mpaas相关功能的跳转
        MPaasSwitchUtils.initMpaas();

        initCity();

        // reset_location event: code 1 carries a city name, which becomes both the display and
        // real city, is resolved to a code (reloading jobs) and rebuilds the menu grid. Any other
        // code re-locates when permission is already granted, or else syncs an empty city.
        EventBusUtil.getMessage("reset_location", object -> {
            ResetLocationBean bean = (ResetLocationBean) object;
            if (bean.getCode() == 1) {
                locationName = bean.getCity();
                realLocationCity = bean.getCity();
                getLocationCityCode(bean.getCity());
                initMenuData();
                // One row with at most five columns; with the three menu items from initMenuData
                // this is a single page of three columns.
                initViewPager(list, 1, Math.min(list.size(), 5));
            } else {
                if (ActivityCompat.checkSelfPermission(getActivity(), permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    //已有权限
                    initLocation();
                } else {
                    mViewModel.syncUserData("");
                }
            }

        }, this);
        // Changes only realLocationCity, which the wallet screens receive, and rebuilds the menu;
        // locationName, locationCode and the job list are left as they are.
        EventBusUtil.getMessage("reak_location_city", object -> {
            if (object != null) {
                realLocationCity = (String) object;
                initMenuData();
                initViewPager(list, 1, Math.min(list.size(), 5));
            }
        }, this);
    }

    //初始化所有城市
    List<CityEntity> mAllCityList = new ArrayList<>();

    /**
     * location_city events carry the CityEntity picked on the city screen; its name and code
     * replace the current ones and jobs reload from page 1. Tapping the location label opens that
     * picker with the current name and code.
     */
    private void initCity() {
        //根据城市名称查找城市
        EventBusUtil.getMessage("location_city", object -> {
            CityEntity bean = (CityEntity) object;

            locationName = bean.getAreaName();
            locationCode = bean.getAreaCode();

            mBinding.tvLocation.setText(locationName);
            page = 1;
            mViewModel.getHotJob(page, pageSize, locationCode, filterList, mJobCategory);

        }, this);

        //选择城市
        mBinding.tvLocation.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("cityName", locationName);
                bundle.putString("cityCode", locationCode);
                gotoActivity(SelectCityActivity.class, bundle);
            }
        });
    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Asks AMap for one fix. A success with a non-empty city syncs it, shows it, resolves its code
     * (which reloads jobs), stops updates and rebuilds the menu. An empty city only syncs "", and
     * an error code syncs "", logs and stops.
     */
    private void initLocation() {
        mLocationListener = location -> {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    Log.e(TAG, "定位成功--");

                    locationName = location.getCity();
                    if (!TextUtils.isEmpty(locationName)) {
                        mViewModel.syncUserData(locationName);

                        realLocationCity = locationName;
                        mBinding.tvLocation.setText(locationName);

                        //请求接口
                        getLocationCityCode(locationName);
                        mLocationClient.stopLocation();
                        initMenuData();
                        initViewPager(list, 1, Math.min(list.size(), 5));
                    } else {
                        mViewModel.syncUserData("");
                    }
                } else {
                    //定位失败
                    mViewModel.syncUserData("");
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                    mLocationClient.stopLocation();
                }
            }
        };
        //声明AMapLocationClient类对象
        AMapLocationClient.updatePrivacyShow(mContext, true, true);
        AMapLocationClient.updatePrivacyAgree(mContext, true);
        // The client constructor declares a checked exception, so creation is wrapped; on failure
        // the stack trace is printed and execution continues.
        try {
            mLocationClient = new AMapLocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();

        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        // Two option objects are applied in turn: this one sets the sign-in purpose and starts a
        // fix, then mLocationOption below is set and started again, and its settings apply to the
        // later start.
        AMapLocationClientOption option = new AMapLocationClientOption();
        /**
         * 设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）
         */
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        //获取逆地理信息
        mLocationOption.setNeedAddress(true);
        //允许模拟位置
        mLocationOption.setMockEnable(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();


    }

    /**
     * Linear search for an exact name match. On the first match it stores the code, refreshes the
     * label and reloads jobs from page 1; without a match nothing changes and no request is made.
     */
    private void getLocationCityCode(String cityName) {
        for (int i = 0; i < mAllCityList.size(); i++) {
            String areaName = mAllCityList.get(i).getAreaName();
            if (areaName.equals(cityName)) {
                locationCode = mAllCityList.get(i).getAreaCode();
                mBinding.tvLocation.setText(locationName);
                page = 1;
                mViewModel.getHotJob(page, pageSize, locationCode, filterList, mJobCategory);
                break;
            }
        }
    }

    /**
     * Accumulated vertical scroll in pixels since the last jump to the top.
     */
    int mDistance = 0;
    /**
     * Pixels of scroll over which the title bar fades from transparent to opaque.
     */
    int maxDistance = 255;
    int showBackUpHeight = 0;
    int hintBackUpHeight = 0;

    /**
     * Alpha above 1 is clamped and mapped to 0–255, so 0.5 gives 127. mutate() gives the title bar
     * its own drawable state, so the alpha change does not spread to other users of the same
     * drawable. The cast requires the host activity to be MainActivity.
     */
    public void setWhiteBackgroundAlpha(float alpha) {
        if (alpha > 1) {
            alpha = 1.0f;
        }
        if (mBinding.llTitleSearch != null) {
            Drawable background = mBinding.llTitleSearch.getBackground().mutate();
            background.setAlpha((int) (255 * alpha));
            mBinding.llTitleSearch.setBackground(background);
        }

        MainActivity mainActivity = (MainActivity) getActivity();
        if (alpha > 0.4) {
            if (mainActivity != null) {
                mainActivity.setStatusBar();
            }
        } else {
            if (mainActivity != null) {
                mainActivity.setStatusBar();
            }
        }
    }

    /**
     * Inflates the list header with the content view as parent for layout params but without
     * attaching it, then wires the banner, tabs, filter entry, menu pager and quick entries, and
     * finally configures refresh, load-more and the adapter.
     */
    private void initLFRecycleView() {
        @SuppressLint("InflateParams") View headerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.home_layout_header, getActivity().findViewById(android.R.id.content), false);
        mBinding.rvContent.addHeaderView(headerView);
        //设置圆角
        mBanner = headerView.findViewById(R.id.banner);
        // Rounds the banner with a 30 px radius; setClipToOutline below makes the outline clip the
        // drawn images.
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                //前四个参数为矩形边界，最后一个为圆角半径
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30f);
            }
        });
        mBanner.setClipToOutline(true);

        viewPager = headerView.findViewById(R.id.view_pager);
        magicIndicator = headerView.findViewById(R.id.tab_layout);
        TextView tvRecommend = headerView.findViewById(R.id.tv_job_recommend);
        TextView tvFullTime = headerView.findViewById(R.id.tv_job_full_time);
        TextView tvHourly = headerView.findViewById(R.id.tv_job_hourly);
        llPositionItem = headerView.findViewById(R.id.ll_position_item);

        //推荐
        tvRecommend.setOnClickListener(view -> {
            tvRecommend.setTextColor(getResources().getColor(R.color.txt_color_333));
            tvRecommend.setTextSize(16.0f);
            tvFullTime.setTextColor(getResources().getColor(R.color.txt_color_666));
            tvFullTime.setTextSize(14.0f);
            tvHourly.setTextColor(getResources().getColor(R.color.txt_color_666));
            tvHourly.setTextSize(14.0f);

            mJobCategory = -1;
            page = 1;
            mViewModel.getHotJob(page, pageSize, locationCode, filterList, mJobCategory);
        });
        //全职
        tvFullTime.setOnClickListener(view -> {
            tvFullTime.setTextColor(getResources().getColor(R.color.txt_color_333));
            tvFullTime.setTextSize(16.0f);
            tvRecommend.setTextColor(getResources().getColor(R.color.txt_color_666));
            tvRecommend.setTextSize(14.0f);
            tvHourly.setTextColor(getResources().getColor(R.color.txt_color_666));
            tvHourly.setTextSize(14.0f);

            mJobCategory = 1;
            page = 1;
            mViewModel.getHotJob(page, pageSize, locationCode, filterList, mJobCategory);
        });
        //临时
        tvHourly.setOnClickListener(view -> {
            tvHourly.setTextColor(getResources().getColor(R.color.txt_color_333));
            tvHourly.setTextSize(16.0f);
            tvRecommend.setTextColor(getResources().getColor(R.color.txt_color_666));
            tvRecommend.setTextSize(14.0f);
            tvFullTime.setTextColor(getResources().getColor(R.color.txt_color_666));
            tvFullTime.setTextSize(14.0f);

            mJobCategory = 3;
            page = 1;
            mViewModel.getHotJob(page, pageSize, locationCode, filterList, mJobCategory);
        });

        TextView tvFiltrate = headerView.findViewById(R.id.tv_filtrate);
        tvFiltrate.setVisibility(View.VISIBLE);

        TextView tvFiltrateNum = headerView.findViewById(R.id.tv_filtrate_num);
        tvFiltrateNum.setVisibility(View.GONE);
        //筛选
        tvFiltrate.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("cityCode", locationCode);
            gotoActivity(FiltrateActivity.class, bundle);

        });
        // The badge shows the number of selected filters; at this point filterList is the empty
        // list created with the field, so the badge stays hidden.
        if (filterList.size() > 0) {
            tvFiltrateNum.setVisibility(View.VISIBLE);
            tvFiltrateNum.setText(filterList.size() + "");
        } else {
            tvFiltrateNum.setVisibility(View.GONE);
        }
        tvFiltrateNum.setText(filterList.size() + "");
        //刷新筛选icon数字
        EventBusUtil.getMessage("filtrate_num", object -> {
            int num = (int) object;
            tvFiltrateNum.setText(num + "");
            if (num == 0) {
                tvFiltrateNum.setVisibility(View.GONE);
            } else {
                tvFiltrateNum.setVisibility(View.VISIBLE);
            }

            filterList = FiltrateActivity.getList();
            page = 1;
            mViewModel.getHotJob(page, pageSize, locationCode, filterList, mJobCategory);
        }, this);


        initMenuData();
        initViewPager(list, 1, Math.min(list.size(), 5));

        //快捷入口
        tabLayoutContainer = headerView.findViewById(R.id.tl_container);
        // A remote switch decides whether the quick-entry container is shown; onRefreshPage
        // re-reads it.
        mIsBottomNavShow = MPaasSwitchActionUtils.homeMiniEntry(getContext());
        if (mIsBottomNavShow) {
            tabLayoutContainer.setVisibility(View.VISIBLE);
        } else {
            tabLayoutContainer.setVisibility(View.GONE);
        }

        //跑马灯
        mtv_post = (MarqueeTextView) headerView.findViewById(R.id.tv_marquee_post);
        //快捷入口
        ln_hehuo = headerView.findViewById(R.id.ln_hehuo);
        ln_zhaopin = headerView.findViewById(R.id.ln_zhaopin);
        v_line_noraml = headerView.findViewById(R.id.v_line_normal);
        v_line_youke = headerView.findViewById(R.id.v_line_youke);
        ln_hehuo.setOnClickListener(this);
        ln_zhaopin.setOnClickListener(this);

        // Refresh and load-more are both on; setLoadingListener(this) sends pull-to-refresh to
        // onRefresh and reaching the footer to onLoadMore.
        mBinding.rvContent.setPullRefreshEnabled(true);
        mBinding.rvContent.setLoadingMoreEnabled(true);
        mBinding.rvContent.setRefreshProgressStyle(2);
        mBinding.rvContent.setLoadingMoreProgressStyle(2);
        mBinding.rvContent.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mBinding.rvContent.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        footer = new CustomMoreFooter(getContext());
        mBinding.rvContent.setLoadingMoreFooter(footer);
        mBinding.rvContent.setLoadingMoreEnabled(true);
        mBinding.rvContent.setLoadingListener(this);
        // Turning off change animations stops the cross-fade flash when adapter items are updated
        // in place.
        if (mBinding.rvContent.getItemAnimator() != null) {
            ((SimpleItemAnimator) mBinding.rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The adapter is built over mList itself, so the result handlers edit mList and then hand
        // it back through setNewData.
        messageAdapter = new JobAdapter(mList, mContext, 0);

        mBinding.rvContent.setAdapter(messageAdapter);
    }

    /**
     * Five empty beans stand in as placeholder rows until the first page-1 result clears mList.
     */
    private void initSkeletonData() {
        mList.clear();
        for (int i = 0; i < 5; i++) {
            JobListBean bean = new JobListBean();
            mList.add(bean);
        }
    }

    /**
     * Extends the base lazy-load step only with an early return while the fragment is not visible.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (!isVisible) {
            return;
        }
        if (isPrepared) {

        }
    }

    /**
     * Skips the project and job requests on the first visible load, since initData already sent
     * them. After a pause it repeats them with the current filters, and user info is always
     * requested with flag 2.
     */
    @Override
    protected void loadData(boolean on) {
        Log.e("home", "loadData====" + isFirstVisible);
        if (!isFirstVisible) {
            //获取用户项目名称
            if (sharePrefrence.getUserId() != null) {
                mViewModel.getUserProjectName(sharePrefrence.getUserId());
            }
            mViewModel.getHotJob(page, pageSize, locationCode, filterList, mJobCategory);
        }

        mViewModel.getUserInfo(2);

    }

    /**
     * 拿首页各模块的数据
     */
    private void initData() {
        if (StringUtils.isEmpty(sharePrefrence.getUserId())) {
            return;
        }
        //获取用户项目名称
        mViewModel.getUserProjectName(sharePrefrence.getUserId());
        mViewModel.getHotJob(page, pageSize, locationCode, filterList, mJobCategory);

        //获取用户信息
        mViewModel.getUserInfo(1);

        //广告栏
        mViewModel.getBannerImagesConfig();
    }

    /**
     * Returns without touching views once the activity is finishing. It dismisses the HUD if one
     * exists, ends whichever spinner matches loadType, then toasts the error message.
     */
    @Override
    public void loadFailure(Throwable e) {
        if (getActivity().isFinishing()) {
            return;
        }
        if (hud != null) {
            hud.dismiss();
        }
        if (loadType) {
            mBinding.rvContent.loadMoreComplete();
            footer.setState(1);
        } else {
            mBinding.rvContent.refreshComplete();
        }
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public void getHomeBannerFail(String msg) {
    }

    /**
     * Banner configuration arrives here and is turned into carousel pages by setData.
     */
    @Override
    public void getHomeBannerSuccess(List<HomeBannerBean> data) {
        setData(data);
    }

    /**
     * A null response leaves projectName as it was; a response with empty data falls back to "sj".
     */
    @Override
    public void getProjectNameSuccess(UserProjectName name) {
        if (name != null) {
            if (!TextUtils.isEmpty(name.data)) {
                projectName = name.data;
            } else {
                projectName = "sj";
            }
        }
    }

    @Override
    public void getProjectNameFailure(String err) {
        projectName = "sj";
    }


    /**
     * Both flags default to true and are re-read from remote switches: this one in
     * initLFRecycleView and onRefreshPage, the job-list flag in onResume and onRefreshPage.
     */
    private boolean mIsBottomNavShow = true;
    private boolean mIsHomeJobListShow = true;

    /**
     * Ends the active spinner, then applies the job-list switch. When shown, load-more stays on
     * only while totalPage > page, e.g. totalPage 3 after page 3 turns it off. Page 1 replaces
     * mList, removing the skeleton; later pages append. An empty page 1 shows the no-data view,
     * and an empty later page leaves the list as is.
     */
    @Override
    public void queryReleaseSuccess(JobListResult result) {
        if (loadType) {
            mBinding.rvContent.loadMoreComplete();
            footer.setState(1);
        } else {
            mBinding.rvContent.refreshComplete();
        }
        if (mIsHomeJobListShow) {
            llPositionItem.setVisibility(View.VISIBLE);
            if (result.getData() != null) {
                mBinding.rvContent.setLoadingMoreEnabled(result.getData().getTotalPage() > page);
                if (!IsEmpty.list(result.getData().getData())) {
                    mBinding.rlNoData.setVisibility(View.GONE);
                    if (page == 1) {
                        mList.clear();
                        mList.addAll(result.getData().getData());
                    } else {
                        mList.addAll(result.getData().getData());
                    }
                    messageAdapter.setNewData(mList);
                } else {
                    if (page == 1) {
                        mBinding.rlNoData.setVisibility(View.VISIBLE);
                        mList.clear();
                        messageAdapter.setNewData(mList);
                    }
                }
            }
        } else {
            // With the job list switched off, the list is emptied, the position header hidden and
            // the no-data view shown, whatever the response held.
            page = 1;
            mList.clear();
            messageAdapter.setNewData(mList);
            mBinding.rlNoData.setVisibility(View.VISIBLE);
            llPositionItem.setVisibility(View.GONE);
        }
    }

    /**
     * Toasts the error and ends the spinner; a failed load-more gives the footer state 2, while
     * success and loadFailure give it state 1.
     */
    @Override
    public void queryReleaseListFail(Throwable e) {
        ToastUtil.toasts(e.getMessage());
        if (loadType) {
            mBinding.rvContent.loadMoreComplete();
            footer.setState(2);
        } else {
            mBinding.rvContent.refreshComplete();
        }
    }

    /**
     * Marks the first showing as over, which enables the reload branches in loadData and onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        isFirstVisible = false;
    }

    /**
     * Each resume checks for new offers (answered in getOfferLetterSuccess) and re-reads the
     * job-list switch JSON. A missing switch or one that parses to null leaves the list shown. It
     * then reloads, and finally syncs the current city when location permission is granted.
     */
    @Override
    public void onResume() {
        super.onResume();
        mViewModel.offerLetter();

        // 处理首页入口
        MPaasSwitchUtils.initMpaas();

        String BottomNavJson = MPaasSwitchUtils.getHomeJobListSwitch();//获取首页职位列表开关状态
        if (BottomNavJson != null) {
            MPaasWalletBean walletBean = gson.fromJson(BottomNavJson, MPaasWalletBean.class);
            if (walletBean != null) {
                mIsHomeJobListShow = walletBean.isEnabled();
            } else {
                mIsHomeJobListShow = true;
            }
        } else {
            mIsHomeJobListShow = true;
        }

        // The alreadyClick path resets paging, shows a full-screen HUD and re-requests every
        // module; offline it only shows the no-network panel.
        if (alreadyClick) {
            if (-1 == NetUtil.getNetWorkState(getContext())) {
                mBinding.rlNoNet.setVisibility(View.VISIBLE);
                mBinding.rvContent.setVisibility(View.GONE);
            } else {
                page = 1;
                loadType = false;
                //获取用户项目名称
                if (sharePrefrence.getUserId() != null) {
                    mViewModel.getUserProjectName(sharePrefrence.getUserId());
                }
                // For a guest this returns before the HUD and before the city sync at the end of
                // the method.
                if (StringUtils.isEmpty(sharePrefrence.getUserId())) {
                    return;
                }
                // Despite its name, densityDpi holds the screen width in pixels; width and height
                // go through px2dip before sizing the HUD to cover the screen.
                int densityDpi = ScreenUtils.getScreenWidth(getContext());
                int densityHeight = ScreenUtils.getScreenHeight(getContext());
                int width = ScreenUtils.px2dip(getContext(), densityDpi);
                int height = ScreenUtils.px2dip(getContext(), densityHeight);

                @SuppressLint("InflateParams") View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.loading_2, null, false);
                // The HUD has an empty cancel listener; loadFailure and onDestroy dismiss it.
                hud = KProgressHUD.create(getContext()).setCustomView(loadingView).setSize(width, height).setCancellable(dialog -> { }).show();
                //获取用户项目名称
                mViewModel.getUserProjectName(sharePrefrence.getUserId());
                mViewModel.getHotJob(page, pageSize, locationCode, filterList, mJobCategory);
                mViewModel.getUserInfo(2);
                mViewModel.getBannerImagesConfig();
            }
        } else {
            // Lighter path used after the first pause: page 1 jobs, user info and a rebuild of the
            // menu pager when menu items exist.
            if (!isFirstVisible) {
                page = 1;
                mViewModel.getHotJob(page, pageSize, locationCode, filterList, mJobCategory);

                mViewModel.getUserInfo(2);

                if (list != null && list.size() > 0) {
                    initViewPager(list, 1, Math.min(list.size(), 5));
                }
            }
        }

        //同步当前城市
        if (ActivityCompat.checkSelfPermission(getActivity(), permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            //已有权限
            mViewModel.syncUserData(locationName);
        }
    }

    /**
     * Pull-to-refresh reuses the same reload path that the login callback uses.
     */
    @Override
    public void onRefresh() {
        onRefreshPage(getContext());
    }

    //可提供给外部调用
    public void onRefreshPage(Context context) {
        if (-1 == NetUtil.getNetWorkState(context)) {
            mBinding.rlNoNet.setVisibility(View.VISIBLE);
            mBinding.rvContent.setVisibility(View.GONE);
            return;
        }
        new SharePrefrence().saveBoolean("isHomeImgVisible", false);
        page = 1;
        loadType = false;
        initMenuData();
        // 处理首页入口
        MPaasSwitchUtils.initMpaas();

        String BottomNavJson = MPaasSwitchUtils.getHomeJobListSwitch();//获取首页职位列表开关状态
        if (BottomNavJson != null) {
            MPaasWalletBean walletBean = gson.fromJson(BottomNavJson, MPaasWalletBean.class);
            if (walletBean != null) {
                mIsHomeJobListShow = walletBean.isEnabled();
            } else {
                mIsHomeJobListShow = true;
            }
        } else {
            mIsHomeJobListShow = true;
        }

        mIsBottomNavShow = MPaasSwitchActionUtils.homeMiniEntry(getContext());
        if (mIsBottomNavShow) {
            if (tabLayoutContainer != null) {
                tabLayoutContainer.setVisibility(View.VISIBLE);
            }
        } else {
            if (tabLayoutContainer != null) {
                tabLayoutContainer.setVisibility(View.GONE);
            }
        }
        //获取用户项目名称
        if (sharePrefrence.getUserId() != null) {
            mViewModel.getUserProjectName(sharePrefrence.getUserId());
        }
        // After the guest check the project name is requested again together with jobs, user info
        // (flag 1) and banner, and a send_resume event with 0 is posted.
        if (StringUtils.isEmpty(sharePrefrence.getUserId())) {
            return;
        }
        mViewModel.getUserProjectName(sharePrefrence.getUserId());
        mViewModel.getHotJob(page, pageSize, locationCode, filterList, mJobCategory);
        mViewModel.getUserInfo(1);
        mViewModel.getBannerImagesConfig();
        EventBusUtil.post("send_resume", 0);
    }

    /**
     * Offline, the no-network panel appears and page is left unchanged; otherwise page is
     * incremented before the request and loadType marks it as load-more.
     */
    @Override
    public void onLoadMore() {
        if (-1 == NetUtil.getNetWorkState(getContext())) {
            mBinding.rlNoNet.setVisibility(View.VISIBLE);
            mBinding.rvContent.setVisibility(View.GONE);
        } else {
            page++;
            loadType = true;
            mViewModel.getHotJob(page, pageSize, locationCode, filterList, mJobCategory);
        }
    }

    /**
     * idCard is stored whatever it holds; user name and work condition are stored only when
     * non-empty, so an empty field keeps the earlier value.
     */
    @Override
    public void successQuerySelfInfo(UserActionResult entity, int flag) {
        idCard = entity.data.getIdCard();
        sharePrefrence.saveString("idCard", idCard);
        if (!StringUtils.isEmpty(entity.data.getUserName())) {
            sharePrefrence.setUserName(entity.data.getUserName());
        }
        if (!StringUtils.isEmpty(entity.data.getWorkCondition())) {
            jobStatus = entity.data.getWorkCondition();
        }
    }

    /**
     * The area map groups cities under a key; the first city of each group gets that key when it
     * has none, so each group's head entry carries its label. get(0) is read without a check, so
     * every group list must be non-empty.
     */
    @Override
    public void getCityListSuccess(CityListResult result) {
        for (Map.Entry<String, List<CityEntity>> entry : result.getData().getArea().entrySet()) {
            String key = entry.getKey();
            List<CityEntity> cityEntities = entry.getValue();
            if (cityEntities.get(0).getKey() == null) {
                cityEntities.get(0).setKey(key);
            }
            mAllCityList.addAll(entry.getValue());
        }
    }

    /**
     * 获取我是否收到offer消息
     *
     * @param size
     */
    @Override
    public void getOfferLetterSuccess(int size) {
        if (size == 0) {
            return;
        } else {
            showReceiverOfferDialog();
        }
    }

    /**
     * 获取是否已经实名认证
     *
     * @param isRealName
     */
    @Override
    public void getIfRealNameSuccess(boolean isRealName) {
        Intent intent;
        if (!isRealName) {
            intent = new Intent(getActivity(), FddIdentityActivity.class);
            intent.putExtra("type", "qianbao");
            intent.putExtra("fromPage", 6);
        } else {
            if (MPaasSwitchActionUtils.newSalaryWithdraw(getContext())){
                intent = new Intent(getContext(), WalletHomeNewActivity.class);
            }else{
                intent = new Intent(getContext(), WalletHomeActivity.class);
            }
            intent.putExtra("author", author);
            intent.putExtra("city", realLocationCity);
        }
        startActivity(intent);
    }

    /**
     * Confirm opens the delivery record screen with item 2 in the bundle; both buttons close the
     * dialog.
     */
    private void showReceiverOfferDialog() {
        ReceiveOfferDialog dialog = new ReceiveOfferDialog(getContext());
        dialog.setOnButtonClickListener(new ReceiveOfferDialog.OnButtonClick() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putInt("item", 2);
                gotoActivity(DeliveryRecordActivity.class, bundle);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Cancels the countdown timer if one exists and unregisters the login callback registered in
     * initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        InterfaceManage.getInstance().removeLogInCallback(logInCallback);
    }

    /**
     * Splits the menu into pages of gridRow × gridColumn icons, each a RecyclerView grid. The page
     * count is a ceiling division, e.g. 7 items with a 1×5 grid give 7/5 = 1 plus 1 for the
     * remainder, so 2 pages. gridColumn comes from min(size, 5), so the menu list must be
     * non-empty or pageSize is 0.
     */
    private void initViewPager(ArrayList<MenuItem> menuList, int gridRow, int gridColumn) {
        int pageSize = gridColumn * gridRow;
        // 计算出要显示的页数
        int pageCount = menuList.size() / pageSize;
        // 如果余数不为零就加一
        if (menuList.size() % pageSize > 0) {
            pageCount++;
        }

        ArrayList<RecyclerView> pageViews = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, gridColumn));
            // subList is end-exclusive: for 7 items and pageSize 5 the second page takes [5, 7)
            // and edIndex is capped at the list size.
            int stIndex = i * pageSize;
            int edIndex = i * pageSize + pageSize;
            if (edIndex > menuList.size()) {
                edIndex = menuList.size();
            }
            //子集  因为系统的subList与fromIndex和toIndex的关系为含左不含右，即[x,y)
            ArrayList<MenuItem> subList = new ArrayList<>(menuList.subList(stIndex, edIndex));
            MainMenuAdapter adapter = new MainMenuAdapter(mContext);
            adapter.setNewData(subList);
            recyclerView.setAdapter(adapter);
            pageViews.add(recyclerView);
            // The 1-based page number is handed to the adapter together with the click listener.
            int finalIndex = i + 1;
            adapter.setOnItemClickListener(new MainMenuAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int position, int ivResourceId, int menuId) {
                    // menuId matches the ids given in initMenuData: 3 wallet, 5 payroll, 7 begin
                    // work.
                    switch (menuId) {
                        case 3:
                            //钱包
                            if (Utils.isNotFastClick()) {
                                if (!getActivity().isFinishing()) {
                                    LogActionParamsBean bean = new LogActionParamsBean();
                                    HfwApp.asyncUploadActionLog(gson.toJson(bean), "home_icon_wallet_click", "首页icon_钱包_点击", NetUtil.getNetworkState(getContext()));

                                    if (!getActivity().isFinishing()) {
                                        // The wallet opens only after the real-name check answers
                                        // through getIfRealNameSuccess.
                                        mViewModel.checkIfRealName();
                                    } else {
                                        Intent intent;
                                        if (MPaasSwitchActionUtils.newSalaryWithdraw(getContext())){
                                            intent = new Intent(getContext(), WalletHomeNewActivity.class);
                                        }else{
                                            intent = new Intent(getContext(), WalletHomeActivity.class);
                                        }
                                        intent.putExtra("author", author);
                                        intent.putExtra("city", realLocationCity);
                                        startActivity(intent);
                                    }
                                }
                            }
                            break;
                        case 7:
                            //开工
                            if (Utils.isNotFastClick()) {
                                gotoActivity(WorkBenchActivity.class);
                            }
                            break;
                        case 5:
                            //工资单
                            if (Utils.isNotFastClick()) {
                                if (!getActivity().isFinishing()) {
                                    LogActionParamsBean bean = new LogActionParamsBean();
                                    HfwApp.asyncUploadActionLog(gson.toJson(bean), "home_icon_payrollclick", "首页icon_工资单_点击", NetUtil.getNetworkState(getContext()));

                                    int densityDpi = ScreenUtils.getScreenWidth(getContext());
                                    int densityHeight = ScreenUtils.getScreenHeight(getContext());
                                    int width = ScreenUtils.px2dip(getContext(), densityDpi);
                                    int height = ScreenUtils.px2dip(getContext(), densityHeight);

                                    @SuppressLint("InflateParams") View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.loading_2, null, false);
                                    // The HUD is shown while payrollAction runs and dismissed as
                                    // soon as that call returns.
                                    hud = KProgressHUD.create(getContext()).setCustomView(loadingView).setSize(width, height).setCancellable(dialog -> { }).show();
                                    MPaasSwitchActionUtils.payrollAction(getContext());
                                    if (hud != null) {
                                        hud.dismiss();
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }, finalIndex);
        }

        MenuViewPagerAdapter viewPagerAdapter = new MenuViewPagerAdapter(pageViews);
        viewPager.setAdapter(viewPagerAdapter);

        // Each grid row is 65dp tall; the pager uses the full gridRow height only when there are
        // more items than columns, e.g. 3 items in 3 columns give a single 65dp row.
        int itemH = ScreenUtils.dp2px(mContext, 65);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menuList.size() > gridColumn ? itemH * gridRow : itemH);

        viewPager.setLayoutParams(lp);
        // Keeps every menu page alive; with one page the limit is 0, which ViewPager raises to its
        // minimum of 1.
        viewPager.setOffscreenPageLimit(pageCount - 1);

        // The page indicator appears only when there is more than one page.
        if (pageCount > 1) {
            //navigator
            final CommonNavigator commonNavigator = new CommonNavigator(mContext);
            commonNavigator.setAdjustMode(true);//自我调节
            final int finalPageCount = pageCount;
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return finalPageCount;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    return new DummyPagerTitleView(context);
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // Integer dp width per indicator: 2 pages give 8dp each, 3 pages give 5dp.
                    int itemW = 16 / finalPageCount;
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 4));
                    //根据指示器个数设置每个指示器的宽度
                    indicator.setLineWidth(UIUtil.dip2px(context, itemW));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(3.0f));
                    //画笔颜色
                    indicator.setColors(ContextCompat.getColor(context, R.color.my_pay_bg));
                    return indicator;
                }
            });

            magicIndicator.setNavigator(commonNavigator);
            magicIndicator.setVisibility(View.VISIBLE);
        } else {
            magicIndicator.setVisibility(View.GONE);
        }

        // Binding makes the indicator follow swipes of the menu pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Refills the same list instance in a fixed order (wallet, payroll, begin work), which is the
     * grid order, and returns it.
     */
    private ArrayList<MenuItem> initMenuData() {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.add(new MenuItem(3, R.drawable.ic_me_money, getString(R.string.wallet)));
        list.add(new MenuItem(5, R.drawable.ic_me_bill, getString(R.string.payroll)));
        list.add(new MenuItem(7, R.drawable.ic_begin_work, getString(R.string.begin_work)));
        return list;
    }

    /**
     * Builds one full-size ImageView per banner, autoplaying every 5000 ms when there is more than
     * one URL; with no banners a single grey placeholder is used. Offline, images come from cached
     * local paths. Online, they are fetched fresh and queued for download to that cache. Without
     * URLs the default banner is loaded, and an exposure log and click handler are added.
     */
    private void setData(List<HomeBannerBean> data) {
        if (data == null && IsEmpty.list(data)) {
            return;
        }
        final List<View> imageViews = new ArrayList<>();
        imageViewUrls.clear();
        for (int i = 0; i < data.size(); i++) {
            url = data.get(i).getImageAllUrl();
            ImageView img = new ImageView(mContext);
            img.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(img);
            imageViewUrls.add(url);
        }

        if (imageViewUrls.size() > 1) {
            mBanner.setAutoPlayAble(true);
            mBanner.setAutoPlayInterval(5000);
        } else {
            //只有一个或空不可滑动
            mBanner.setAutoPlayAble(false);
        }
        if (imageViews.size() == 0) {
            ImageView img = new ImageView(mContext);
            img.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setBackgroundColor(getContext().getResources().getColor(R.color.color_default_img_bg));
            imageViews.add(img);
            //只有一个或空不可滑动
            mBanner.setAutoPlayAble(false);
        }
        mBanner.setData(imageViews);

        if (!IsEmpty.list(imageViewUrls)) {
            // 没有网络时，展示缓存的图片
            if (-1 == NetUtil.getNetWorkState(getActivity())) {
                // 取出缓存的图片地址
                List<String> imgPathList = new ImageSpUtil().getImgPathList();
                if (imgPathList.size() > 0) {
                    // Cached files are used only when there are at least as many paths as banner
                    // items, so indexing the path list by banner position stays in range.
                    if (mBanner.getItemCount() == imgPathList.size() || mBanner.getItemCount() < imgPathList.size()) {
                        for (int i = 0; i < mBanner.getItemCount(); i++) {
                            File file = new File(imgPathList.get(i));
                            Glide.with(mContext).load(file).into(mBanner.getItemImageView(i));
                        }
                    }

                }
            }
            // 有网络时加载网络图片，并重新缓存到本地
            else {
                // Memory and disk caching are skipped so an updated banner image shows at once;
                // the placeholder covers both loading and failure.
                for (int i = 0; i < mBanner.getItemCount(); i++) {
                    Glide.with(HfwApp.getAppContext())
                            .load(imageViewUrls.get(i))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE) // 不使用磁盘缓存
                            .placeholder(R.drawable.banner_default_picture)
                            .error(R.drawable.banner_default_picture)
                            .into(mBanner.getItemImageView(i));
                    ImageSpUtil imageSpUtil = new ImageSpUtil();
                    // 清除缓存
                    imageSpUtil.clear();
                    // 存取图片本地地址
                    new DownloadImageUtils.DownImgTask().execute(new String[]{imageViewUrls.get(i)});
                }
            }
        } else {
            Glide.with(HfwApp.getAppContext())
                    .load(H5Constants.ali_banner)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // 不使用磁盘缓存
                    .placeholder(R.drawable.banner_default_picture)
                    .error(R.drawable.banner_default_picture)
                    .into(mBanner.getItemImageView(0));
        }
        LogActionParamsBean bean = new LogActionParamsBean();
        HfwApp.asyncUploadActionLog(gson.toJson(bean), "home_banner_show", "首页banner_曝光", NetUtil.getNetworkState(getContext()));
        // Click on banner position pos: goToType 1 opens the detail page at its address when that
        // is non-empty; type 2 dispatches on the address code ("1" circle screen, "2" taps the
        // talk button, "3" and "4" the WXMiniUtil jumps). Other types, including the 0 left by an
        // empty list, open a fixed welcome page.
        mBanner.setDelegate((BGABanner.Delegate<ImageView, String>) (banner, itemView, model, pos) -> {
            int type = 0;
            if (data.size()>0){
                type = data.get(pos).getGoToType();
            }

            LogActionParamsBean bean1 = new LogActionParamsBean();
            HfwApp.asyncUploadActionLog(gson.toJson(bean1), "home_banner_click", "首页banner_点击", NetUtil.getNetworkState(getContext()));

            if (type == 1) {
                if (Utils.isNotFastClick() && !TextUtils.isEmpty(data.get(pos).getGoToAddr())) {
                    Intent intent = new Intent(getActivity(), CompanyDetailActivity.class);
                    intent.putExtra("link", data.get(pos).getGoToAddr());
                    intent.putExtra("ingress", "home");
                    intent.putExtra("isShowHead", "true");
                    intent.putExtra("isNoTitle", "true");
                    startActivity(intent);
                }
            } else if (type == 2) {//内部跳转
                switch (data.get(pos).getGoToAddr()) {
                    case "1":
                        startActivity(new Intent(getActivity(), FindCircleActivity.class));
                        break;
                    case "2":
                        MainActivity.talkButton.performClick();
                        break;
                    case "3":
                        //招聘小程序
                        WXMiniUtil.jumpZhaopinMINI(getContext());
                        break;
                    case "4":
                        //合伙人
                        WXMiniUtil.jumpHehuoMINI(getContext());
                        break;
                    default:
                        break;
                }
            } else {
                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent(getActivity(), CompanyDetailActivity.class);
                    intent.putExtra("link", "https://h5s.company.example/html/index.html#welcome");
                    intent.putExtra("ingress", "home");
                    intent.putExtra("isShowHead", "true");
                    intent.putExtra("isNoTitle", "true");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Each quick-entry row logs its click event first and then calls its WXMiniUtil jump.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ln_hehuo://合伙人
                LogActionParamsBean bean = new LogActionParamsBean();
                HfwApp.asyncUploadActionLog(gson.toJson(bean), "home_partner_app_entry_click", "首页_合伙人小程序入口_点击", NetUtil.getNetworkState(getContext()));
                WXMiniUtil.jumpHehuoMINI(getContext());
                break;
            case R.id.ln_zhaopin://招聘
                LogActionParamsBean bean1 = new LogActionParamsBean();
                HfwApp.asyncUploadActionLog(gson.toJson(bean1), "home_recruit_app_entry_click", "首页_招聘小程序入口_点击", NetUtil.getNetworkState(getContext()));
                WXMiniUtil.jumpZhaopinMINI(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Layout inflated by the base fragment to create mBinding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void initEventHandlers() {
    }
}
