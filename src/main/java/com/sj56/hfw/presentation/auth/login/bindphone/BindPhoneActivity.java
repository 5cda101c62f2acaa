/*
 * Binds a phone number for a login chosen by the "type" intent extra ("wx" or "zfb"), gated by an
 * image captcha and an SMS code. On start the captcha image is loaded, and check() enables the
 * get-code button once an 11-character number and a captcha answer are typed. setData() requests
 * the SMS code, and getCodeSuccess() starts a 60-second resend countdown and sets isSuccessCode.
 * The bind button validates input with checkMessgage() and then calls the view model, whose
 * callbacks close the loading HUD, report errors, or save the number and open MainActivity.
 */
package com.sj56.hfw.presentation.auth.login.bindphone;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityBindPhoneBinding;
import com.sj56.hfw.myinterface.InterfaceManage;
import com.sj56.hfw.presentation.auth.onekey.OneKeyLoginUtils;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.MainActivity;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import org.apache.commons.lang3.StringUtils;

public class BindPhoneActivity extends BaseVMActivity<BindPhoneViewModel, ActivityBindPhoneBinding>
        implements BindPhoneContract.View {

    /**
     * Loading overlay, replaced on each showLoading(); callbacks dismiss whichever one was created
     * last.
     */
    public KProgressHUD hud;
    /**
     * Latest phone text seen by the field's watcher; saved to preferences on a successful login.
     */
    public String telNum;
    private SharePrefrence sharePrefrence;
    /**
     * Resend countdown; stays null until Time() creates it after a code is sent.
     */
    private CountDownTimer timer;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void loadData(boolean isRefresh) {
    }

    @Override
    protected void initView() {
        // The view model is created and attached before any request is made, so its callbacks can
        // reach this activity.
        mViewModel = new BindPhoneViewModel(bindToLifecycle());
        mBinding.setVm(mViewModel);
        mViewModel.attach(this);
        type = getIntent().getStringExtra("type");
        mBinding.leftImgIv.setOnClickListener(view -> finish());
        if (sharePrefrence == null) {
            sharePrefrence = new SharePrefrence();
        }
        mViewModel.getImageCode();
        // Tapping the captcha loads a new image and clears the typed answer. Clearing re-runs
        // check() through the watcher, which disables the get-code button.
        mBinding.ivImgCode.setOnClickListener(view -> {
            mViewModel.getImageCode();
            if (!TextUtils.isEmpty(mBinding.etImgCode.getText().toString().trim())) {
                mBinding.etImgCode.setText("");
            }
        });
        // With a phone number already stored, the phone field is locked and the get-code button
        // starts enabled; otherwise a number must be typed first.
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
            public void afterTextChanged(Editable s) {
                telNum = s.toString();
                check();
            }
        });
        mBinding.etImgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                check();
            }
        });

        mBinding.tvGetCode.setOnClickListener(v -> setData());

        // A tap proceeds only when Utils.isNotFastClick() allows it and checkMessgage() passes.
        // The overlay is shown before type decides which bind call runs.
        mBinding.tvBind.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                if (checkMessgage()) {
                    showLoading();
                    Log.e("bindphone","type="+type);
                    if(type.equals("wx")){
                        mViewModel.wxBindPhone(mBinding.telNumEt.getText().toString().trim(), mBinding.etCode.getText().toString().trim());
                    }else if(type.equals("zfb")) {
                        mViewModel.zfbBindPhone(mBinding.telNumEt.getText().toString().trim(), mBinding.etCode.getText().toString().trim());
                    }
                }
            }
        });
    }

    /**
     * Enables the get-code button only when the phone field has exactly 11 characters, some
     * captcha text is typed, and the button shows the get_verify_code label. During a countdown
     * onTick replaces that label, so edits cannot re-enable the button early.
     */
    public void check() {
        if (mBinding.telNumEt.getText().toString().length() == 11 && mBinding.etImgCode.getText().toString().length() > 0) {
            if (getString(R.string.get_verify_code).equals(mBinding.tvGetCode.getText().toString())) {
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_type));
                mBinding.tvGetCode.setEnabled(true);
            } else {
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
                mBinding.tvGetCode.setEnabled(false);
            }
        } else {
            mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
            mBinding.tvGetCode.setEnabled(false);
        }
    }


    /**
     * Checks, in order, a non-empty phone, the Utils.isMobile format, a non-empty SMS code and a
     * code already sent in this session. It toasts the first problem found and returns false.
     */
    private boolean checkMessgage() {
        if (StringUtils.isEmpty(mBinding.telNumEt.getText().toString().trim())) {
            ToastUtil.toasts("请先输入手机号");
            return false;
        }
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
     * ******************************************************************************************************************************************
     * 获取验证码部分
     **/

    private boolean isSuccessCode = false;

    /**
     * 验证码
     */
    private void setData() {
        // The overlay is shown before the captcha is checked, so the empty-captcha branch must
        // dismiss it again.
        showLoading();

        if (!TextUtils.isEmpty(mBinding.etImgCode.getText().toString().trim())) {
            // Disabled while the request is in flight to stop repeated sends; getCodeFail
            // re-enables it, and getCodeSuccess keeps it off for the countdown.
            mBinding.tvGetCode.setEnabled(false);
            mViewModel.getChangeCode(mBinding.telNumEt.getText().toString(), mBinding.etImgCode.getText().toString().trim());
        } else {
            ToastUtil.toasts(getString(R.string.input_image_code));
            if (hud != null) hud.dismiss();
        }
    }

    /**
     * Converts the screen's pixel width and height with ScreenUtils.px2dip and gives the HUD that
     * size, so the loading_2 layout covers the screen.
     */
    private void showLoading() {
        float dim = ScreenUtils.getScreenWidth(BindPhoneActivity.this);
        int width = ScreenUtils.px2dip(this, dim);
        dim = ScreenUtils.getScreenHeight(BindPhoneActivity.this);
        int height = ScreenUtils.px2dip(this, dim);

        View inflate = LayoutInflater.from(this).inflate(R.layout.loading_2, null, false);
        hud = KProgressHUD.create(this)
                .setCustomView(inflate)
                .setSize(width, height)
                .setCancellable(dialog -> {

                })
                .show();
    }

    @Override
    protected void initEventHandler() {
    }


    @Override
    public void getImgCode(Bitmap bitmap) {
        // A null bitmap leaves the previous captcha image in place.
        if (bitmap != null) {
            mBinding.ivImgCode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void getCodeSuccess() {
        if (hud != null) hud.dismiss();
        // Time() must run before timerStart(), because timerStart() calls start() on the timer
        // field that Time() assigns.
        Time(60000);
        timerStart();
        success(getString(R.string.verify_code_has_send));
        isSuccessCode = true;
        mBinding.tvGetCode.setEnabled(false);
    }

    @Override
    public void getCodeFail(Throwable e) {
        if (hud != null) hud.dismiss();
        mBinding.tvGetCode.setEnabled(true);
        // Errors whose text contains the verify_code string are shown with their own message. For
        // other errors, the text after the first colon of toString() is shown:
        // "java.io.IOException: timeout" gives " timeout", and with no colon the whole string is
        // shown.
        if (e.toString().contains(getString(R.string.verify_code))) {
            ToastUtil.toasts(e.getMessage());
        } else {
            failure(e.toString().substring(e.toString().indexOf(":") + 1));
        }

        mBinding.tvBind.setEnabled(true);
    }

    @Override
    public void successLogin() {
        // After binding, user data is synced, the typed number becomes the stored phone,
        // MainActivity opens and the shared login callback fires before this screen finishes.
        mViewModel.syncUserData();
        sharePrefrence.setTel(telNum);
        ToastUtil.toasts(getString(R.string.login_success));

        gotoActivity(MainActivity.class);
        InterfaceManage.getInstance().getLogInCallBack(getApplicationContext());
        if (OneKeyLoginUtils.mInstance != null) {
            OneKeyLoginUtils.mInstance = null;
        }
        finish();
    }

    @Override
    public void loadFailure(Throwable e) {
        if (hud != null) hud.dismiss();
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view and cancels a running countdown, so onTick and onFinish stop touching
        // this activity's views after it is destroyed.
        mViewModel.detach();
        if (timer != null) {
            timerCancel();
            timer = null;
        }
    }

    /**
     * 停止计时器
     */
    public void timerCancel() {
        timer.cancel();
    }

    /**
     * 启动计时器
     */
    public void timerStart() {
        timer.start();
    }

    /**
     * 创建重发验证码的倒计时
     *
     * @param millisInFuture 倒计时总时长（毫秒）
     */
    private void Time(long millisInFuture) {
        // Ticks once a second, writing the remaining time into the get-code button; for example,
        // 45000 ms left shows "45秒后重发".
        timer = new CountDownTimer(millisInFuture, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.tvGetCode.setText(formatTime(millisUntilFinished) + "秒后重发");
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
            }

            @Override
            public void onFinish() {
                // When the countdown ends the label is restored. The button is enabled again only
                // if the trimmed phone field still has 11 characters.
                if(mBinding.telNumEt.getText().toString().trim().length()==11){
                    mBinding.tvGetCode.setEnabled(true);
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_type));
                    mBinding.tvGetCode.setText(getString(R.string.get_verify_code));
                }else {
                    mBinding.tvGetCode.setEnabled(false);
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
                    mBinding.tvGetCode.setText(getString(R.string.get_verify_code));
                }

            }
        };
    }

    /**
     * Splits milliseconds into minutes and seconds. Below 10 minutes only two-digit seconds are
     * returned (9000 gives "09"); otherwise it returns minutes:seconds (605000 gives "10:05").
     */
    public String formatTime(long ms) {
        int ss = 1000;
        long second = ms / ss;
        int minute = (int) (second / 60);
        int seconds = (int) (second % 60);
        if (minute < 10) {
            return seconds < 10 ? "0" + seconds : seconds + "";
        } else {
            return seconds < 10 ? minute + ":0" + seconds : minute + ":" + seconds;
        }
    }
}
