/*
 * Handles clicks on the phone-and-code login screen of LoginActivity, reading the typed phone and
 * code from the activity's fields and views. The login button runs a fast-click guard, then
 * CheckMessage, then requires the agreement checkbox before showing a full-screen loading dialog
 * and handing off to LoginViewModel.codeLogin; the public hud field lets other code dismiss that
 * dialog later. If the box is unchecked, the login and WeChat buttons shake the privacy bar and
 * show a tip that popDismiss hides after three seconds. Other clicks open protocol pages, switch
 * to password login or start WeChat login.
 */
package com.sj56.hfw.presentation.auth.login.new_login;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.mpass.MPaasH5Utils;
import com.sj56.hfw.databinding.ActivityLoginChangeBinding;
import com.sj56.hfw.presentation.auth.login.psd_login.PsdLoginActivity;
import com.sj56.hfw.utils.AnimationUtils;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.utils.auth.WXUtils;
import com.sj56.hfw.wxapi.WXEntryActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * 手机号验证码登录的业务处理，检查输入内容，登录进行的网络请求
 */
public class LoginPresenter<T extends LoginActivity> implements LoginContract.Presenter {
    /**
     * Taken from the activity in the constructor, so the activity's mViewModel and mBinding must
     * already be set when this presenter is built.
     */
    private final LoginViewModel mViewModel;
    private final T mActivity;
    private final ActivityLoginChangeBinding mBinding;
    boolean isBack;
    public KProgressHUD hud;

    LoginPresenter(T activity) {
        mActivity = activity;
        mViewModel = activity.mViewModel;
        mBinding = activity.mBinding;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_bt_main://登录
                if (!Utils.isNotFastClick())
                    return;
                if (!CheckMessage(mActivity.telNum, mActivity.psd))
                    return;

                if (mActivity.isFinishing())
                    return;

                if (mActivity.mCbTips.isChecked()) {

                    // Screen size is converted from pixels to dip before setSize, so the loading
                    // view covers the whole screen.
                    int width = ScreenUtils.px2dip(mActivity, ScreenUtils.getScreenWidth(mActivity));
                    int height = ScreenUtils.px2dip(mActivity, ScreenUtils.getScreenHeight(mActivity));

                    View v_l = LayoutInflater.from(mActivity).inflate(R.layout.loading_2,null,false);
                   hud = KProgressHUD.create(mActivity)
                            .setCustomView(v_l)
                            .setSize(width,height)
                            .setCancellable(dialogInterface -> {

                            })
                            .show();


                    // Whether the app may post notifications is sent along so the device binding
                    // after login can report it.
                    boolean flag = NotificationManagerCompat.from(mActivity).areNotificationsEnabled();
                    mViewModel.codeLogin(mActivity.telNum, mActivity.psd, flag);
                } else {
                    // Only acts when the tip is hidden, so repeated taps while it shows do not
                    // start more timers.
                    if (mActivity.mLlSelectTips.getVisibility() == View.GONE) {
                        AnimationUtils.Shakeview(mBinding.rlProvacy);
                        mActivity.mLlSelectTips.setVisibility(View.VISIBLE);//点击登录自动关闭提示
                        popDismiss();
                    }
                }
                break;
            case R.id.tv_user_agreement:
                if (Utils.isNotFastClick()) {
                    MPaasH5Utils.gotoProtocol("useragreements", mActivity);
                }
                break;
            case R.id.tv_privacy_policy:
                if (Utils.isNotFastClick()) {
                    MPaasH5Utils.gotoProtocol("policy", mActivity);
                }
                break;
            case R.id.tv_auth_service:
                if (Utils.isNotFastClick()) {
                    MPaasH5Utils.gotoProtocol("statements", mActivity);
                }
                break;
            case R.id.forget_pwd_tv:
                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent(mActivity, PsdLoginActivity.class);
                    // Passes this presenter's isBack on, so the password screen decides whether to
                    // show its back arrow.
                    intent.putExtra("back", isBack);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }

                break;
            case R.id.iv_wechat_login:
                if (!Utils.isNotFastClick()) return;

                if (mActivity.mCbTips.isChecked()) {
                    // Without WeChat installed a toast is shown and no login is attempted.
                    if (!WXUtils.isWeixinAvilible(mActivity)) {
                        ToastUtil.toasts(mActivity.getString(R.string.user_not_install_wechat));
                        return;
                    }
                    WXEntryActivity.pageType = 1;
                    WXUtils.wxLogin();
                } else {
                    if (mActivity.mLlSelectTips.getVisibility() == View.GONE) {
                        AnimationUtils.Shakeview(mBinding.rlProvacy);
                        mActivity.mLlSelectTips.setVisibility(View.VISIBLE);//点击登录自动关闭提示
                        popDismiss();
                    }
                }

                break;

        }
    }

    /*
     * 提示隐藏
     */
    private void popDismiss() {
        // A plain thread sleeps 3000 ms and then hides the tip through runOnUiThread, since views
        // may only be touched on the UI thread; the thread holds the activity until it ends.
        new Thread() {
            public void run() {
                super.run();
                try {
                    Thread.sleep(3000);
                    mActivity.runOnUiThread(() -> mActivity.mLlSelectTips.setVisibility(View.GONE));

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 手机号与校验码是否正确的检查函数
     *
     * @param telNum 手机号
     * @param psd    校验码
     * @return 返回校验状态
     */
    @Override
    public boolean CheckMessage(String telNum, String psd) {
        // Checks run in order and stop at the first failure with a toast: empty phone, then phone
        // format via Utils.isMobile, then empty code. For example, a valid phone with an empty
        // code shows the input_verify_code string and returns false.
        if (StringUtils.isEmpty(telNum)) {
            ToastUtil.toasts("请先输入手机号");
            return false;
        }
        if (!Utils.isMobile(telNum)) {
            ToastUtil.toasts("手机号格式不正确");
            return false;
        }

        if (StringUtils.isEmpty(psd)) {
            ToastUtil.toasts(mActivity.getString(R.string.input_verify_code));
            return false;
        }
        return true;
    }
}
