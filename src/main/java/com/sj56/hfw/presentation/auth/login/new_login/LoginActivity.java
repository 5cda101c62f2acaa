/*
 * Drives the phone-number login screen: the user types an 11-digit number and an image captcha
 * answer, requests an SMS code, and submits through a presenter bound into the layout, while a
 * WeChat authorization code arriving on a static LiveData starts a WeChat login. The view model
 * fetches captcha images and codes and calls back through the LoginContract.View methods here,
 * which dismiss loading overlays, start a 60-second resend countdown or move on to the main or
 * bind-phone screen. On first launch, before the agreement flag is stored, a web-based agreement
 * dialog is shown; declining it twice closes this screen and the welcome screen.
 */
package com.sj56.hfw.presentation.auth.login.new_login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.auth.CodeData;
import com.sj56.hfw.data.models.auth.LoginResult;
import com.sj56.hfw.data.models.home.mpass.MPaasH5Utils;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchUtils;
import com.sj56.hfw.databinding.ActivityLoginChangeBinding;
import com.sj56.hfw.myinterface.InterfaceManage;
import com.sj56.hfw.presentation.WelcomeActivity;
import com.sj56.hfw.presentation.auth.login.bindphone.BindPhoneActivity;
import com.sj56.hfw.presentation.auth.onekey.OneKeyLoginUtils;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.utils.ActivityController;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.NetUtil;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.SoftKeyBoardListener;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.VirtualkeyboardHeight;
import com.sj56.hfw.utils.auth.WXUtils;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.widget.LollipopFixedWebView;

/**
 * 登录页
 */
public class LoginActivity extends BaseVMActivity<LoginViewModel, ActivityLoginChangeBinding> implements LoginContract.View {
    /**
     * Static so the WeChat callback can publish an auth code without a reference to this activity;
     * initView observes it and onDestroy resets it to an empty string so a later instance is not
     * handed a used code.
     */
    public static MutableLiveData<String> wxCode = new MutableLiveData<>();
    /**
     * Kept in step with the phone field by its text watcher; read when requesting a code and saved
     * to preferences after login.
     */
    public String telNum;
    /**
     * Mirrors the SMS code field through its watcher.
     */
    public String psd;

    /**
     * Copied from the "back" intent extra; it controls the back arrow's visibility and is passed
     * on to the presenter.
     */
    private boolean isBack;
    private SharePrefrence sp;
    /**
     * Time of the last back press that only showed the exit toast; it starts at 0, so the first
     * press always falls outside the two-second window.
     */
    private long mBackPressedTime;
    /**
     * Activity-level loading overlay created by showLoading and dismissed by the result callbacks;
     * the presenter has its own hud field, which is dismissed separately.
     */
    public KProgressHUD hud;
    /**
     * Overlay shown while an agreement page loads in the WebView; each agreement dialog replaces
     * it with a new one.
     */
    KProgressHUD hub;
    public LinearLayout mLlSelectTips;
    public CheckBox mCbTips;
    public String localVersionName;

    /**
     * Created fresh by Time for each successful code request; timerStart and timerCancel assume it
     * is non-null.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.activity_login_change;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {

        MPaasSwitchUtils.initMpaas();

        // The view model must be attached before the first captcha request below so its results
        // can reach this view.
        mViewModel = new LoginViewModel(bindToLifecycle());
        mBinding.setVm(mViewModel);
        mViewModel.attach(this);
        LoginPresenter loginPresenter = new LoginPresenter(this);
        mBinding.setPresenter(loginPresenter);
        initCheck();//初始化勾选框
        WXUtils.regToWx(this);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        if (sp == null) sp = new SharePrefrence();
        isBack = getIntent().getBooleanExtra("back", false);
        // The presenter is created before isBack is read, so the flag is copied onto it
        // afterwards.
        loginPresenter.isBack = isBack;
        if (isBack) {
            mBinding.ivBack.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivBack.setVisibility(View.GONE);
        }
        // Loads the first captcha image; getImgCode places it when it arrives.
        mViewModel.getImageCode();
        mBinding.tvUserName.setText("亲, 快到碗里来");
        mBinding.telNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps telNum current before check() re-evaluates the get-code button.
                telNum = s.toString();
                check();

            }
        });
        mBinding.etImgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the button state depends on the captcha answer, so the text itself is not
                // stored.
                check();
            }

        });
        mBinding.tvGetCode.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                // The overlay is shown before validation, so the empty-captcha branch has to
                // dismiss it again.
                showLoading();
                if (!TextUtils.isEmpty(mBinding.etImgCode.getText().toString().trim())) {
                    // Trimmed captcha answer plus the stored phone number go to the view model;
                    // getCodeSuccess or getCodeFail dismisses the overlay.
                    mViewModel.getChangeCode(telNum, mBinding.etImgCode.getText().toString().trim());

                } else {
                    ToastUtil.toasts(getString(R.string.input_image_code));
                    if (hud != null) {
                        hud.dismiss();
                    }
                }
            }
        });


        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                psd = s.toString();
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The privacy row is hidden while the soft keyboard is up and restored when it
                // closes.
                mBinding.rlProvacy.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                mBinding.rlProvacy.setVisibility(View.VISIBLE);
            }
        });

        // Runs after the listeners are wired so the agreement dialog appears over a fully set-up
        // screen.
        initAgree();

        mBinding.ivBack.setOnClickListener(view -> {
            finish();
        });
        mBinding.ivImgCode.setOnClickListener(view -> {
            // Throttled so quick taps do not fire repeated captcha requests.
            if (Utils.isNotFastClick()) {
                mViewModel.getImageCode();
                if (!TextUtils.isEmpty(mBinding.etImgCode.getText().toString().trim())) {
                    // Any typed answer belongs to the previous image, so it is cleared when a new
                    // image is requested.
                    mBinding.etImgCode.setText("");
                }
            }
        });

        wxCode.observe(this, code -> {
            // Skips the empty string that onDestroy posts, so only a real auth code starts a
            // WeChat login.
            if (!TextUtils.isEmpty(code)) {
                showLoading();
                mViewModel.wxLogin(code);
            }
        });
    }

    /**
     * The agreement checkbox starts unchecked; checking it hides the tips row, and unchecking it
     * does not bring the row back.
     */
    private void initCheck() {
        mLlSelectTips = findViewById(R.id.ll_select_tips);
        mCbTips = findViewById(R.id.cb_agree);
        mCbTips.setChecked(false);
        mCbTips.setVisibility(View.VISIBLE);
        mCbTips.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mLlSelectTips.setVisibility(View.GONE);
            }
        });
    }

    @SuppressLint("WrongViewCast")
    public void check() {
        if (mBinding.telNumEt.getText().toString().length() == 11 &&
                mBinding.etImgCode.getText().toString().length() > 0) {
            if (getString(R.string.get_verify_code).equals(mBinding.tvGetCode.getText().toString())) {
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_type));
                mBinding.tvGetCode.setEnabled(true);
            } else {
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
                mBinding.tvGetCode.setEnabled(false);
            }
        } else {
            if (getString(R.string.get_verify_code).equals(mBinding.tvGetCode.getText().toString())) {
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
                mBinding.tvGetCode.setEnabled(false);
            } else {
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
                mBinding.tvGetCode.setEnabled(false);
            }
        }
    }

    /**
     * Requires a timer created by Time; onDestroy checks for null before calling it.
     */
    public void timerCancel() {
        timer.cancel();
    }

    public void timerStart() {
        timer.start();
    }


    /**
     * Builds a countdown with one-second ticks that does not start until timerStart is called.
     * Each tick shows the formatted seconds plus a resend suffix in the disabled colour. When it
     * finishes, the idle label returns, and the button is re-enabled only if the trimmed phone
     * number is still 11 characters; the captcha field is not re-checked here.
     */
    private void Time(long time) {
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.tvGetCode.setText(formatTime(millisUntilFinished) + "秒后重发");
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
            }

            @Override
            public void onFinish() {
                if (mBinding.telNumEt.getText().toString().trim().length() == 11) {
                    mBinding.tvGetCode.setEnabled(true);
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_type));
                    mBinding.tvGetCode.setText(getString(R.string.get_verify_code));
                } else {
                    mBinding.tvGetCode.setEnabled(false);
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
                    mBinding.tvGetCode.setText(getString(R.string.get_verify_code));
                }
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Converts milliseconds to whole seconds and splits them into minutes and seconds. Below ten
     * minutes only the zero-padded seconds are returned, so 45000 gives "45" and 5000 gives "05".
     * From ten minutes up it returns minutes, a colon and padded seconds, so 605000 gives 605 s,
     * which is minute 10 and second 5, shown as "10:05".
     */
    public String formatTime(long date) {
        Long l = date / 1000;
        int second = (int) (l % 60);
        int minute = (int) (l / 60);
        if (minute < 10) {//如果分钟小于10
            if (second < 10) {//如果秒小于10
                return "0" + second;
            } else {//秒不小于10
                return second + "";
            }
        } else {//如果分钟不小于10
            if (second < 10) {//如果秒小于10
                return minute + ":0" + second;
            } else {//秒不小于10
                return minute + ":" + second;
            }
        }
    }

    /**
     * 再按一次返回键回到桌面
     */
    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the recorded one only records its time and shows a
        // toast. A second press within the window, for example at 11500 after 10000, sends the
        // home intent, which moves the user to the launcher without finishing this activity.
        if (System.currentTimeMillis() - mBackPressedTime > 2000) {// 距上次按下back键超过2秒
            mBackPressedTime = System.currentTimeMillis();
            ToastUtil.toasts(getString(R.string.press_again_exit_app));
        } else {
            Intent backHome = new Intent(Intent.ACTION_MAIN);
            backHome.addCategory(Intent.CATEGORY_HOME);
            backHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(backHome);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Shows the installed version name under the form.
        localVersionName = VirtualkeyboardHeight.getLocalVersionName(this);
        mBinding.tvCodeApp.setText("版本号V" + localVersionName);
        mPerCallBackListener = null;
    }

    @Override
    public void loadFailure(Throwable t) {
        // The presenter's overlay and the activity's overlay are both dismissed, because the
        // failing request may have been started by either one.
        if (mBinding.getPresenter().hud != null) {
            mBinding.getPresenter().hud.dismiss();
        }
        if (hud != null) {
            hud.dismiss();
        }
        // Throwables whose text contains the marker string get a two-button dialog showing the
        // message, and any other failure gets a toast. Both dialog buttons only close it.
        if (t.toString().contains("错误")) {
            showDialog(t.getMessage(), getString(R.string.confirm), "重试");
        } else {
            ToastUtil.toasts(t.getMessage());
        }
    }

    @Override
    public void successLogin() {
        // Syncs user data first, then navigates. It also closes and clears the one-key login page
        // if that singleton exists, and finishes the welcome screen and this one so back does not
        // return to login.
        mViewModel.syncUserData();
        if (mBinding.getPresenter().hud != null) {
            mBinding.getPresenter().hud.dismiss();
        }
        sp.setTel(telNum);
        ToastUtil.toasts(getString(R.string.login_success));
        gotoActivity(MainActivity.class);
        InterfaceManage.getInstance().getLogInCallBack(getApplicationContext());
        if (OneKeyLoginUtils.mInstance != null) {
            OneKeyLoginUtils.mInstance.umVerifyHelper.hideLoginLoading();
            OneKeyLoginUtils.mInstance.umVerifyHelper.quitLoginPage();
            OneKeyLoginUtils.mInstance = null;
        }
        ActivityController.getInstance().finishActivity(WelcomeActivity.class);
        finish();
    }

    @Override
    public void authLoginSuccess(LoginResult result, String type) {
        mViewModel.syncUserData();
        if (hud != null) {
            hud.dismiss();
        }
        // When isBinded() reports true, the login type goes to the bind-phone screen and this
        // activity stays open. Otherwise it follows the same exit path as successLogin. The phone
        // number is not saved on the bind-phone path.
        if (result.getData().isBinded()) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            gotoActivity(BindPhoneActivity.class, bundle);
        } else {
            sp.setTel(telNum);
            ToastUtil.toasts(getString(R.string.login_success));
            gotoActivity(MainActivity.class);
            InterfaceManage.getInstance().getLogInCallBack(getApplicationContext());
            if (OneKeyLoginUtils.mInstance != null) {
                OneKeyLoginUtils.mInstance.umVerifyHelper.hideLoginLoading();
                OneKeyLoginUtils.mInstance.umVerifyHelper.quitLoginPage();
                OneKeyLoginUtils.mInstance = null;
            }
            ActivityController.getInstance().finishActivity(WelcomeActivity.class);
            finish();
        }
    }

    @Override
    public void getCodeSuccess(CodeData codeData) {
        if (hud != null) {
            hud.dismiss();
        }
        // A new 60-second countdown is built and started, and the button is disabled immediately
        // instead of waiting for the first tick.
        Time(60 * 1000);
        timerStart();
        mBinding.tvGetCode.setEnabled(false);
    }

    @Override
    public void getCodeSuccess() {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(getString(R.string.get_verify_code_success));
        Time(60 * 1000);
        timerStart();
        mBinding.tvGetCode.setEnabled(false);
    }

    @Override
    public void getCodeFail(Throwable t) {
        if (hud != null) {
            hud.dismiss();
        }
        // Re-enables the button so the user can ask again after a failure.
        mBinding.tvGetCode.setEnabled(true);
        if (mBinding.getPresenter().hud != null) {
            mBinding.getPresenter().hud.dismiss();
        }

        // Messages that mention a verify code are shown as they are. For others, everything after
        // the first colon of the throwable's string is passed on, so "java.lang.Exception:
        // timeout" becomes " timeout".
        if (t.toString().contains(getString(R.string.verify_code))) {
            ToastUtil.toasts(t.getMessage());
        } else {
            failure(t.toString().substring(t.toString().indexOf(":") + 1));
        }
    }

    @Override
    public void getImgCode(Bitmap bitmap) {
        // A null bitmap leaves the previous captcha image in place.
        if (bitmap != null) {
            mBinding.ivImgCode.setImageBitmap(bitmap);
        }
    }

    /**
     * The left label is set as the confirm text and the right label as the cancel text; both
     * handlers only dismiss the dialog.
     */
    private void showDialog(String msg, String LeftButton, String RightButton) {
        HfwDialog dialog = new HfwDialog(this);
        dialog.setMessageWithTraceId(msg).setCancelText(RightButton).setConfirmText(LeftButton).setOnButtonClickListener(new HfwDialog.OnButtonClick() {

            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's overlay reference so it does not outlive this activity.
        mBinding.getPresenter().hud = null;
        // Cancels any running countdown so its ticks do not touch the binding after destroy.
        if (timer != null) {
            timerCancel();
            timer = null;
        }
        // The static LiveData is reset so the code handled here is not delivered to the next
        // observer.
        wxCode.setValue("");
    }

    /**
     * 用户协议
     */
    private void initAgree() {
        // Once the agreement flag is stored, the dialog is never shown again.
        boolean isReadXY = new SharePrefrence().getIsReadXY();
        if (isReadXY) {
            return;
        }
        DialogUtils.showDialog(this, R.layout.dialog_xy_new, new DialogUtils.DialogContentView() {
            @Override
            public void onContentView(View view) {
                LollipopFixedWebView login_wv = view.findViewById(R.id.wv_xy);
                TextView delete = view.findViewById(R.id.tv_no_agree);
                TextView go = view.findViewById(R.id.tv_agree);
                LinearLayout ll_container = view.findViewById(R.id.ll_container);

                int screenWidth = ScreenUtils.getScreenWidth(LoginActivity.this);
                // Screen pixel sizes are converted to dip and used as the overlay size, so the
                // loading view covers the whole screen.
                int screenWidth2 = ScreenUtils.px2dip(LoginActivity.this, screenWidth);
                int screenHeight = ScreenUtils.getScreenHeight(LoginActivity.this);
                int height = ScreenUtils.px2dip(LoginActivity.this, screenHeight);

                LayoutInflater inflater = LayoutInflater.from(LoginActivity.this);
                View loadingView = inflater.inflate(R.layout.loading_2, null, false);
                hub = KProgressHUD.create(LoginActivity.this).setCustomView(loadingView).setSize(screenWidth2, height);

                WebSettings webSettings = login_wv.getSettings();
                // JavaScript and DOM storage are turned on for the agreement page.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);

                String appversion = VirtualkeyboardHeight.getLocalVersionName(LoginActivity.this);
                String timeMis = DateUtil.getStringToDate(DateUtil.dateToString()) + "";
                String browseid = timeMis;

                // NetUtil's state 1 maps to WiFi, 2 to 2G and 3 or 4 to 3G+; any other state
                // leaves network null.
                int networkState = NetUtil.getNetworkState(LoginActivity.this);
                String network = null;
                if (networkState == 1) {
                    network = "WiFi";
                } else if (networkState == 2) {
                    network = "2G";
                } else if (networkState == 3 || networkState == 4) {
                    network = "3G+";
                }
                // Builds a suffix for the WebView's default user agent from the language, app
                // version, network type and a time value used as browseid. For example, version
                // 2.0 on state 1 yields ".../hfw/2.0_android/nettype/WiFi/browseid" followed by
                // that time value.
                String hfwUserAgent = "language/zh_CN" +
                        "hfw" + "/" + appversion + "_android" +
                        "/nettype/" + network +
                        "/browseid" + browseid;

                String userAgent = webSettings.getUserAgentString();
                webSettings.setUserAgentString(userAgent + hfwUserAgent);
                String xyUrl = "https://pages.example/html/index.html#tip.htm";
                login_wv.loadUrl(xyUrl);
                login_wv.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);

                        if (hub != null) {
                            hub.show();
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // The placeholder container is hidden only once the page has finished, and
                        // the loading overlay is closed at the same point.
                        ll_container.setVisibility(View.GONE);
                        if (hub != null) {
                            hub.dismiss();
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        Log.e("webview", url);
                        // Every non-empty URL is consumed by returning true, so the WebView itself
                        // never navigates. Links containing the user-agreement or privacy path
                        // open the matching protocol page, and any other link does nothing.
                        if (!TextUtils.isEmpty(url)) {
                            if (Utils.isNotFastClick()) {
                                if (request.getUrl().toString().contains("hfw/yh")) {
                                    MPaasH5Utils.gotoProtocol("useragreements", LoginActivity.this);
                                } else if (request.getUrl().toString().contains("hfw/ys")) {
                                    MPaasH5Utils.gotoProtocol("policy", LoginActivity.this);
                                }
                            }
                            return true;
                        }
                        return false;
                    }
                });

                delete.setOnClickListener(v -> {
                    if (Utils.isNotFastClick()) {
                        DialogUtils.dismissDialog();
                        // Declining leads to the second-chance dialog instead of closing right
                        // away.
                        initAgreeAgain();
                    }
                });
                go.setOnClickListener(v -> {
                    if (Utils.isNotFastClick()) {
                        DialogUtils.dismissDialog();
                        // Accepting stores the flag so later launches skip both agreement dialogs.
                        new SharePrefrence().isReadXY(true);
                    }
                });
            }
        });
    }

    /**
     * Second-chance agreement dialog with its own layout and page fragment. Its WebView set-up
     * matches initAgree, but declining here finishes the welcome screen and this activity, while
     * accepting stores the flag.
     */
    private void initAgreeAgain() {
        boolean isReadXY = new SharePrefrence().getIsReadXY();
        if (isReadXY) {
            return;
        }
        DialogUtils.showDialog(this, R.layout.dialog_xy_new_again, new DialogUtils.DialogContentView() {
            @Override
            public void onContentView(View view) {
                LollipopFixedWebView login_wv = view.findViewById(R.id.wv_xy);
                TextView delete = view.findViewById(R.id.tv_no_agree);
                TextView go = view.findViewById(R.id.tv_agree);
                LinearLayout ll_container = view.findViewById(R.id.ll_container);

                int screenWidth = ScreenUtils.getScreenWidth(LoginActivity.this);
                int screenWidth2 = ScreenUtils.px2dip(LoginActivity.this, screenWidth);
                int screenHeight = ScreenUtils.getScreenHeight(LoginActivity.this);
                int height = ScreenUtils.px2dip(LoginActivity.this, screenHeight);

                LayoutInflater inflater = LayoutInflater.from(LoginActivity.this);
                View loadingView = inflater.inflate(R.layout.loading_2, null, false);
                hub = KProgressHUD.create(LoginActivity.this).setCustomView(loadingView).setSize(screenWidth2, height);

                WebSettings webSettings = login_wv.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);

                String appversion = VirtualkeyboardHeight.getLocalVersionName(LoginActivity.this);
                String timeMis = DateUtil.getStringToDate(DateUtil.dateToString()) + "";
                String browseid = timeMis;

                int networkState = NetUtil.getNetworkState(LoginActivity.this);
                String network = null;
                if (networkState == 1) {
                    network = "WiFi";
                } else if (networkState == 2) {
                    network = "2G";
                } else if (networkState == 3 || networkState == 4) {
                    network = "3G+";
                }
                String hfwUserAgent = "language/zh_CN" +
                        "hfw" + "/" + appversion + "_android" +
                        "/nettype/" + network +
                        "/browseid" + browseid;

                String userAgent = webSettings.getUserAgentString();
                webSettings.setUserAgentString(userAgent + hfwUserAgent);
                String xyUrl = "https://pages.example/html/index.html#tip2.htm";
                login_wv.loadUrl(xyUrl);
                login_wv.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);

                        if (hub != null) {
                            hub.show();
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        ll_container.setVisibility(View.GONE);
                        if (hub != null) {
                            hub.dismiss();
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        Log.e("webview", url);
                        if (!TextUtils.isEmpty(url)) {
                            if (Utils.isNotFastClick()) {
                                if (request.getUrl().toString().contains("hfw/yh")) {
                                    MPaasH5Utils.gotoProtocol("useragreements", LoginActivity.this);
                                } else if (request.getUrl().toString().contains("hfw/ys")) {
                                    MPaasH5Utils.gotoProtocol("policy", LoginActivity.this);
                                }
                            }
                            return true;
                        }
                        return false;
                    }
                });

                delete.setOnClickListener(v -> {
                    if (Utils.isNotFastClick()) {
                        DialogUtils.dismissDialog();
                        // The welcome screen is finished as well so declining does not land the
                        // user back on it.
                        ActivityController.getInstance().finishActivity(WelcomeActivity.class);
                        finish();
                    }
                });
                go.setOnClickListener(v -> {
                    if (Utils.isNotFastClick()) {
                        DialogUtils.dismissDialog();
                        new SharePrefrence().isReadXY(true);
                    }
                });
            }
        });
    }

    /**
     * Sizes the overlay to the full screen in dip and shows it at once. It is cancellable with an
     * empty cancel listener, so cancelling runs no extra work, and each call replaces the hud
     * reference that the callbacks dismiss.
     */
    public void showLoading() {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenWidth2 = ScreenUtils.px2dip(this, screenWidth);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        int height = ScreenUtils.px2dip(this, screenHeight);
        LayoutInflater inflater = LayoutInflater.from(this);
        View loadingView = inflater.inflate(R.layout.loading_2, null, false);
        hud = KProgressHUD.create(this).setCustomView(loadingView).setSize(screenWidth2, height).setCancellable((dialog) -> {

        }).show();
    }
}
