/*
 * Shows the password login screen and implements PsdLoginContract.View for PsdLoginViewModel.
 * initView wires the view model, the agreement checkbox and text watchers that keep telNum and psd
 * current, and initEventHandler installs a PsdLoginPresenter as the binding's presenter, whose hud
 * field this class dismisses when a login ends. A successful login saves the phone, opens
 * MainActivity, fires the login callback, closes any one-key login page and finishes both
 * WelcomeActivity and this screen; failures are shown as a toast or a dialog chosen by the error
 * text.
 */
package com.sj56.hfw.presentation.auth.login.psd_login;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityPsdLoginBinding;
import com.sj56.hfw.myinterface.InterfaceManage;
import com.sj56.hfw.presentation.WelcomeActivity;
import com.sj56.hfw.presentation.auth.login.new_login.LoginActivity;
import com.sj56.hfw.presentation.auth.onekey.OneKeyLoginUtils;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.utils.ActivityController;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.VirtualkeyboardHeight;
import com.sj56.hfw.widget.HfwDialog;

/***
 * 密码登录的业务处理，检查输入内容，登录进行的网络请求
 */
public class PsdLoginActivity extends BaseVMActivity<PsdLoginViewModel, ActivityPsdLoginBinding>
        implements PsdLoginContract.View {

    /**
     * Created in initView and used by successLogin to save the phone number.
     */
    private SharePrefrence sp;
    public String telNum;
    public String psd;
    public String localVersionName;
    /**
     * Time of the last back press that showed the exit toast; starts at 0.
     */
    private long mBackPressedTime;
    /**
     * Read from the "back" extra and forwarded when switching back to LoginActivity, so the back
     * arrow state survives the round trip.
     */
    boolean isBack;
    public LinearLayout mLlSelectTips;
    public CheckBox mCbTips;

    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.activity_psd_login;
    }

    @Override
    protected void initView() {
        // The view model is attached here, and onDestroy detaches it.
        mViewModel = new PsdLoginViewModel(bindToLifecycle());
        mBinding.setVm(mViewModel);
        mViewModel.attach(this);
        /*此处设置是为了状态栏的字体颜色为黑色*/
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        if (sp == null) sp = new SharePrefrence();
        mLlSelectTips = findViewById(R.id.ll_select_tips);
        mCbTips = findViewById(R.id.cb_agree);
        initCheck();
        // The back arrow is shown only when the starting intent set "back" to true.
        isBack = getIntent().getBooleanExtra("back", false);
        if (isBack) {
            mBinding.ivBack.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivBack.setVisibility(View.GONE);
        }
        mBinding.tvUserName.setText("亲，快到碗里来");
        mBinding.telNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mBinding.telNumEt.requestFocus();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                telNum = editable.toString();
                // At exactly 11 characters focus jumps to the password field; a longer or shorter
                // entry leaves focus where it is.
                if (telNum.length() == 11) {
                    mBinding.telNumEt.clearFocus();
                    mBinding.pwdEt.requestFocus();
                }
            }
        });
        mBinding.pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                psd = editable.toString();
            }
        });

        // Below API 28 the privacy bar is laid out in code as a 150 px bar at the bottom, lifted
        // by the bottom navigation bar height, or by 26 px when that height is 0.
        if (Build.VERSION.SDK_INT < 28) {
            int bottomNavBarHeight = VirtualkeyboardHeight.getBottomStatusHeight(this);//获取底部虚拟按键栏的高度
            Log.e("debug", "" + bottomNavBarHeight);
            if (bottomNavBarHeight != 0) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 150);
                layoutParams.setMargins(0, 0, 0, bottomNavBarHeight);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                mBinding.rlProvacy.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 150);
                layoutParams.setMargins(0, 0, 0, 26);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                mBinding.rlProvacy.setLayoutParams(layoutParams);
            }
        }
        // The back arrow and the forget-password link do the same thing: open LoginActivity with
        // the same back flag and finish this screen.
        mBinding.ivBack.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(PsdLoginActivity.this, LoginActivity.class);
                intent.putExtra("back", isBack);
                startActivity(intent);
                finish();
            }
        });

        mBinding.forgetPwdTv.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(PsdLoginActivity.this, LoginActivity.class);
                intent.putExtra("back", isBack);
                startActivity(intent);
                finish();
            }

        });
    }

    private void initCheck() {
        // The box starts unchecked on every entry; checking it hides the agreement tip, while
        // unchecking leaves the tip as it is.
        mCbTips.setChecked(false);//首次进入不勾选
        mCbTips.setVisibility(View.VISIBLE);
        mCbTips.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) mLlSelectTips.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewModel.detach();
        // Clears the presenter's loading dialog reference once the screen is gone.
        mBinding.getPresenter().hud = null;
    }

    @Override
    public void onBackPressed() {
        // The first press, or any press more than 2000 ms after the last recorded one, only shows
        // a toast; a second press within 2000 ms sends the user to the home screen. E.g. presses
        // at 10000 and 11500 ms leave the app, while 10000 and 12500 ms only toast twice.
        if (System.currentTimeMillis() - mBackPressedTime > 2000) {
            mBackPressedTime = System.currentTimeMillis();
            ToastUtil.toasts(getString(R.string.press_again_exit_app));
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void initEventHandler() {
        mBinding.setPresenter(new PsdLoginPresenter<>(this));
    }

    @Override
    protected void loadData(boolean isRefresh) {

        localVersionName = VirtualkeyboardHeight.getLocalVersionName(this);
        mBinding.tvCodeApp.setText("版本号V" + localVersionName);
        mPerCallBackListener = null;

    }

    @Override
    public void loadFailure(Throwable throwable) {
        // Re-enables the login button and closes the loading dialog before reporting the error.
        mBinding.loginBtMain.setEnabled(true);
        if (mBinding.getPresenter().hud != null) {
            mBinding.getPresenter().hud.dismiss();
        }
        // Matches on the error's toString: text containing 不存在 gets a dialog with 注册 and cancel,
        // text containing 错误 gets 忘记密码 and 重试, anything else a toast. Both dialog buttons only
        // close the dialog.
        if (throwable.toString().contains("不存在")) {
            this.showDialog(throwable.getMessage(), "注册", getString(R.string.cancel));
        } else if (throwable.toString().contains("错误")) {
            this.showDialog(throwable.getMessage(), "忘记密码", "重试");
        } else {
            ToastUtil.toasts(throwable.getMessage());
        }
    }

    @Override
    public void successLogin() {
        mViewModel.syncUserData();
        if (mBinding.getPresenter().hud != null) {
            mBinding.getPresenter().hud.dismiss();
        }
        // telNum is the value last captured by the phone field's watcher.
        sp.setTel(telNum);
        ToastUtil.toasts(getString(R.string.login_success));
        gotoActivity(MainActivity.class);
        // 登录回调
        InterfaceManage manage = InterfaceManage.getInstance();
        manage.getLogInCallBack(getApplicationContext());

        // 一键登录 相关功能实现
        if (OneKeyLoginUtils.mInstance != null) {
            OneKeyLoginUtils.mInstance.umVerifyHelper.hideLoginLoading();
            OneKeyLoginUtils.mInstance.umVerifyHelper.quitLoginPage();
            OneKeyLoginUtils.mInstance = null;
        }

        // Finishes WelcomeActivity through ActivityController before this screen finishes itself.
        ActivityController.getInstance().finishActivity(WelcomeActivity.class);
        finish();
    }

    /**
     * 显示消息栈内提示框
     *
     * @param te      消息体
     * @param confirm 确认键文字
     * @param cancel  取消键文字
     */
    private void showDialog(String te, String confirm, String cancel) {

        final HfwDialog dialog = new HfwDialog(this);
        dialog.setMessageWithTraceId(te)
                .setCancelText(cancel)
                .setConfirmText(confirm)
                .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
