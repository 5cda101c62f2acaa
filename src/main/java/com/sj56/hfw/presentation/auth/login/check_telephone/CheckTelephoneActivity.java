/*
 * Collects a phone number, a captcha answer and an SMS code, then hands them to
 * ResetPasswordActivity. On start it attaches a CheckTelephoneViewModel and loads the captcha, and
 * the view model reports back through getImgCode, getCodeChangeSuccess or getCodeFail. Text
 * watchers on the phone and captcha fields call check(), which enables the get-code button only
 * while both are filled and no countdown is running; it detects a countdown from the button's
 * label. A successful send starts a one-minute CountDownTimer that rewrites that label each second
 * and sets isSuccessCode, which next() requires before moving on.
 */
package com.sj56.hfw.presentation.auth.login.check_telephone;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityCheckTelephoneBinding;
import com.sj56.hfw.presentation.auth.login.reset_psd.ResetPasswordActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import org.apache.commons.lang3.StringUtils;

/**
 * 修改密码的View
 */
public class CheckTelephoneActivity extends BaseVMActivity<CheckTelephoneViewModel, ActivityCheckTelephoneBinding> implements CheckTelephoneContract.View {

    /**
     * Built by Time only after a code is sent, so it stays null until then; onDestroy checks for
     * that.
     */
    private CountDownTimer timer;
    /**
     * Set only after a send succeeds and never reset here; checkMessgage refuses to continue until
     * it is true.
     */
    private boolean isSuccessCode = false;
    /**
     * Full-screen loading dialog shown while a code request is in flight; the failure, success and
     * missing-answer paths each dismiss it.
     */
    public KProgressHUD hud;
    private SharePrefrence sharePrefrence;
    public String telNum;

    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.activity_check_telephone;
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void initView() {
        // Created and attached here and detached in onDestroy.
        mViewModel = new CheckTelephoneViewModel(bindToLifecycle());
        mBinding.setVm(mViewModel);
        mViewModel.attach(this);
        mBinding.leftImgIv.setOnClickListener(v -> onFinish());
        if (sharePrefrence == null) {
            sharePrefrence = new SharePrefrence();
        }

        //加载图形验证码
        mViewModel.getImageCode();

        // Tapping the image fetches a new captcha and clears any typed answer, since that answer
        // belonged to the old image.
        mBinding.ivImgCode.setOnClickListener(v->{
            mViewModel.getImageCode();
            if(!TextUtils.isEmpty(mBinding.etImgCode.getText().toString().trim())){
                mBinding.etImgCode.setText("");
            }
        });
        // A saved phone number is shown and locked, and the get-code button starts enabled. With
        // no saved number the field is editable and the button waits for check().
        mBinding.telNumEt.setText(sharePrefrence.getTel());
        if (!TextUtils.isEmpty(sharePrefrence.getTel())) {
            mBinding.telNumEt.setEnabled(false);
            mBinding.tvGetCode.setEnabled(true);
            mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_type));
        } else {
            mBinding.telNumEt.setEnabled(true);
            mBinding.tvGetCode.setEnabled(false);
            mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
        }

        mBinding.telNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps telNum in step with the field before the button is re-evaluated.
                telNum = editable.toString();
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
            public void afterTextChanged(Editable editable) {
                check();
            }
        });

        mBinding.tvGetCode.setOnClickListener(view -> setData());

        mBinding.loginBtMain.setOnClickListener(v -> next());
    }

    /**
     * Example: 11 characters of phone and a one-character captcha enable the button while the
     * label still reads get_verify_code. During a countdown the label reads like "45秒后重发", so the
     * button stays disabled.
     */
    public void check() {//判断输入框是否满足条件
        if (mBinding.telNumEt.getText().toString().length() == 11 && mBinding.etImgCode.getText().toString().length() > 0) {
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

    private void next() {
        // Continues only when the fast-click guard allows it and every check passes. It forwards
        // the typed phone, the SMS code and the isSet flag this screen received.
        if (Utils.isNotFastClick()) {
            if (checkMessgage()) {
                Intent intent = new Intent(this, ResetPasswordActivity.class);
                intent.putExtra("tele", mBinding.telNumEt.getText().toString().trim());
                intent.putExtra("code", mBinding.etCode.getText().toString().trim());
                intent.putExtra("isSet", getIntent().getBooleanExtra("isSet", false));
                startActivity(intent);

            }
        }

    }

    /**
     * 检查输入内容是否正确
     *
     * @return 是否验证成功
     */
    private boolean checkMessgage() {
        // Checks run in order and stop at the first one that fails, each with its own toast: empty
        // phone, bad format, empty code, then code not yet sent.
        if (StringUtils.isEmpty(mBinding.telNumEt.getText().toString().trim())) {
            ToastUtil.toasts("请先输入手机号");
            return false;
        }
        // 验证手机号
        if (!Utils.isMobile(mBinding.telNumEt.getText().toString().trim())) {
            ToastUtil.toasts("手机号格式不正确");
            return false;
        }
        if (StringUtils.isEmpty(mBinding.etCode.getText().toString().trim())) {
            ToastUtil.toasts(getString(R.string.input_verify_code));
            return false;
        }
        if (!isSuccessCode) {

            ToastUtil.toasts(getString(R.string.please_get_verify_code));
            return false;
        }
        return true;
    }


    /**
     * Shows the loading dialog sized to the screen in dp, then requests an SMS code only when a
     * captcha answer is present. Otherwise it toasts and dismisses the dialog at once.
     */
    private void setData() {
        int width = ScreenUtils.px2dip(this, ScreenUtils.getScreenWidth(this));
        int height = ScreenUtils.px2dip(this, ScreenUtils.getScreenHeight(this));
        View loadingView = LayoutInflater.from(this).inflate(R.layout.loading_2, null, false);
        hud = KProgressHUD.create(this)
                .setCustomView(loadingView)
                .setSize(width, height)
                .setCancellable(dialog -> {

                })
                .show();

        if(!TextUtils.isEmpty(mBinding.etImgCode.getText().toString().trim())){
            // Disabled before the request so a second tap cannot send again; getCodeFail
            // re-enables it.
            mBinding.tvGetCode.setEnabled(false);
            mViewModel.getChangeCode(mBinding.telNumEt.getText().toString(),mBinding.etImgCode.getText().toString().trim());
        } else {
            ToastUtil.toasts(getString(R.string.input_image_code));
            if(hud != null){
                hud.dismiss();
            }
        }
    }

    private void onFinish() {
        finish();
    }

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
    public void loadFailure(Throwable throwable) {

    }

    @Override
    public void getCodeFail(Throwable e) {
        if(hud != null){
            hud.dismiss();
        }
        mBinding.tvGetCode.setEnabled(true);
        // Messages that contain the verify-code text are shown as they are. Others drop everything
        // up to the first colon, so "java.lang.Exception: busy" shows " busy".
        if (e.toString().contains(getString(R.string.verify_code))) {
            ToastUtil.toasts(e.getMessage());
        } else {
            failure(e.toString().substring(e.toString().indexOf(":") + 1));
        }
        mBinding.loginBtMain.setEnabled(true);
    }

    /**
     * 加载图形验证码
     */
    @Override
    public void getImgCode(Bitmap bitmap) {
        if(bitmap != null){
            mBinding.ivImgCode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void getCodeChangeSuccess() {
        if (hud != null) {
            hud.dismiss();
        }
        // Builds a fresh 60000 ms timer with one-second ticks, replacing any earlier one, and then
        // starts it.
        Time(1000 * 60);//倒计时是1分钟
        timerStart();
        success(getString(R.string.verify_code_has_send));
        isSuccessCode = true;
        mBinding.tvGetCode.setEnabled(false);
    }

    /**
     * 重新获取验证码的倒计时
     */
    public void timerCancel() {
        timer.cancel();
    }

    /**
     * Both timerStart and timerCancel need Time to have built the timer first; onDestroy guards
     * this with a null check.
     */
    public void timerStart() {
        timer.start();
    }

    private void Time(long leftTime) {
        timer = new CountDownTimer(leftTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label becomes the remaining time plus the resend suffix, so 45000 ms left
                // shows "45秒后重发".
                mBinding.tvGetCode.setText(formatTime(millisUntilFinished) + "秒后重发");
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
            }

            @Override
            public void onFinish() {

                // Restores the get_verify_code label in either branch, which check() relies on.
                // The button is re-enabled only if the phone field holds 11 characters.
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

    /**
     * Example: 9500 ms gives 9 seconds and returns "09". Below ten minutes only the two-digit
     * seconds are returned; from ten minutes on the result is minutes, a colon and padded seconds,
     * so 605000 ms gives "10:05".
     */
    public String formatTime(long millisecond) {
        long second = millisecond / 1000;
        int mim = (int) (second / 60);
        int se = (int) (second % 60);
        if (mim < 10) {
            if (se < 10) {
                return "0" + se;
            } else {
                return "" + se;
            }
        } else {
            if (se < 10) {
                return mim + ":0" + se;
            } else {
                return mim + ":" + se;
            }

        }

    }
}
