/*
 * Base fragment that inflates a data-binding layout, hooks an optional pull-to-refresh view and a
 * view model's reload callback to the subclass's loadData, and holds back the first load until the
 * fragment is both visible and past onActivityCreated. Subclasses supply getLayoutId, initView,
 * initEventHandlers and loadData. onCreateView calls initView after the refresh layout is set up,
 * and onActivityCreated then calls initEventHandlers. The class also offers navigation helpers, a
 * full-screen loading overlay and page-tracking values. Its permission flow shows an explanatory
 * dialog, asks the system, and reports a grant through a static listener.
 */
package com.sj56.hfw.presentation.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alipay.mobile.monitor.track.TrackPageConfig;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.presentation.base.viewmodel.StateModel;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.RxUtil;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.widget.HfwDialog;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * VM is the view model whose reload callback is attached only between onResume and onPause. VB is
 * the binding class, which must match the layout from getLayoutId because the result of
 * DataBindingUtil.inflate is taken as VB.
 */
public abstract class BaseVMFragment<VM extends BaseViewModel,VB extends ViewDataBinding> extends RxFragment implements StateModel.OnReloadListener, TrackPageConfig {

    /**
     * Kept once inflated, so a recreated view gets the same binding and root instead of a new
     * inflation.
     */
    public VB mBinding;
    protected Context mContext;
    protected int page = 0;
    protected Context mAppContext;
    public VM mViewModel;
    /**
     * Starts false and becomes true in onActivityCreated, so visibility changes that arrive
     * earlier never trigger loadData.
     */
    protected boolean lazyLoad = false;
    protected boolean hasLoadedOnce = false;
    private boolean loadMoreEnable = false;
    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected int listOffset;

    protected boolean isPrepared;
    protected boolean isVisible;
    public KProgressHUD hud;

    public void setHasLoadedOnce(boolean hasLoadedOnce) {
        this.hasLoadedOnce = hasLoadedOnce;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        if (mBinding == null){
            // Inflated with no parent and without attaching, because the fragment framework
            // attaches the returned root itself.
            mBinding = DataBindingUtil.inflate(inflater,getLayoutId(),null,false);
        }
        // mContext must be set before initRefreshLayout, because the refresh colour lookup uses
        // it.
        mContext = getActivity();
        mAppContext = HfwApp.getAppContext();
        initRefreshLayout();
        initView(inflater,container);
        return mBinding.getRoot();
    }

    protected abstract void initView(LayoutInflater inflater, ViewGroup container);


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEventHandlers();
        // Setting the flag does not load by itself: if the page was already visible when this
        // runs, nothing loads until setUserVisibleHint is called again.
        setLazyLoad(true);
    }

    protected abstract void initEventHandlers();

    @Override
    public void onResume() {
        super.onResume();
        if (mViewModel != null) {
            // Registered here and cleared in onPause, so the view model can call reload only while
            // this fragment is resumed.
            mViewModel.setOnReloadListener(this);
        }
    }

    @Override
    public void reload() {
        // Passes clean as true, the same value that a swipe refresh and the default lazyLoad pass.
        loadData(true);
    }


    protected void initRefreshLayout() {
        View root = mBinding.getRoot();
        // A layout without R.id.refresh_layout leaves this null, which turns pull-to-refresh off;
        // onPause checks for that case.
        refreshLayout =  root.findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.light_blue));
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData(true);
                }
            });
        }
    }


    /**
     * Each change of the user-visible hint updates isVisible and routes to onVisible or
     * onInvisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            Log.e("lzq___","可见");
            onVisible();
        } else {
            Log.e("lzq___","不可见");
            isVisible = false;
            onInvisible();
        }
    }

    public void setLazyLoad(boolean lazyLoad){
        this.lazyLoad = lazyLoad;
    }
    protected void onVisible(){
        Log.e("lzq___",""+lazyLoad);
        // Both flags must hold. For example, a hint of true that comes before onActivityCreated
        // sees lazyLoad false and loads nothing. Nothing in this class clears lazyLoad, so the
        // load runs again each time the page becomes visible.
        if (lazyLoad&&isVisible) {
            lazyLoad();
        }
    }

    protected void onInvisible() {
    }

    /**
     * Default lazy load is a clean load; subclasses may override it.
     */
    protected void lazyLoad() {
        loadData(true);
    }

    protected abstract void loadData(boolean clean);

    protected abstract int getLayoutId();

    public void setLoadMoreEnable(boolean loadMoreEnable){
        this.loadMoreEnable = loadMoreEnable;
    }

    public Observable<Void> clickOnView(View view) {

        return RxUtil.clickOnView(view);
    }

    public Observable<String> textChanges(TextView view) {

        return RxUtil.textChanges(view);
    }

    public void gotoActivity(Class clazz) {

        // Uses mContext, which stays null until onCreateView sets it.
        startActivity(new Intent(mContext, clazz));
    }

    public void gotoActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void gotoActivityForResult(Class clazz) {
        // Every for-result helper uses request code 0, so onActivityResult cannot tell these
        // launches apart by code.
        startActivityForResult(new Intent(mContext, clazz), 0);
    }

    public void gotoActivityForResult(Class clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    /**
     * Finishes the host activity with RESULT_OK and the bundle as extras. It relies on mContext
     * being that activity, as onCreateView sets it.
     */
    public void gotoActivitySetResult(Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
        ((Activity) mContext).finish();
    }

    /**
     * Same as the previous method, but the caller chooses the result code.
     */
    public void gotoActivitySetResult(Bundle bundle,int resultCode) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        ((Activity) mContext).setResult(resultCode, intent);
        ((Activity) mContext).finish();
    }








    @Override
    public void onPause() {
        super.onPause();
        // Dropping the listener stops reloads from the view model while the fragment is paused.
        if (mViewModel != null) {
            mViewModel.setOnReloadListener(null);
        }
        // Stops a running spinner so the refresh indicator is not still showing when the page
        // resumes.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only while the view model still has a view attached.
        if (mViewModel != null && mViewModel.getView() != null) {
            mViewModel.detach();
        }
    }
    /**
     * Request code used when the app's settings screen is opened from the denial dialog.
     */
    public static final int REQUEST_PERMISSIONS = 10000;
    /**
     * PERMI_REQUEST_LOACTION * 请求权限的requestCode，为了回调方便，尽量和单次检测权限请求code一致，
     * PERMI_REQUEST_WRITE和单独检测读写权限的code一样
     */
    public static final int PERMI_REQUEST_LOACTION = 100; // 请求定位权限
    public static final int PERMI_REQUEST_WRITE = 101; // 请求读写权限
    public static final int PERMI_REQUEST_CAMERA = 102; // 请求摄像头权限
    public static final int PERMI_REQUEST_RECORD = 103; // 请求录音权限
    public static final int READ_PHONE_STATE = 104; // 请求读手机信息权限
    public static final int CALL_PHONE = 105; // 请求拨打电话
    /**
     * 回调接口
     */
    public interface ReqPermissionCallBackListener {
        void requestResult(boolean status);
    }

    /**
     * Static, so every fragment instance shares it and each checkPermissions call replaces the
     * previous listener; it is stored even when the method returns early because there is no
     * context.
     */
    public static BaseVMActivity.ReqPermissionCallBackListener mPerCallBackListener;
    // 定义需要请求的权限数组
    public static final String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.CALL_PHONE};

    /**
     * 检测权限
     */
    public void checkPermissions(String permissionsRequest, BaseVMActivity.ReqPermissionCallBackListener listener) {
        Log.e("Permission","checkPermissions");
        mPerCallBackListener = listener;
        // Holds at most the one permission passed in.
        List<String> requestPermissions = new ArrayList<>();
        // 判断权限是否通过，没通过就加到待请求集合中，
        if (getContext() == null) {
            return;
        }
        // A permission that is already granted reports true at once, with no dialog. A missing
        // permission that is not one of the four in permissions gets no dialog and no request, so
        // the listener is never called.
        if (ActivityCompat.checkSelfPermission(getContext(), permissionsRequest) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(permissionsRequest);
            if (permissionsRequest.equals(permissions[0])) {
                // The explanatory dialog is shown and the system request starts right after, so
                // the two appear together. The dialog is closed in onRequestPermissionsResult when
                // the permission is granted.
                DialogUtils.showDialog(getContext(), R.layout.dialog_permission_use_info, view -> {
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    tvTitle.setText("定位权限使用说明");
                    tvContent.setText("用于查看附近岗位、签到等场景");
                });
                // 请求定位权限
                startRequestPermission(requestPermissions, PERMI_REQUEST_LOACTION);
            } else if (permissionsRequest.equals(permissions[1])) {
                DialogUtils.showDialog(getContext(), R.layout.dialog_permission_use_info, view -> {
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    tvTitle.setText("存储（相册）权限使用说明");
                    tvContent.setText("用于实名认证、意见反馈等上传图片的场景");
                });
                // 请求存储读写权限
                startRequestPermission(requestPermissions, PERMI_REQUEST_WRITE);
            } else if (permissionsRequest.equals(permissions[2])) {
                DialogUtils.showDialog(getContext(), R.layout.dialog_permission_use_info, view -> {
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    tvTitle.setText("麦克风/摄像头权限使用说明");
                    tvContent.setText("用于实名认证、扫码、拍照、录像等场景");
                });
                // 请求摄像头权限
                startRequestPermission(requestPermissions, PERMI_REQUEST_CAMERA);
            } else if (permissionsRequest.equals(permissions[3])) {
                DialogUtils.showDialog(getContext(), R.layout.dialog_permission_use_info, view -> {
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    tvTitle.setText("拨打电话权限使用说明");
                    tvContent.setText("用于岗位报名、联系我们等需要进行拨打电话的场景");
                });
                // 请求拨打电话权限
                startRequestPermission(requestPermissions, CALL_PHONE);
            }
        } else {
            if (null != mPerCallBackListener) {
                mPerCallBackListener.requestResult(true);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request (or one made while another is open) comes back with empty arrays.
        if (grantResults.length == 0) return;
        switch (requestCode) {
            default:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission","onRequestPermissionsResult0");
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        if (requestCode == PERMI_REQUEST_CAMERA) {
                            // 显示dialog提示用户前往应用信息界面设置相机权限
                            showDialogTipUserGoToAppSettting(PERMI_REQUEST_CAMERA);
                        } else if (requestCode == PERMI_REQUEST_LOACTION) {
                            showDialogTipUserGoToAppSettting(PERMI_REQUEST_LOACTION);
                        } else if (requestCode == PERMI_REQUEST_RECORD) {
                            showDialogTipUserGoToAppSettting(PERMI_REQUEST_RECORD);
                        } else if (requestCode == PERMI_REQUEST_WRITE) {
                            showDialogTipUserGoToAppSettting(PERMI_REQUEST_WRITE);
                        } else if (requestCode == READ_PHONE_STATE) {
                            showDialogTipUserGoToAppSettting(READ_PHONE_STATE);
                        } else if (requestCode == CALL_PHONE) {
                            showDialogTipUserGoToAppSettting(CALL_PHONE);
                        }
                    } else {
                        ToastUtil.toasts("请先开启相关权限");
                    }
                } else {
                    Log.e("Permission","onRequestPermissionsResult1");
                    if (null != mPerCallBackListener) {
                        DialogUtils.dismissDialog();
                        mPerCallBackListener.requestResult(true);
                    }
                }
                break;
        }
    }

    /**
     * 开始请求系统权限
     *
     * @param requestCode
     */
    public void startRequestPermission(List<String> requestPermission, int requestCode) {
        Log.e("Permission","startRequestPermission");
        // The system call takes an array, so the list is copied into one of matching size.
        requestPermissions(requestPermission.toArray(new String[requestPermission.size()]), requestCode);
    }

    /**
     * 显示dialog提示用户前往应用信息界面设置系统权限
     *
     * @param request
     */
    public void showDialogTipUserGoToAppSettting(int request) {
        String tip = "";
        String title = "";
        // A code without a branch here leaves the title and message empty.
        if (request == PERMI_REQUEST_LOACTION) {
            title = "定位权限不可用";
            tip = "请在-应用设置-权限-中配置权限";
        } else if (request == PERMI_REQUEST_WRITE) {
            title = "读写存储权限不可用";
            tip = "请在-应用设置-权限-中配置权限";
        } else if (request == PERMI_REQUEST_CAMERA) {
            title = "相机权限不可用";
            tip = "请在-应用设置-权限-中配置权限";
        } else if (request == READ_PHONE_STATE) {
            title = "设备信息权限不可用";
            tip = "请在-应用设置-权限-中配置权限";
        } else if (request == PERMI_REQUEST_RECORD) {
            title = "录音权限不可用";
            tip = "请在-应用设置-权限-中配置权限";
        } else if (request == CALL_PHONE) {
            title = "拨打电话权限不可用";
            tip = "请在-应用设置-权限-中配置权限";
        }
        // Cancel only dismisses the dialog. Confirm opens this app's settings page and leaves the
        // dialog shown.
        HfwDialog dialog = new HfwDialog(getContext());
        dialog.setMessage(tip)
                .setCancelText(getString(R.string.cancel))
                .setConfirmText("去开启")
                .showTitle(true)
                .setTitle(title)
                .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        goToAppSetting();
                    }
                })
                .show();
    }

    /**
     * 跳转到当前应用的设置界面
     */
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package-scheme URI with this app's package name tells the settings action which app's
        // details page to open.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_PERMISSIONS);
    }


    public void showLoadingDialog() {
        // Screen width and height are converted from pixels to dp before going to setSize, so the
        // overlay is sized to the full screen.
        int screenWidth = ScreenUtils.px2dip(getActivity(),ScreenUtils.getScreenWidth(getActivity()));
        int screenHeight =ScreenUtils.px2dip(getActivity(),ScreenUtils.getScreenHeight(getActivity()));
        View loadView = LayoutInflater.from(getActivity()).inflate(R.layout.loading_2, null, false);
        hud = KProgressHUD.create(getActivity())
                .setCustomView(loadView)
                .setSize(screenWidth, screenHeight)
                .setCancellable(dialogInterface -> {

                });
        // Each call builds a new HUD and replaces hud, so only the latest one can be dismissed
        // through this field.
        hud.show();
    }


    @Override
    public String getPageSpmId() {
        // The page id is the subclass's fully qualified class name, so each subclass is tracked as
        // its own page.
        return getClass().getName();
    }

    @Override
    public Map<String, String> getExtParam() {
        // No extra tracking parameters are supplied.
        return null;
    }

    @Override
    public boolean isTrackPage() {
        return true;
    }
}
