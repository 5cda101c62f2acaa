/*
 * Confirms account cancellation with an SMS code. On open the screen loads a picture captcha and
 * the cancellation protocol id. Once captcha text is entered it sends a code to the stored phone,
 * and after a confirmation dialog it submits that code with the protocol id. Requests go through
 * LogoutVerifyViewModel, which answers through the View callbacks here; each callback dismisses
 * the loading dialog shown before the request. A 60-second CountDownTimer relabels the get-code
 * button after a code is sent, and a successful cancellation clears the stored session values and
 * restarts the app at the login screen in a fresh task.
 */
package com.sj56.hfw.presentation.user.account.logout.verify;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.account.ProtocolCheckBean;
import com.sj56.hfw.databinding.ActivityLogoutVerifyBinding;
import com.sj56.hfw.presentation.auth.login.new_login.LoginActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import java.util.Objects;

public class LogoutVerifyActivity extends BaseVMActivity<LogoutVerifyViewModel, ActivityLogoutVerifyBinding>
        implements LogoutVerifyContract.View {

    /**
     * Read from shared preferences in initView; it is both the number the SMS code goes to and the
     * account sent for cancellation.
     */
    private String phone;
    private SharePrefrence sharePrefrence;
    /**
     * Stays 0 until getProtocolSuccess receives a non-null id, and is passed as is to
     * cancelAccount.
     */
    private int protocolId;
    /**
     * Built by Time only after a code has been sent, so it is null before that; onDestroy checks
     * for null before cancelling.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_verify;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void initView() {
        // The view model must be created and attached before the requests below, because their
        // results are delivered back to this view.
        mViewModel = new LogoutVerifyViewModel(bindToLifecycle());
        mViewModel.attach(this);
        if (sharePrefrence == null) {
            sharePrefrence = new SharePrefrence();
        }
        phone = sharePrefrence.getTel();
        //获取图片验证码
        mViewModel.getImageCode();
        //获取协议id
        mViewModel.checkUserHasNewProtocol();
        //切换验证码
        mBinding.ivImgCode.setOnClickListener(view -> {
            // Shows the loading dialog that getImgCode or loadFailure dismisses; the typed captcha
            // is cleared because it belonged to the previous picture.
            showLoadingDialog();
            mViewModel.getImageCode();
            if (!TextUtils.isEmpty(mBinding.etImgCode.getText().toString().trim())) {
                mBinding.etImgCode.setText("");
            }
        });

        //左上角返回键
        mBinding.leftImgIv.setOnClickListener(view -> finish());


        mBinding.etImgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluates the get-code button on every edit of the captcha field.
                check();
            }
        });

        //获取验证码
        mBinding.tvGetCode.setOnClickListener(view -> setData());
        //提交注销
        mBinding.tvTelephoneConfirm.setOnClickListener(view -> {
            // Ignores rapid repeat taps; with an empty code field the tap does nothing, otherwise
            // the user must confirm in a dialog before any request is sent.
            if (Utils.isNotFastClick()) {
                if (!TextUtils.isEmpty(mBinding.etCode.getText().toString())) {
                    showConfirmDialog();
                }
            }

        });
    }

    @Override
    protected void loadData(boolean refresh) {

    }

    /**
     * The get-code button is enabled only when the captcha field has text and the button still
     * shows the plain get-code label, meaning no countdown is running; every other case greys and
     * disables it. For example, typing a captcha while the button reads "42秒后重发" leaves it
     * disabled.
     */
    public void check() {
        if (mBinding.etImgCode.getText().toString().length() > 0) {
            if (Objects.equals(getString(R.string.get_verify_code), mBinding.tvGetCode.getText().toString())) {
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_blue));
                mBinding.tvGetCode.setEnabled(true);
            } else {

                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
                mBinding.tvGetCode.setEnabled(false);
            }
        } else {
            if (Objects.equals(getString(R.string.get_verify_code), mBinding.tvGetCode.getText().toString())) {
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
                mBinding.tvGetCode.setEnabled(false);
            } else {
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
                mBinding.tvGetCode.setEnabled(false);
            }
        }
    }

    private void setData() {
        // Requests a code using the trimmed captcha text. The button is disabled first so a second
        // tap cannot fire another request; after success the countdown's onFinish enables it
        // again. Without captcha text the method only shows a toast.
        if (!TextUtils.isEmpty(mBinding.etImgCode.getText().toString().trim())) {
            this.mBinding.tvGetCode.setEnabled(false);
            showLoadingDialog();
            mViewModel.getUpdateCode(phone, mBinding.etImgCode.getText().toString().trim());
        } else {
            ToastUtil.toasts(getString(R.string.input_image_code));
            if (hud != null) {
                hud.dismiss();
            }

        }

    }

    @Override
    public void loadFailure(Throwable e) {
        // Shared failure path for every request: it closes the loading dialog and shows the
        // exception message as a toast.
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void getImgCode(Bitmap bm) {
        if (hud != null) {
            hud.dismiss();
        }
        // A null bitmap leaves the current picture in place.
        if (bm != null) {
            mBinding.ivImgCode.setImageBitmap(bm);
        }
    }

    @Override
    public void getCodeSuccess() {
        if (hud != null) {
            hud.dismiss();
        }
        // Builds a fresh 60 000 ms timer with 1 s ticks each time a code is sent, then starts it;
        // the button stays disabled until onFinish.
        Time(1000 * 60);
        timerStart();
        success(getString(R.string.verify_code_has_send));
        mBinding.tvGetCode.setEnabled(false);
    }

    @Override
    public void submitCodeSuccess() {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts("注销成功");
        // The session values are cleared before LoginActivity starts, so the cancelled account's
        // token, phone and user id are no longer stored.
        sharePrefrence.setToken(null);
        sharePrefrence.setTel(null);
        sharePrefrence.setUserId(null);
        //返回登录页
        Intent intent = new Intent(this, LoginActivity.class);
        //清除当前页面堆栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void getProtocolSuccess(ProtocolCheckBean data) {
        // A missing bean or id keeps protocolId at its previous value, which starts at 0.
        if (data != null && data.getProtocolId() != null) {
            protocolId = data.getProtocolId();
        }
    }

    /**
     * Callers must only use this after Time has built the timer; onDestroy checks for null before
     * calling it.
     */
    public void timerCancel() {
        timer.cancel();
    }

    public void timerStart() {
        timer.start();
    }

    //设置倒计时
    private void Time(long time) {
        // Each tick shows the remaining seconds via formatTime plus the resend suffix. onFinish
        // restores the exact get-code label, which is what check() compares against to allow
        // enabling again.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                mBinding.tvGetCode.setText(formatTime(millisUntilFinished) + "秒后重发");
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_support_num));
            }

            @Override
            public void onFinish() {
                mBinding.tvGetCode.setEnabled(true);
                mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.home_blue));
                mBinding.tvGetCode.setText(getString(R.string.get_verify_code));
            }
        };
    }

    //时间转化
    public String formatTime(long ms) {

        // Converts milliseconds to whole seconds and then to minutes and seconds. Below ten
        // minutes only the zero-padded seconds are returned: 7000 ms gives "07" and 45999 ms gives
        // "45". From ten minutes on the format is m:ss, so 605000 ms gives "10:05".
        int ss = 1000;

        long second = ms / ss;

        int minute = (int) (second / 60);

        int last_second = (int) (second % 60);

        if (minute < 10) {
            if (last_second < 10) {
                return "0" + last_second;
            } else {
                return last_second + "";
            }
        } else {
            if (last_second < 10) {
                return minute + ":0" + last_second;
            } else {
                return minute + ":" + last_second;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewModel.detach();
        // Cancels any running countdown so its ticks stop writing to this screen's views after
        // destruction.
        if (timer != null) {
            timerCancel();
            timer = null;
        }

    }

    /**
     * 提示二次弹框
     */
    private void showConfirmDialog() {
        // The left button finishes the whole screen, not just the dialog. The right button shows
        // loading, sends the entered code with phone and protocolId, and dismisses the dialog,
        // leaving submitCodeSuccess or loadFailure to complete the flow.
        DialogUtils.showDialog(this, R.layout.dialog_logout_warn,
                view -> {
                    TextView mNo = view.findViewById(R.id.tv_left);
                    TextView mYes = view.findViewById(R.id.tv_right);
                    mNo.setOnClickListener(v -> {
                        finish();
                    });
                    mYes.setOnClickListener(v -> {
                        showLoadingDialog();
                        mViewModel.cancelAccount(phone, mBinding.etCode.getText().toString(), protocolId);
                        DialogUtils.dismissDialog();
                    });
                });
    }


}
