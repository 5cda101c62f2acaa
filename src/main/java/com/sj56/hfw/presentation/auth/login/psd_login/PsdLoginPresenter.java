/*
 * Runs the password-login screen's clicks. A login tap is checked for fast repeats, then the phone
 * number and password are validated, and the agreement checkbox must be ticked. It then shows a
 * full-screen progress dialog, disables the button and hands the credentials and notification
 * status to the view model. The other buttons open the forgotten-password flow, protocol pages or
 * the question screen. The presenter reads the activity's view model, binding and input fields
 * directly, so the activity must fill them before building it.
 */
package com.sj56.hfw.presentation.auth.login.psd_login;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.mpass.MPaasH5Utils;
import com.sj56.hfw.databinding.ActivityPsdLoginBinding;
import com.sj56.hfw.presentation.auth.login.new_login.LoginActivity;
import com.sj56.hfw.presentation.auth.login.question.QuestionActivity;
import com.sj56.hfw.utils.AnimationUtils;
import com.sj56.hfw.utils.ScreenUtils;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import org.apache.commons.lang3.StringUtils;

public class PsdLoginPresenter<T extends PsdLoginActivity> implements PsdLoginContract.Presenter {

    private final T mActivity;
    private final ActivityPsdLoginBinding mBinding;
    private final PsdLoginViewModel mViewModel;
    /**
     * Public so code outside the presenter can reach the dialog; null until a login attempt first
     * passes every check.
     */
    public KProgressHUD hud;
    private final String regex = "^(?![A-Za-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{6,16}$";

    PsdLoginPresenter(T activity) {
        this.mActivity = activity;
        // Copied once at construction, so the activity must assign its view model and binding
        // before creating the presenter; a later reassignment on the activity is not seen here.
        this.mViewModel = mActivity.mViewModel;
        this.mBinding = mActivity.mBinding;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_bt_main:// 登录
                // Drops taps that follow too closely on an earlier one, so one burst of taps sends
                // at most one login.
                if (Utils.isNotFastClick()) {
                    String tel = mActivity.telNum;
                    String pwd = mActivity.psd;
                    // Returns false after showing a toast for the first field that fails, so
                    // nothing below runs for bad input.
                    if (CheckMessage(tel, pwd)) {
                        //判断是否勾选了《服务协议》和《隐私政策》
                        if (!mActivity.mCbTips.isChecked()) {
                            //复选框未选中  提示选中才能登录
                            if (mActivity.mLlSelectTips.getVisibility() == View.GONE) {
                                AnimationUtils.Shakeview(mBinding.rlProvacy);
                                mActivity.mLlSelectTips.setVisibility(View.VISIBLE);
                                //开个线程时隐藏布局
                                popDismiss();
                            }
                            return;
                        }

                        // Skips the dialog and request when the activity is already closing.
                        if (!mActivity.isFinishing())
                        {
                            // Screen pixels are converted to dip for setSize, so the custom
                            // loading view covers the whole screen.
                            int width = ScreenUtils.px2dip(mActivity, ScreenUtils.getScreenWidth(mActivity));
                            int height = ScreenUtils.px2dip(mActivity, ScreenUtils.getScreenHeight(mActivity));
                            //自定义
                            View view1 = LayoutInflater.from(mActivity).inflate(R.layout.loading_2, null, false);
                            hud = KProgressHUD.create(mActivity).setCustomView(view1)
                                    .setSize(width, height).setCancellable(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface arg0) {
                                            //点击dialog外侧或者按下返回键触发。
                                        }
                                    }).show();

                            // Disabled so a second login can't be sent while this request is
                            // pending.
                            mBinding.loginBtMain.setEnabled(false);
                            //判断通知是否开启
                            boolean isEnable = NotificationManagerCompat.from(mActivity).areNotificationsEnabled();
                            // isEnable is not used by the login call itself; it is passed on to
                            // the device binding that follows a successful login.
                            mViewModel.login(mActivity.telNum, mActivity.psd, isEnable);
                        }
                    }
                }
                break;
            case R.id.forget_pwd_tv:// 忘记密码
                if (Utils.isNotFastClick()) {
                    mActivity.gotoActivity(LoginActivity.class);
                    // Finishing here means back from the new screen does not return to this one.
                    mActivity.finish();
                }
                break;
            case R.id.tv_auth_service:// 授权服务条款
                if (Utils.isNotFastClick()) {
                    // The key string picks which protocol page opens; the two cases below differ
                    // only in that key.
                    MPaasH5Utils.gotoProtocol("statements",mActivity);
                }
                break;
            case R.id.tv_user_agreement:// 用户使用协议
                if (Utils.isNotFastClick()) {
                    MPaasH5Utils.gotoProtocol("useragreements",mActivity);
                }
                break;
            case R.id.tv_privacy_policy:// 隐私保护条款
                if (Utils.isNotFastClick()) {
                    MPaasH5Utils.gotoProtocol("policy",mActivity);
                }
                break;
            case R.id.tv_user_register:
                if (Utils.isNotFastClick()) {
                    Intent intent = new Intent(mActivity, QuestionActivity.class);
                    mActivity.startActivity(intent);
                }
                break;
        }
    }

    /**
     * A background thread sleeps 3000 ms and then hides the agreement tip. The hide is posted with
     * runOnUiThread because views may only be changed on the UI thread.
     */
    private void popDismiss() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(3000);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.mLlSelectTips.setVisibility(View.GONE);
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public boolean CheckMessage(String tel, String pwd) {
        // Checks run in order: empty phone, phone format, empty password. For example, an empty
        // phone shows only the first toast, while a valid phone with an empty password reaches the
        // third.
        if (StringUtils.isEmpty(tel)) {
            ToastUtil.toasts("请先输入手机号");
            return false;
        }
        if (!Utils.isMobile(tel)) {
            ToastUtil.toasts("手机号格式不正确");
            return false;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastUtil.toasts(mActivity.getString(R.string.please_input_pwd));
            return false;
        }
        return true;
    }

}
