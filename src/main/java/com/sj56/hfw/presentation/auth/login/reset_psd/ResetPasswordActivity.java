/*
 * Collects a new password twice, validates it and submits it through the view model. initView
 * builds the view model, attaches this activity as its view and wires the buttons; onDestroy
 * detaches it. On submit, onNext runs checkMessage, shows a full-screen loading dialog, disables
 * the button and passes the "code" and "tele" intent extras plus the confirmed password to the
 * view model. The view model then calls either changePassword on success or loadFailure on error.
 * Both close the dialog; success leaves the screen and failure re-enables the button.
 */
package com.sj56.hfw.presentation.auth.login.reset_psd;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityResetPasswordBinding;
import com.sj56.hfw.presentation.auth.login.psd_login.PsdLoginActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.SetOtherActivity;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import org.apache.commons.lang3.StringUtils;

/**
 *  重置密码页
 */

public class ResetPasswordActivity extends BaseVMActivity<ResetPasswordViewModel, ActivityResetPasswordBinding>
    implements ResetPasswordContract.View {
    /**
     * Loading dialog created on each valid submit; both result callbacks dismiss it and may find
     * it null if no submit has reached that step.
     */
    private KProgressHUD hud;
    /**
     * Created in initView and used by changePassword to store isFirstLogin(false), so initView
     * must have run before a result arrives.
     */
    private SharePrefrence sharePrefrence;
    // 至少12位，且需包含大写字母、小写字母、数字、特殊字符
    private final String regex = "^(?![A-Za-z0-9]+$)(?![a-z0-9~!@#$%^&*()_+|<>,.?/:;'\\\\[\\\\]{}\\\"]+$)(?![A-Za-z~!@#$%^&*()_+|<>,.?/:;'\\\\[\\\\]{}\\\"]+$)(?![A-Z0-9~!@#$%^&*()_+|<>,.?/:;'\\\\[\\\\]{}\\\"]+$)[a-zA-Z0-9~!@#$%^&*()_+|<>,.?/:;'\\\\[\\\\]{}\\\"]{12,}$";

    @Override
    protected int getLayoutId() {
        // Besides returning the layout id, this applies setTitleTransparent as a side effect each
        // time it is called.
        setTitleTransparent("2");//设置状态栏透明
        return R.layout.activity_reset_password;
    }

    @Override
    protected void loadData(boolean clean) {

    }

    @Override
    protected void initView() {
        // attach registers this activity as the view that receives changePassword and loadFailure;
        // onDestroy pairs with it by detaching.
        mViewModel = new ResetPasswordViewModel(bindToLifecycle());
        mBinding.setVm(mViewModel);
        mViewModel.attach(this);

        // The null check keeps a single instance if initView runs again.
        if (sharePrefrence == null) {
            sharePrefrence = new SharePrefrence();
        }
        //退出
        mBinding.leftImgIv.setOnClickListener(v -> onFinish());
        //新密码
        mBinding.telNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //确认新密码
        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //提交
        mBinding.loginBtMain.setOnClickListener(v -> onNext());
    }


    @Override
    protected void initEventHandler() {

    }


    private void onNext() {
        // Ignores taps that Utils.isNotFastClick treats as too soon after a previous one, so a
        // double tap does not submit twice.
        if (!Utils.isNotFastClick())
            return;
        if (checkMessage()) {
            // Screen width and height are converted from pixels to dp before being given to
            // setSize, so the loading dialog covers the whole screen.
            int screenWidth = ScreenUtils.px2dip(this, ScreenUtils.getScreenWidth(this));
            int screenHight = ScreenUtils.px2dip(this, ScreenUtils.getScreenHeight(this));
            // 加载图的控件
            View loadView = LayoutInflater.from(this).inflate(R.layout.loading_2, null, false);
            // 加载框
            hud = KProgressHUD.create(this)
                    .setCustomView(loadView)
                    .setSize(screenWidth, screenHight)
                    .setCancellable(dialog -> {
                                //  取消时不做处理
                            }
                    ).show();
            // Stays disabled until a result arrives: loadFailure re-enables it and success leaves
            // the screen, so a second request cannot start while one is pending.
            mBinding.loginBtMain.setEnabled(false);
            // Sends the trimmed confirmation field, which checkMessage has already required to
            // equal the trimmed first field; code and tele are null if the launching intent lacks
            // those extras.
            mViewModel.changePassword(getIntent().getStringExtra("code"), mBinding.etCode.getText().toString().trim(),getIntent().getStringExtra("tele"));

        }
    }


    /**
     * 输入检查
     */
    private boolean checkMessage() {
        // Checks run in this order and stop at the first failure with one toast: empty first
        // field, empty second field, second field failing the strength pattern, then the two
        // fields differing.
        if (StringUtils.isEmpty(mBinding.telNumEt.getText().toString().trim())) {
            ToastUtil.toasts(getString(R.string.input_new_pwd));
            return false;

        } else if (StringUtils.isEmpty(mBinding.etCode.getText().toString().trim())) {
            ToastUtil.toasts("请再次输入新密码");
            return false;

        } else if (!mBinding.etCode.getText().toString().matches(regex)) {
            ToastUtil.toasts(getString(R.string.reset_password_hint));
            return false;

        } else if (!mBinding.telNumEt.getText().toString().trim().equals(mBinding.etCode.getText().toString().trim()))  {
            ToastUtil.toasts("两次密码输入不一致，请重新输入");
            return false;

        }

        return true;

    }


    /**
     * 关闭页面
     */
    private void onFinish() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewModel.detach();
    }


    @Override
    public void loadFailure(Throwable error) {
        // hud is null if no submit reached the dialog step; the guard avoids a crash in that case.
        if (hud != null) {
            hud.dismiss();
        }
        mBinding.loginBtMain.setEnabled(true);
        // Shows the error's message text, which can be null for some exceptions.
        ToastUtil.toasts(error.getMessage());
    }


    @Override
    public void changePassword() {
        if (hud != null) {
            hud.dismiss();
        }

        // The isSet extra picks the destination: true goes to SetOtherActivity, and false or
        // absent goes to PsdLoginActivity. Both branches clear the first-login flag before
        // navigating.
        if (getIntent().getBooleanExtra("isSet",false)) {
            ToastUtil.toasts("修改密码成功");

            sharePrefrence.isFirstLogin(false);
            Intent intent = new Intent(this, SetOtherActivity.class);
            // CLEAR_TOP brings an existing instance of the target in the task forward and finishes
            // the activities above it; this screen is finished either way.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        }else {
            ToastUtil.toasts("重置密码成功");


            sharePrefrence.isFirstLogin(false);
            Intent intent = new Intent(this, PsdLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        }
    }




}
