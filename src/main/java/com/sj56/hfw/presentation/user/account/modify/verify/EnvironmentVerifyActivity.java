/*
 * Runs a phone re-verification screen: it loads an image captcha through the view model, lets the
 * user request an SMS code for the phone saved in preferences once the captcha answer is typed,
 * and then submits that SMS code. The view model reports back through the contract callbacks, and
 * each callback dismisses the loading dialog before updating the UI. A countdown timer, built by
 * Time and then started, locks the get-code button for 60 seconds after a code is sent. After a
 * successful submit, the integer "from" extra picks the next screen.
 */
package com.sj56.hfw.presentation.user.account.modify.verify;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityEnvironmentVerify2Binding;
import com.sj56.hfw.presentation.auth.login.check_telephone.CheckTelephoneActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.account.withdraw_psd.WithdrawPwdVerifyActivity;
import com.sj56.hfw.presentation.user.updateTelephone.UpdateTelephoneActivity;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

public class EnvironmentVerifyActivity extends BaseVMActivity<EnvironmentVerifyViewModel, ActivityEnvironmentVerify2Binding> implements EnvironmentVerifyContract.View {

    /**
     * Created lazily in initView, where it supplies the phone number that is read once at start.
     */
    private SharePrefrence sharePrefrence;

    private String phone;

    /**
     * Intent extra that decides where submitCodeSuccess navigates; only 1, 3 and 4 are handled,
     * and any other value, including the default 0, stays on this screen.
     */
    private int from ;
    /**
     * Created by Time on each successful code request; null until then and again after onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected void initView() {
        mViewModel = new EnvironmentVerifyViewModel(bindToLifecycle());
        // Must be attached before any request is made so that the view model's callbacks reach
        // this view.
        mViewModel.attach(this);

        if (sharePrefrence == null) {
            sharePrefrence=new SharePrefrence();
        }
        phone = sharePrefrence.getTel();
        from = getIntent().getIntExtra("from" , 0);
        // The first captcha load runs without the loading dialog, while tapping the image reloads
        // it with the dialog shown.
        mViewModel.getImageCode();
        mBinding.ivImgCode.setOnClickListener(v -> {
            showLoadingDialog();
            mViewModel.getImageCode();
            // Clears an answer typed for the previous image; clearing also fires afterTextChanged,
            // so check disables the get-code button again.
            if (!TextUtils.isEmpty(mBinding.etImgCode.getText().toString().trim())){
                mBinding.etImgCode.setText("");
            }
        });
        mBinding.leftImgIv.setOnClickListener(v -> finish());
        mBinding.etImgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                check();
            }
        });
        mBinding.tvGetCode.setOnClickListener(v -> setData());
        mBinding.tvTelephoneConfirm.setOnClickListener(v -> {
            // Ignores rapid repeat taps and empty codes, so the dialog is shown only when a
            // request is actually sent.
            if (!Utils.isNotFastClick() || TextUtils.isEmpty(mBinding.etCode.getText().toString()))
                return;
            showLoadingDialog();
            mViewModel.submitCode(phone , mBinding.etCode.getText().toString()) ;
        });
    }

    /**
     * Enables the get-code button only when an image code is typed and the button shows its idle
     * label; while the countdown text is showing it stays disabled, so typing cannot cut the
     * 60-second wait short.
     */
    public void check() {
        if (mBinding.etImgCode.getText().toString().length() > 0) {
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

    private void setData(){
        if (!TextUtils.isEmpty(mBinding.etImgCode.getText().toString().trim())) {
            // Disabled before the request so a second tap cannot send a duplicate while this one
            // is in flight.
            mBinding.tvGetCode.setEnabled(false);
            showLoadingDialog();
            mViewModel.getUpdateCode(phone , mBinding.etImgCode.getText().toString().trim());
        } else {
            ToastUtil.toasts(getString(R.string.input_image_code));
            if (hud != null)
                hud.dismiss();
        }
    }

    @Override
    public void loadFailure(Throwable e) {
        if (hud != null)
            hud.dismiss();
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_environment_verify_2;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isMore) {

    }

    @Override
    public void getImgCode(Bitmap bitmap) {
        if (hud != null)
            hud.dismiss();
        if (bitmap != null)
        {
            mBinding.ivImgCode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void getCodeSuccess() {
        if (hud != null)
            hud.dismiss();
        // Time must run before timerStart, because timerStart uses the timer that Time creates.
        Time(60000);
        timerStart();
        success(getString(R.string.verify_code_has_send));
        mBinding.tvGetCode.setEnabled(false);
    }

    @Override
    public void submitCodeSuccess() {
        if (hud != null)
            hud.dismiss();
        if (from == 1){
            gotoActivity(UpdateTelephoneActivity.class);
            finish();
        }else if (from == 3) {
            Intent intent = new Intent(this,CheckTelephoneActivity.class);
            intent.putExtra("isSet", true);
            startActivity(intent);
            finish();
        }else if (from == 4){
            gotoActivity(WithdrawPwdVerifyActivity.class);
            finish();
        }
    }


    private void Time(long time) {
        // Ticks once a second; onFinish restores the idle label, colour and enabled state that
        // check compares against.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                //进入倒计时开始获取验证码
                mBinding.tvGetCode.setText(formatTime(l) + "秒后重发");
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
            }
            @Override
            public void onFinish() {
                mBinding.tvGetCode.setEnabled(true);
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_type));
                mBinding.tvGetCode.setText(getString(R.string.get_verify_code));
            }
        };

    }

    public void timerCancel() {
        timer.cancel();
    }

    public void timerStart() {
        timer.start();
    }

    /**
     * 毫秒转成分秒
     */
    public String formatTime(long ms) {
        // Minutes appear only from 10 upward: 59000 ms gives minute 0 and second 59, so "59"; 5000
        // gives "05"; 600000 gives "10:00". Seconds wrap with % 60 so whole minutes are not
        // counted twice.
        int ss = 1000;
        int mi = ss * 60;
        long minute = ms / mi;
        long second = (ms / ss) % 60;
        int mini = (int) minute;
        int sec = (int) second;
        if (mini < 10) {
            if (sec < 10)
                return "0" + sec;
            return "" + sec;
        } else {
            if (sec < 10)
                return mini + ":0" + sec;
            return mini + ":" + sec;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewModel.detach();
        // Cancels a running countdown so its ticks stop touching the views; timer is still null if
        // no code was ever sent.
        if (timer != null){
            timerCancel();
            timer = null;
        }
    }
}
