/*
 * Shows the result of scanning a login QR code and lets the user confirm or cancel a web login.
 * The launching intent gives a page type, a uuid and a target project. refreshPage draws one of
 * three states from the type, and type 1 also starts a seven-second countdown. The ensure button's
 * text decides what a click does, so the text set by refreshPage and the timer serves as page
 * state. Requests go through ScanCodeLoginViewModel, whose callbacks redraw or close the page
 * based on the response code.
 */
package com.sj56.hfw.presentation.auth.qrcode.login;

import android.os.CountDownTimer;
import android.view.View;

import com.sj56.hfw.R;
import com.sj56.hfw.config.magic_value.ScanKeyEnum;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.databinding.ActivityScanCodeLoginBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.scan_mpaas.QrCodeScanUtils;

/**
 * 扫码登陆
 */
public class ScanCodeLoginActivity extends BaseVMActivity<ScanCodeLoginViewModel, ActivityScanCodeLoginBinding> implements IScanCodeLoginContract.View {

    /**
     * Read from the intent extra "type". When the extra is absent it is -1, which matches no
     * branch in refreshPage, so the layout keeps its defaults.
     */
    private int type = -1;
    /**
     * Passed unchanged to the view model as the token and app id of both the allow and the cancel
     * requests.
     */
    private String uuid, targetProject;
    /**
     * Created only by Time, and only refreshPage(1) calls Time, so timerStart and timerCancel need
     * a prior type-1 refresh.
     */
    private CountDownTimer timer;


    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.activity_scan_code_login;
    }

    @Override
    protected void initView() {
        // Bound to this screen's lifecycle and attached as the view before any request can be
        // sent.
        mViewModel = new ScanCodeLoginViewModel(bindToLifecycle());
        mBinding.setVm(mViewModel);
        mViewModel.attach(this);
        type = getIntent().getIntExtra("type", -1);
        uuid = getIntent().getStringExtra("uuid");
        targetProject = getIntent().getStringExtra("targetProject");
        refreshPage(type);

        mBinding.tvEnsure.setOnClickListener(view -> {
            // The static confirm label and the countdown label written by onTick both send the
            // allow request. The timer is cancelled first so that onFinish cannot switch the label
            // to rescan after the request has gone out.
            if (mBinding.tvEnsure.getText().equals("确认登录") || mBinding.tvEnsure.getText().toString().contains("点击登录")) { //请求回调登录确认
                timerCancel();
                mViewModel.allowWebLogin(uuid, targetProject);
            } else if (mBinding.tvEnsure.getText().equals("重新扫描")) {
                if (Utils.isNotFastClick()) {
                    QrCodeScanUtils.getInstance().toScan(this, ScanKeyEnum.SCAN_CODE_LOGIN);
                    finish();
                }
            } else if (mBinding.tvEnsure.getText().equals(getString(R.string.confirm))) {
                finish();
            }
        });

        // Cancel is sent whatever the countdown state. The screen closes only when the cancel
        // response has code 200.
        mBinding.tvCancelLogin.setOnClickListener(view -> {
            mViewModel.cancelWebLogin(uuid, targetProject);
        });
        mBinding.leftImgIv.setOnClickListener(view -> finish());

    }


    //    1--正在连接中，2二维码过期，重新扫描，3没有权限登录
    public void refreshPage(int type) {
        if (type == 1) {//正在连接中
            mBinding.llConnecting.setVisibility(View.VISIBLE);
            mBinding.llNoPermission.setVisibility(View.GONE);
            mBinding.tvConnectingEnsureTips.setVisibility(View.VISIBLE);
            mBinding.tvQrCodeOverdueTips.setVisibility(View.GONE);
            mBinding.tvCancelLogin.setVisibility(View.VISIBLE);
            mBinding.tvEnsure.setVisibility(View.VISIBLE);
            mBinding.tvEnsure.setText("确认登录");
            // Counts down 7000 ms with a tick every 1000 ms, and the label shows the remaining
            // whole seconds.
            Time(7000);
            timerStart();
        } else if (type == 2) {//二维码过期，重新扫描
            mBinding.llConnecting.setVisibility(View.VISIBLE);
            mBinding.llNoPermission.setVisibility(View.GONE);
            mBinding.tvConnectingEnsureTips.setVisibility(View.GONE);
            mBinding.tvQrCodeOverdueTips.setVisibility(View.VISIBLE);
            mBinding.tvQrCodeOverdueTips.setText("二维码过期，请重新扫描");
            mBinding.tvCancelLogin.setVisibility(View.GONE);
            mBinding.tvEnsure.setVisibility(View.VISIBLE);
            mBinding.tvEnsure.setText("重新扫描");
        } else if (type == 3) {//没有权限登录
            mBinding.llConnecting.setVisibility(View.VISIBLE);
            mBinding.llNoPermission.setVisibility(View.GONE);
            mBinding.tvConnectingEnsureTips.setVisibility(View.GONE);
            mBinding.tvQrCodeOverdueTips.setVisibility(View.VISIBLE);
            mBinding.tvQrCodeOverdueTips.setText("对不起，您没有权限");
            mBinding.tvCancelLogin.setVisibility(View.GONE);
            mBinding.tvEnsure.setVisibility(View.VISIBLE);
            mBinding.tvEnsure.setText(getString(R.string.confirm));
        }
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean fromCache) {

    }

    @Override
    public void loadFailure(Throwable throwable) {
        // Errors from either request are shown as a toast of the exception message, and the page
        // stays as it is.
        ToastUtil.toasts(throwable.getMessage());

    }

    /**
     * For an allow-login response, 200 toasts success and closes. 2017 redraws as type 2 and 1006
     * as type 3. Any other code is ignored, with the countdown already cancelled by the click.
     */
    @Override
    public void onSuccess(ActionResult actionResult) {
        //200 成功 2017:二维码已经过期 1006：暂无该项目权限
        if (actionResult.code == 200) {
            ToastUtil.toasts(getString(R.string.login_success));
            finish();
        } else if (actionResult.code == 2017) {
            refreshPage(2);
        } else if (actionResult.code == 1006) {
            refreshPage(3);
        }
    }

    @Override
    public void onCancelSuccess(ActionResult actionResult) {
        // A non-200 cancel response leaves the screen open with no message.
        if (actionResult.code == 200) {
            finish();
        }
    }

    //计时器取消，开始
    public void timerCancel() {
        // Requires a timer created by Time. onDestroy checks for null before calling this.
        timer.cancel();
    }

    public void timerStart() {
        timer.start();
    }

    //计时器
    private void Time(long mTotalTime) {
        timer = new CountDownTimer(mTotalTime, 1000) {
            //每1000毫秒调用一次
            @Override
            public void onTick(long millisUntilFinished) {
                // Still contains "点击登录", which the click handler matches with contains, so a click
                // during the countdown confirms.
                mBinding.tvEnsure.setText("点击登录 (" + formatTime(millisUntilFinished) + ")");//millisUntilFinished为剩余毫秒数
            }

            //计时结束
            @Override
            public void onFinish() {
                // If no click comes within the 7 seconds, the button reads rescan, turns gray and
                // is disabled.
                mBinding.tvEnsure.setText("重新扫描");  //文字变化
                mBinding.tvEnsure.setBackgroundColor(getColor(R.color.alpha_light_gray));
                mBinding.tvEnsure.setEnabled(false);
            }

        };
    }

    /**
     * Truncates to whole seconds. Under ten minutes it returns only the seconds, so 6500 gives
     * "6". Otherwise it returns minutes and zero-padded seconds, so 605000 gives "10:05".
     */
    public String formatTime(long time) {
        long sec = time / 1000;
        int min = (int) (sec / 60);//计算分钟
        int second = (int) (sec % 60);//计算秒
        if (min < 10) {//不足十分钟时只显示秒数
            return second + "";
        }
        if (second < 10) {//如果秒的十位数为0，则十位用“0”占位
            return min + ":0" + second;
        }
        return min + ":" + second;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers pages opened with a type other than 1, where no timer was created.
        if (timer != null) {
            timerCancel();
            timer = null;
        }
    }
}
