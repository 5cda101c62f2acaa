/*
 * Runs the identity check of the forgot-payment-password flow. The user requests an SMS code for
 * the stored phone number, enters it with an ID number, and on success moves on to
 * SetPayPsdActivity. The steps chain through the view model: getPayCode starts a 60-second
 * countdown on the code button, tapping next runs checkCode, checkCodeSuccess opens a full-screen
 * hud and runs idCardVerification, and successProvingIdCard closes the hud and moves on. Each
 * network failure lands in loadFailure, which closes the hud and re-enables the code button.
 */
package com.sj56.hfw.presentation.user.mypay.forgetPayPsd;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.CodeResult;
import com.sj56.hfw.data.models.user.CheckCodeResult;
import com.sj56.hfw.databinding.ActivityProvingPersonalBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.AndroidBugUtil;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import org.apache.commons.lang3.StringUtils;

public class PersonalInformationProvingActivity extends BaseVMActivity<PersonalInformationProvingViewModel, ActivityProvingPersonalBinding> implements PersonalInformationProvingContract.View {


    /**
     * Unmasked phone number from preferences; the code and check requests send this value, while
     * the phone field shows a masked copy.
     */
    private String tel;

    /**
     * Rebuilt by Time on each successful code request and cancelled in onDestroy.
     */
    private CountDownTimer timer;
    private SharePrefrence sharePrefrence;
    private String userName;

    /**
     * Loading overlay created in checkCodeSuccess; it is null until then, which is why both places
     * that close it check for null first.
     */
    public KProgressHUD hud;

    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.activity_proving_personal;
    }

    @Override
    protected void initView() {
        //解决底部被输入键盘挡住问题
        AndroidBugUtil.assistActivity(this);
        //绑定ViewModel
        mViewModel = new PersonalInformationProvingViewModel(this.bindToLifecycle());
        mBinding.setVm(mViewModel);
        mViewModel.attach(this);
        //回退
        mBinding.leftImgIv.setOnClickListener(view -> finish());
        if (sharePrefrence == null) {
            sharePrefrence = new SharePrefrence();
        }
        tel = sharePrefrence.getTel();
        userName = sharePrefrence.getUserName();
        if (!StringUtils.isEmpty(userName)) {
            // Only the last character of the user name is kept and shown after "**"; for example,
            // a three-character name shows as "**" plus its third character.
            String new_user_name = userName.substring(userName.length() - 1);
            mBinding.tvName.setText("**" + new_user_name);
        }

        //将返回的手机号进行加密处理
        if (!StringUtils.isEmpty(tel) && tel.length() > 7) {
            String new_tel = tel.substring(0, 3) + "****" + tel.substring(7);
            mBinding.etTelPhoneNum.setText(new_tel);
        }

        mBinding.getCode.setOnClickListener(view -> {
            // The button stays disabled until the countdown finishes or a request fails, so no
            // second code request is sent while one is pending or counting down.
            mBinding.getCode.setEnabled(false);
            mViewModel.getPayCode("sj", "v1", tel);
        });

        //两个输入框联动实现
        mBinding.etPrivateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable mUserName) {
                // Enables next when the ID field is non-empty and the trimmed code is exactly 6
                // characters.
                if (!StringUtils.isEmpty(mBinding.tvCodeNum.getText().toString().trim()) && mUserName.toString().trim().length() == 6) {
                    mBinding.tvNext.setBackground(ContextCompat.getDrawable(PersonalInformationProvingActivity.this, R.drawable.btn_select));
                    mBinding.tvNext.setEnabled(true);
                } else {
                    mBinding.tvNext.setBackground(ContextCompat.getDrawable(PersonalInformationProvingActivity.this, R.drawable.disable_btn));
                    mBinding.tvNext.setEnabled(false);
                }
            }
        });

        mBinding.tvCodeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable mUserName) {
                // This watcher also requires the trimmed ID number to be exactly 18 characters, so
                // the button state follows whichever field was edited last.
                if (!StringUtils.isEmpty(mBinding.etPrivateCode.getText().toString().trim()) && mBinding.etPrivateCode.getText().toString().trim().length() == 6 && mUserName.toString().trim().length() == 18) {
                    mBinding.tvNext.setBackground(ContextCompat.getDrawable(PersonalInformationProvingActivity.this, R.drawable.btn_select));
                    mBinding.tvNext.setEnabled(true);
                } else {
                    mBinding.tvNext.setBackground(ContextCompat.getDrawable(PersonalInformationProvingActivity.this, R.drawable.disable_btn));
                    mBinding.tvNext.setEnabled(false);
                }
            }
        });

        //点击下一页
        mBinding.tvNext.setOnClickListener(view -> {
            // Ignores taps that Utils.isNotFastClick rejects as coming too quickly.
            if (!Utils.isNotFastClick()) {
                return;
            }

            // checkUser tests only for empty fields; when it passes, the trimmed code is checked
            // against the unmasked tel.
            if (checkUser()) {
                mViewModel.checkCode("sj", "v1", tel, mBinding.etPrivateCode.getText().toString().trim());

            }
        });

    }

    @Override
    public void loadFailure(Throwable throwable) {
        /***
         * 网络请求失败，重新获取验证码
         */
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(throwable.getMessage());
        // Re-enabled after every failure, including failures of the code check and the ID check,
        // so the user can request a new code.
        mBinding.getCode.setEnabled(true);

    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    public void getCodeSuccess(CodeResult codeResult) {
        // A fresh 60000 ms timer is built before it starts, because timerStart uses the timer
        // field directly.
        Time(60000);
        timerStart();
        success(getString(R.string.verify_code_has_send));

    }

    //返回身份证校验是否通过
    @Override
    public void successProvingIdCard(ActionResult result) {
        if (hud != null) {
            hud.dismiss();
        }

        Intent intent = new Intent(this, SetPayPsdActivity.class);
        // The extra carries the phone field's text, which is the masked form whenever initView
        // masked it.
        intent.putExtra("tel", mBinding.etTelPhoneNum.getText().toString().trim());
        startActivity(intent);
        // Finishing removes this screen, so going back from the next screen does not return to the
        // check.
        finish();


    }


    @Override
    public void checkCodeFile(CheckCodeResult result) {
        // Reached when the server answers but reports the code as wrong; the hud has not been
        // opened at this point, so nothing needs closing.
        ToastUtil.toasts(getString(R.string.verify_code_input_fail));

    }

    @Override
    public void checkCodeSuccess(CheckCodeResult result) {

        //验证码通过后校验身份证号
        int visibleWidth = ScreenUtils.px2dip(PersonalInformationProvingActivity.this, ScreenUtils.getScreenWidth(PersonalInformationProvingActivity.this));
        int visibleHeight = ScreenUtils.px2dip(PersonalInformationProvingActivity.this, ScreenUtils.getScreenHeight(PersonalInformationProvingActivity.this));
        View contentView = LayoutInflater.from(PersonalInformationProvingActivity.this).inflate(R.layout.loading_2, null, false);
        hud = KProgressHUD.create(PersonalInformationProvingActivity.this)
                .setCustomView(contentView)
                .setSize(visibleWidth, visibleHeight)
                .setCancellable(dialog -> {
                })
                .show();
        // The stored user id string is parsed to an int here, and the trimmed ID field text is the
        // number being verified.
        mViewModel.idCardVerification("sj", "v1", Integer.parseInt(sharePrefrence.getUserId()), mBinding.tvCodeNum.getText().toString().trim());
    }


    /**
     * 停止计时
     */
    public void timerCancel() {
        // Needs the timer built by Time; onDestroy calls this only when timer is non-null.
        timer.cancel();
    }

    /**
     * 开启计时
     */
    public void timerStart() {
        this.timer.start();
    }

    private void Time(long time) {
        // Ticks once per second. Each tick writes the formatted remaining time plus "(秒)"
        // (seconds) onto the code button, and onFinish restores the button's label and re-enables
        // it.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String new_time = formatTime(millisUntilFinished);
                mBinding.getCode.setText(new_time + "(秒)");
            }

            @Override
            public void onFinish() {
                mBinding.getCode.setEnabled(true);
                mBinding.getCode.setText(PersonalInformationProvingActivity.this.getString(R.string.get_verify_code));
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timerCancel();
            timer = null;
        }
    }


    /**
     * Formats milliseconds as whole seconds. Below 10 minutes only the seconds within the minute
     * are shown, zero-padded: 9000 gives "09" and 125000 gives "05". From 10 minutes on it shows
     * minute:second, so 754000 gives "12:34".
     */
    public String formatTime(long millisecond) {
        //设置时间标准格式
        String time = "";
        long mm = millisecond / 1000;
        int minute = (int) (mm / 60L);

        int second = (int) (mm % 60L);
        if (minute < 10) {//分钟小于10时只显示秒数
            if (second < 10) {
                time = "" + "0" + second;
            } else {
                time = "" + second;
            }
        } else {
            if (second < 10) {//秒数小于10时在数字前加上个'0'
                time = minute + ":0" + second;
            } else {
                time = minute + ":" + second;
            }
        }
        return time;
    }

    /**
     * Returns false with a toast naming the first empty field, checking the ID number before the
     * code; length rules are left to the text watchers.
     */
    public boolean checkUser() {
        if (StringUtils.isEmpty(mBinding.tvCodeNum.getText().toString().trim())) {
            ToastUtil.toasts("请先输入身份证号");
            return false;
        } else if (StringUtils.isEmpty(mBinding.etPrivateCode.getText().toString().trim())) {
            ToastUtil.toasts(getString(R.string.input_verify_code));
            return false;
        }
        return true;
    }
}
