/*
 * Provides a shared base screen that subclasses fill in through getLayoutId, initView,
 * initEventHandler and loadData, with a view model and a data-binding object tied to the layout.
 * onCreate builds the screen in a fixed order: bind the layout, find the toolbar and refresh
 * layout, let the subclass set up views and events, then load data. Lifecycle methods register the
 * reload listener only while the screen is resumed and tear down shared helpers on destroy. The
 * class also adds toolbar styling, navigation helpers, toasts, hiding the keyboard on outside
 * taps, a loading overlay, and a permission flow. That flow shows an explanation dialog, requests
 * one permission, and reports the outcome through a static callback.
 */
package com.sj56.hfw.presentation.base;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.data.network.exception.EmptyException;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.presentation.base.viewmodel.StateModel;
import com.sj56.hfw.presentation.beginwork.home.WorkBenchActivity;
import com.sj56.hfw.utils.ActivityController;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.HomeWatcher;
import com.sj56.hfw.utils.RxUtil;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.widget.ScrollChildSwipeRefreshLayout;
import com.sj56.hfw.widget.statusbar.ImmersionBar;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;

public abstract class BaseVMActivity<VM extends BaseViewModel, VB extends ViewDataBinding> extends RxAppCompatActivity implements StateModel.OnReloadListener {
    /**
     * permissions request code
     */
    public final static int PERMI_REQUEST_LOACTION = 100;
    /**
     * Request codes passed to startRequestPermission and matched again in
     * onRequestPermissionsResult and showDialogTipUserGoToAppSettting to pick the settings-dialog
     * title.
     */
    public final static int PERMI_REQUEST_WRITE = 101;
    public final static int PERMI_REQUEST_CAMERA = 102;
    /**
     * checkPermissions never issues this code, but both result handlers accept it, so a caller can
     * use it with startRequestPermission directly.
     */
    public final static int PERMI_REQUEST_RECORD = 103;
    public static final int READ_PHONE_STATE = 104;
    public static final int CALL_PHONE = 105;

    /**
     * Request code used only when opening the system app-details settings screen from
     * goToAppSetting.
     */
    public static final int REQUEST_PERMISSIONS = 10000;

    protected int page = 0;
    private boolean loadMoreEnable = false;
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
    }

    protected Context mContext, mAppContext;
    protected Toolbar toolbar;
    public VM mViewModel;
    public VB mBinding;
    /**
     * Declared for subclasses; nothing in this class reads or writes listOffset, recyclerView or
     * page.
     */
    protected int listOffset;
    protected RecyclerView recyclerView;
    protected ScrollChildSwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so it receives the saved state before the superclass restores
        // from it.
        new FixFragmentHelper().intercept(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        //启用内容转场动画
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // Registers this screen with the shared controller; onDestroy removes it again.
        ActivityController.getInstance().addActivity(this);

        SharePrefrence sp = new SharePrefrence();
        boolean isRead = sp.getIsReadXY();
        // The push agent only starts once the stored read flag is true, so nothing push-related
        // runs before that flag is set.
        if(isRead){
            //推送
            PushAgent.getInstance(this).onAppStart();
        }

        // The layout must be inflated first, because initToolBar and initRefreshLayout look up
        // views by id and return null without it.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mContext = this;
        mAppContext = HfwApp.getAppContext();
        initToolBar();
        initRefreshLayout();
        initView();
        initEventHandler();
        // The first load always asks for the loading dialog; initView has already run, so subclass
        // views exist when loadData uses them.
        loadData(true);
        // mHomeWatcher is static, so each new screen replaces the watcher stored by the previous
        // one.
        mHomeWatcher = new HomeWatcher(this);

        setStatusBar();
    }

    protected ImmersionBar mImmersionBar;

    protected void initToolBar() {
        toolbar = findViewById(R.id.toolbar);
    }

    protected void initRefreshLayout() {
        // Optional view: layouts without this id leave refreshLayout null, and every later use
        // checks for that.
        refreshLayout = findViewById(R.id.refresh_layout);
        if (null != refreshLayout) {
            refreshLayout.setEnabled(true);
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.light_blue));
            // Pull-to-refresh runs the same full load as the first load, with showDialog set to
            // true.
            refreshLayout.setOnRefreshListener(() -> {
                loadData(true);
            });
        }
    }

    /**
     * Resets to a default Configuration on every call, so a device-level setting such as font
     * scale doesn't change sizes in this screen's resources.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // -1 from getMenuId means no menu; the method still returns true, so the options menu is
        // shown, even if empty.
        if (-1 != getMenuId()) {
            getMenuInflater().inflate(getMenuId(), menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts like the back key, and the item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * color is a color resource id, not an ARGB value; nothing happens if the toolbar or its
     * title_tv view is missing.
     */
    protected void setBarTitleColor(int color) {
        if (null != toolbar && null != toolbar.findViewById(R.id.title_tv)) {
            TextView title = toolbar.findViewById(R.id.title_tv);
            title.setTextColor(getResources().getColor(color));
        }
    }

    /**
     * 设置白色的标题背景
     */
    protected void showWhiteBackground(boolean isNaviback) {
        // Unlike setBarTitle, this doesn't check for title_tv; the toolbar layout must contain
        // that id.
        if (null != toolbar) {
            toolbar.setNavigationIcon(isNaviback ? R.drawable.btn_back2 : R.drawable.btn_back);
            toolbar.setBackgroundResource(R.drawable.topbar_bg);
            TextView title = toolbar.findViewById(R.id.title_tv);
            title.setTextColor(isNaviback ? getResources().getColor(R.color.white) : getResources().getColor(android.R.color.white));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 设置白色的标题背景
     */
    protected void showWhiteBackground(boolean isNaviback, View.OnClickListener onClickListener) {
        if (null != toolbar) {

            toolbar.setNavigationIcon(isNaviback ? R.drawable.btn_back2 : R.drawable.btn_back);
            // True gives the dark back icon on a bordered background with black title text; false
            // gives the other icon on topbar_bg with white text.
            toolbar.setBackgroundResource(isNaviback ? R.drawable.background_border_bottom : R.drawable.topbar_bg);
            TextView title = toolbar.findViewById(R.id.title_tv);
            title.setTextColor(isNaviback ? getResources().getColor(R.color.txt_black) : getResources().getColor(android.R.color.white));
            // The caller's listener replaces the default finish behaviour, so the caller decides
            // what back does.
            toolbar.setNavigationOnClickListener(onClickListener);
        }
    }

    /**
     * 是否显示带白色背景的返回按钮
     */
    protected void setShowBackNavigation(boolean showBack) {
        // When showBack is false or there is no toolbar, the navigation icon is cleared and any
        // listener set earlier stays attached.
        if (showBack && null != toolbar) {
            toolbar.setNavigationIcon(R.drawable.btn_back2);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            if (null != toolbar) {
                toolbar.setNavigationIcon(null);
            }
        }
    }

    /**
     * 是否显示带白色背景的返回按钮
     */
    protected void setShowBackNavigation(boolean showBack, View.OnClickListener onClickListener) {
        if (showBack && null != toolbar) {
            toolbar.setNavigationIcon(R.drawable.btn_back2);
            toolbar.setNavigationOnClickListener(onClickListener);
        } else {
            if (null != toolbar) {
                // In this overload the false branch sets topbar_bg as the navigation icon instead
                // of clearing it.
                toolbar.setNavigationIcon(R.drawable.topbar_bg);
            }
        }
    }

    /**
     * 是否显示带白色背景的返回按钮
     */
    protected void setShowBackNavigation(boolean showBack, int icon) {
        if (showBack && null != toolbar) {
            // icon is a drawable resource id used in place of the default back icon.
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            if (null != toolbar) {
                toolbar.setNavigationIcon(null);
            }
        }
    }

    protected void setBarTitle(int resId) {
        // Resolves the string resource and delegates, so the same missing-view checks apply.
        setBarTitle(getString(resId));
    }

    public void setBarTitle(String title) {
        if (null != toolbar && null != toolbar.findViewById(R.id.title_tv)) {
            TextView titleView = toolbar.findViewById(R.id.title_tv);
            titleView.setText(title);
        }
    }

    /**
     * 设置沉浸式效果
     */
    protected void setTitleTransparent(String isNaviback) {
        // Lets content draw under a transparent status bar; LAYOUT_STABLE keeps insets fixed when
        // system bars change.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Any value other than "1", null included, replaces the flags: LAYOUT_STABLE is dropped
        // and LIGHT_STATUS_BAR switches the status bar icons to dark.
        if (!"1".equals(isNaviback)) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // reload() is only reachable while resumed; onPause removes this listener. mViewModel is
        // never assigned here, so the null check covers a subclass that leaves it unset.
        if (null != mViewModel) {
            mViewModel.setOnReloadListener(this);
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        Log.d("base", "onPause: ....");
        if (null != mViewModel) {
            mViewModel.setOnReloadListener(null);
        }

        // Stops a spinner still running when the screen goes to the background, so it isn't left
        // visible on return.
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        super.onPause();

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        Log.d("base", "onDestroy: ....");
        // Detaches only when the view model still has a view attached.
        if (null != mViewModel && null != mViewModel.getView()) {
            mViewModel.detach();
        }
        ActivityController.getInstance().removeActivity(this);
        // Stops whatever watcher the static field holds at this moment, which a later screen's
        // onCreate may have replaced.
        if (null != mHomeWatcher) {
            mHomeWatcher.stopWatch();
        }
        super.onDestroy();

        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    protected void setStatusBar() {
        // Dark status bar text; per the ImmersionBar API the 0.2f is the alpha used where dark
        // font isn't supported.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected abstract void initView();

    protected abstract void initEventHandler();

    protected abstract int getLayoutId();

    protected int getMenuId() {
        return -1;
    }

    /**
     * showDialog is true from onCreate, pull-to-refresh and reload(); subclasses pass false for
     * their own quiet reloads.
     */
    protected abstract void loadData(boolean showDialog);

    public void gotoActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Starts the target with a shared-element transition: shareTag must match the transition name
     * of the matching view in the new screen.
     */
    public void gotoActivity(Class clazz, View shareView, String shareTag, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, shareView, shareTag);
        startActivity(intent, options.toBundle());
    }

    public void gotoActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void gotoActivityForResult(Class clazz) {
        // Uses request code 0 and turns off the enter/exit animation; the Bundle overload keeps
        // the default animation.
        startActivityForResult(new Intent(this, clazz), 0);
        overridePendingTransition(0, 0);
    }

    public void gotoActivityForResult(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    /**
     * Returns the bundle to the caller as RESULT_OK and closes this screen; the overload below
     * lets the caller pick the result code.
     */
    public void gotoActivitySetResult(Bundle bundle) {
        Intent intent = new Intent();    //创建Intent对象
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void gotoActivitySetResult(Bundle bundle, int code) {
        Intent intent = new Intent();    //创建Intent对象
        intent.putExtras(bundle);
        setResult(code, intent);
        finish();
    }

    public Observable<Void> clickOnView(View view) {
        return RxUtil.clickOnView(view);
    }

    public Observable<String> textChanges(TextView view) {
        return RxUtil.textChanges(view);
    }

    public void toast(String msg) {
        // Every message goes through ToastUtil with a "msg:" prefix; failure(String) stacks a
        // "failure:" prefix on top, giving "msg:failure:…".
        ToastUtil.toasts("msg:" + msg);
    }

    public void success(String msg) {
        ToastUtil.success(mContext, msg);
    }

    public void failure(String msg) {
        toast("failure:" + msg);
    }

    public void failure(String msg, Throwable t) {
        // An EmptyException shows msg through the failure toast. Other errors show the throwable's
        // own message when it is non-empty, otherwise msg. Example: a timeout whose message is
        // "timeout" shows "msg:failure:timeout".
        if (t instanceof EmptyException) {
            ToastUtil.failure(mContext, msg);
        } else {
            String errMessage = (!StringUtils.isEmpty(t.getMessage())) ? t.getMessage() : msg;
            failure(errMessage);
        }
    }

    protected void toastWithImgTip(String msg, int imgId) {
        // Inflated with no parent, since a Toast hosts the view itself; the image view is made
        // visible for this toast only.
        View view = LayoutInflater.from(this).inflate(R.layout.widget_toast, null);
        TextView text = view.findViewById(R.id.toast);
        ImageView img = view.findViewById(R.id.img_iv);
        text.setText(msg);
        img.setImageResource(imgId);
        img.setVisibility(View.VISIBLE);

        Toast toast = new Toast(this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on finger-down, so a drag or lift never hides the keyboard on its own.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {

        // Returns true only when a focused EditText exists and the touch lies outside its box.
        // Both the box and the touch are in window coordinates. Example: left 100, top 200, width
        // 300, height 50 gives right 400 and bottom 250; a touch at (150, 300) has y ≥ 250, so
        // this returns true; (150, 220) is inside and returns false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // 保留点击EditText的事件
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void reload() {
        loadData(true);
    }

    private void hideKeyboard(IBinder token) {
        // A view that isn't attached has no window token, so the call is skipped.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideKeyboard(View view) {
        if (view != null) {
            hideKeyboard(view.getWindowToken());
        }
    }

    protected boolean checkClickEnter(int actionId, KeyEvent event) {
        // True for IME Send or Done, or a hardware Enter key-down. Example: Enter with ACTION_UP
        // gives false, so one key press is counted once.
        return (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                || ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_DOWN == event.getAction())));

    }

    /**
     * 检查权限
     */
    public static ReqPermissionCallBackListener mPerCallBackListener;
    /**
     * Lookup table read by index in checkPermissions: 0 location, 1 storage, 2 camera, 3 call
     * phone, 4 phone state. Reordering it changes which dialog and request code each permission
     * gets.
     */
    public static final String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Handles one permission per call. The listener is stored in a static field, so the most
     * recent caller from any screen gets the result.
     */
    public void checkPermissions(String permiss, ReqPermissionCallBackListener listener) {
        mPerCallBackListener = listener;
        List<String> applyPermis = new ArrayList<>();
        // When the permission is already granted, the callback fires at once with true and no
        // dialog or request is made.
        if (ActivityCompat.checkSelfPermission(this, permiss) != PackageManager.PERMISSION_GRANTED) {
            //未授权
            applyPermis.add(permiss);
            // Only the five strings in permissions start a request; any other string is added to
            // applyPermis but never requested.
            if (permiss.equals(permissions[0])) {
                //定位权限
                DialogUtils.showDialog(this, R.layout.dialog_permission_use_info, (View inflate) -> {
                    TextView title = inflate.findViewById(R.id.tv_title);
                    TextView content = inflate.findViewById(R.id.tv_content);
                    title.setText("定位权限使用说明");
                    content.setText("用于查看附近岗位、签到等场景");
                });
                startRequestPermission(applyPermis, PERMI_REQUEST_LOACTION);
            } else if (permiss.equals(permissions[1])) {
                //读写存储
                DialogUtils.showDialog(this, R.layout.dialog_permission_use_info, (View inflate) -> {
                    TextView title = inflate.findViewById(R.id.tv_title);
                    TextView content = inflate.findViewById(R.id.tv_content);
                    title.setText("存储（相册）权限使用说明");
                    content.setText("用于实名认证、意见反馈等上传图片的场景");
                });
                startRequestPermission(applyPermis, PERMI_REQUEST_WRITE);
            } else if (permiss.equals(permissions[2])) {
                //拍照权限
                DialogUtils.showDialog(this, R.layout.dialog_permission_use_info, (View inflate) -> {
                    TextView title = inflate.findViewById(R.id.tv_title);
                    TextView content = inflate.findViewById(R.id.tv_content);
                    title.setText("麦克风/摄像头权限使用说明");
                    content.setText("用于实名认证、扫码、拍照、录像等场景");
                });
                startRequestPermission(applyPermis, PERMI_REQUEST_CAMERA);
            } else if (permiss.equals(permissions[4])){
                // Phone state is requested with no explanation dialog first.
                startRequestPermission(applyPermis, READ_PHONE_STATE);
            } else if (permiss.equals(permissions[3])){
                DialogUtils.showDialog(this, R.layout.dialog_permission_use_info, (View inflate) -> {
                    TextView title = inflate.findViewById(R.id.tv_title);
                    TextView content = inflate.findViewById(R.id.tv_content);
                    title.setText("拨打电话权限使用说明");
                    content.setText("用于岗位报名、联系我们等需要进行拨打电话的场景");
                });
                startRequestPermission(applyPermis, CALL_PHONE);
            }

        } else {
            if (mPerCallBackListener != null)
                mPerCallBackListener.requestResult(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("Permission", "onRequestPermissionsResult2");
        // Only the first result is checked, since checkPermissions asks for one permission at a
        // time. An empty result array goes to the granted branch.
        if (grantResults != null && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            //授权未通过
            if (!shouldShowRequestPermissionRationale(permissions[0])) {
                if (requestCode == PERMI_REQUEST_CAMERA) {
                    showDialogTipUserGoToAppSettting(PERMI_REQUEST_CAMERA);
                } else if (requestCode == PERMI_REQUEST_LOACTION) {
                    showDialogTipUserGoToAppSettting(PERMI_REQUEST_LOACTION);
                } else if (requestCode == PERMI_REQUEST_RECORD) {
                    showDialogTipUserGoToAppSettting(PERMI_REQUEST_RECORD);
                } else if (requestCode == PERMI_REQUEST_WRITE) {
                    showDialogTipUserGoToAppSettting(PERMI_REQUEST_WRITE);
                }else if (requestCode == READ_PHONE_STATE) {
                    showDialogTipUserGoToAppSettting(READ_PHONE_STATE);
                } else if (requestCode == CALL_PHONE) {
                    showDialogTipUserGoToAppSettting(CALL_PHONE);
                }
            } else {
                DialogUtils.dismissDialog();
                ToastUtil.toasts("请先开启相关权限");
            }
        } else {
            //授权通过
            DialogUtils.dismissDialog();
            if (mPerCallBackListener != null)
                mPerCallBackListener.requestResult(true);
        }
    }

    /**
     * 请求权限
     *
     * @param permiList
     * @param code
     */
    public void startRequestPermission(List<String> permiList, int code) {
        // The list becomes an array of exactly its size; code comes back as requestCode in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permiList.toArray(new String[permiList.size()]), code);
    }

    public interface ReqPermissionCallBackListener {
        void requestResult(boolean result);
    }


    /**
     * 引导用户去设置列表
     */
    public void showDialogTipUserGoToAppSettting(int code) {
        // Codes that match no branch leave title and message empty, and the dialog is still shown.
        String title = "";
        String message = "";
        if (code == PERMI_REQUEST_LOACTION) {
            title = "定位权限不可用";
            message = "请在-应用设置-权限-中配置权限";
        } else if (code == PERMI_REQUEST_WRITE) {
            title = "读写存储权限不可用";
            message = "请在-应用设置-权限-中配置权限";
        } else if (code == PERMI_REQUEST_CAMERA) {
            title = "相机权限不可用";
            message = "请在-应用设置-权限-中配置权限";
        } else if (code == PERMI_REQUEST_RECORD) {
            title = "录音权限不可用";
            message = "请在-应用设置-权限-中配置权限";
        } else if (code == READ_PHONE_STATE) {
            title = "设备信息权限不可用";
            message = "请在-应用设置-权限-中配置权限";
        } else if (code == CALL_PHONE) {
            title = "拨打电话权限不可用";
            message = "请在-应用设置-权限-中配置权限";
        }

        HfwDialog dialog = new HfwDialog(this);
        dialog.setMessage(message)
                .setCancelText(getString(R.string.cancel))
                .setConfirmText("去开启")
                .showTitle(true)
                .setTitle(title)
                .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        // Only the WorkBenchActivity screen reports a cancelled settings prompt to
                        // the listener as false; other screens just close both dialogs.
                        if (BaseVMActivity.this instanceof WorkBenchActivity) {
                            mPerCallBackListener.requestResult(false);
                            Log.e("BaseVmActivity", "activity==" + BaseVMActivity.this);
                        }
                        dialog.dismiss();
                        DialogUtils.dismissDialog();
                    }

                    @Override
                    public void onConfirm() {
                        // Opens the settings screen before dismissing, then closes both this
                        // dialog and the earlier explanation dialog.
                        goToAppSetting();
                        dialog.dismiss();
                        DialogUtils.dismissDialog();
                    }
                }).show();
    }

    /**
     * 调转到权限设置
     */
    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI for this app, so the settings screen opens on this app's details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_PERMISSIONS);
    }

    public KProgressHUD hud;

    public void showLoadingDialog() {
        // Screen size is converted from pixels to dp because KProgressHUD's setSize takes dp, so
        // the overlay covers the whole screen.
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int width_dp = ScreenUtils.px2dip(this, screenWidth);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        int height_dp = ScreenUtils.px2dip(this, screenHeight);
        final View dialogLayout = LayoutInflater.from(this).inflate(R.layout.loading_2, null, false);
        hud = KProgressHUD.create(this)
                .setCustomView(dialogLayout)
                .setSize(width_dp, height_dp)
                .setCancellable((DialogInterface dialog) -> {
                })
                .show();
    }

    /**
     * Static and shared by every instance; see onCreate and onDestroy for how it is replaced and
     * stopped.
     */
    public static HomeWatcher mHomeWatcher;
}
