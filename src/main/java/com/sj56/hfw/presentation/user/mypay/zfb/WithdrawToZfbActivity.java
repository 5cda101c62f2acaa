/*
 * Lets the user withdraw wallet balance to an Alipay account. The amount and account are checked
 * against the balance, a blocked time window and a per-withdrawal minimum fetched at start, and a
 * six-digit withdraw password is verified before the request is sent. Control goes through the
 * view model and comes back through the contract callbacks in a fixed order. getWithdrawalRules
 * fills singleMinWithdraw, and the confirm button calls queryUserPasswordStatus. Its status reply
 * opens the password popup, the password check reply calls withDrawAction, and withdrawSuccess
 * saves the account and opens the success screen. The popup and its child views are built once and
 * shared by these callbacks.
 */
package com.sj56.hfw.presentation.user.mypay.zfb;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.hourly.wallet.WithdrawRequest;
import com.sj56.hfw.data.models.user.GetWithdrawRuleResult;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdBody;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdResult;
import com.sj56.hfw.data.models.withdrawpwd.ModifyPwdRecordResult;
import com.sj56.hfw.databinding.ActivityWithdrawToZfbBinding;
import com.sj56.hfw.dialog.WithdrawMoneyErrorDialog;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.company_detail.CompanyDetailActivity;
import com.sj56.hfw.presentation.user.account.withdraw_psd.WithdrawPwdVerifyActivity;
import com.sj56.hfw.presentation.user.mypay.DrawPaySuccessNewActivity;
import com.sj56.hfw.presentation.user.mypay.forgetPayPsd.SetPayPsdActivity;
import com.sj56.hfw.utils.DateUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.ClearEditText;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.widget.SeparatedEditText;

import java.text.NumberFormat;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class WithdrawToZfbActivity extends BaseVMActivity<WithdrawToZfbViewModel, ActivityWithdrawToZfbBinding>
        implements WithdrawToZfbContract.View {

    /**
     * Preference store for the user name, user id, id card and the last used Alipay account under
     * "recent_zfb_account".
     */
    private SharePrefrence sp = new SharePrefrence();
    ClearEditText etOutMoney;
    /**
     * Available balance passed in the intent extra "balance" (0 if absent); the confirm handler
     * rejects any amount above it.
     */
    private double balance;
    private double personalSurplus;
    private LinearLayout mIvClose;// 弹出框关闭按钮
    /**
     * The first time the popup opens, the keyboard is not requested; every later opening asks for
     * it after a delay.
     */
    private boolean isFirst = true;
    /**
     * Password popup, created lazily by popupWithdrawPwdMenu and then reused. Callbacks that
     * dismiss it assume it has already been shown.
     */
    private PopupWindow mPickPhotoWindow;// 弹出窗口
    public SeparatedEditText mTvPay;// 支付密码
    private TextView mTvMoney; //金额
    private TextView tvForgotPwd;
    private TextView tvPwdErrorTips;
    /**
     * Serial number of the last submitted request, set in withDrawAction and passed to the success
     * screen by withdrawSuccess.
     */
    private String payNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_to_zfb;
    }

    /**
     * Per-withdrawal minimum from the rules reply. It stays 0.0 until checkWithdrawRuleSuccess
     * runs, and the confirm handler treats 0.0 as a channel error and blocks the withdrawal.
     */
    private double singleMinWithdraw = 0.0;

    @Override
    protected void initView() {

        // The view model must be created and attached before getWithdrawalRules is called at the
        // end of this method.
        mViewModel = new WithdrawToZfbViewModel(bindToLifecycle());
        mViewModel.attach(this);

        findViewById(R.id.iv_back_toolbar).setOnClickListener(v -> finish());
        TextView tvTitleToolbar = findViewById(R.id.tv_title_toolbar);
        tvTitleToolbar.setText("支付宝提现");

        etOutMoney = findViewById(R.id.et_out_money);

        balance = getIntent().getDoubleExtra("balance", 0);
        personalSurplus = getIntent().getDoubleExtra("personalSurplus", 0);
        mBinding.tvTotalMoney.setText("" + balance);
        // Copies the whole balance into the amount field, which fires the amount watcher and
        // re-evaluates the confirm button.
        mBinding.tvWithdrawAll.setOnClickListener(v -> mBinding.etOutMoney.setText("" + balance));
        initEvent();

        mBinding.tvRealName.setText(sp.getUserName());

        // Shows the recent-account row only when an account was saved by an earlier
        // withdrawSuccess; tapping it fills the account field.
        if (sp.readString("recent_zfb_account") != null) {
            mBinding.llRecentWithdrawInfo.setVisibility(View.VISIBLE);
            mBinding.tvRecentWithdrawInfo.setText("近期提现" + "    " + sp.getUserName() + "  " + sp.readString("recent_zfb_account"));
        } else {
            mBinding.llRecentWithdrawInfo.setVisibility(View.GONE);
        }

        // Run once here so the banner is correct on entry. checkStatus runs it again on every
        // edit, so the banner can also appear later.
        checkCurrentTime();
        mViewModel.getWithdrawalRules();
    }

    /**
     * Returns false and shows the banner when the integer parsed from DateUtils.getNowTime() is
     * 2355–2359 or 0–4. For example, 2357 or 3 block the withdrawal, while 5 or 2354 pass.
     */
    private boolean checkCurrentTime() {
        String nowTime = DateUtils.getNowTime();

        if ((Integer.parseInt(nowTime) >= 2355 && Integer.parseInt(nowTime) <= 2359)
                || (Integer.parseInt(nowTime) >= 0 && Integer.parseInt(nowTime) < 5)) {
            mBinding.tvMarquee.setVisibility(View.VISIBLE);
            mBinding.tvMarquee.setText("23:55:00～00:05:00暂不支持提现操作");
            return false;
        }
        mBinding.tvMarquee.setVisibility(View.GONE);
        return true;
    }

    private void initEvent() {
        mBinding.etOutMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals. For "12.345", the dot is at index 2 and 6-1-2 = 3 >
                // 2, so the text becomes subSequence(0, 5) = "12.34" with the cursor at the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        // setText fires this watcher again with the shortened text, and that pass
                        // then ends checkStatus.
                        mBinding.etOutMoney.setText(s);
                        mBinding.etOutMoney.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." and the cursor is placed after the dot.
                if (".".equals(s.toString().trim())) {
                    s = "0" + s;
                    mBinding.etOutMoney.setText(s);
                    mBinding.etOutMoney.setSelection(2);
                }
                // Blocks leading zeros. "05" is cut back to "0", while "0.5" is kept because its
                // second character is the dot.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mBinding.etOutMoney.setText(s.subSequence(0, 1));
                        mBinding.etOutMoney.setSelection(1);
                    }
                }
                // The confirm button is enabled only when checkStatus passes: both fields are
                // non-empty and the time is outside the blocked window.
                mBinding.tvEnsure.setEnabled(checkStatus());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.etZfbAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the account re-runs the same check, so both fields together decide the
                // button state.
                mBinding.tvEnsure.setEnabled(checkStatus());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.tvEnsure.setOnClickListener(v -> {
            // Utils.isNotFastClick filters rapid repeat taps so one press does not start two
            // password flows.
            if (Utils.isNotFastClick()) {
                // The button is enabled only with a non-empty amount, which the amount watcher has
                // limited to two decimals.
                double outmoney = Double.parseDouble(mBinding.etOutMoney.getText().toString().trim());
                if (outmoney > balance) {
                    ToastUtil.toasts(getString(R.string.available_balance_insufficient));
                } else {
                    // A zero minimum means the rules reply has not arrived or gave 0, so the
                    // withdrawal is stopped with a channel-error toast. Otherwise an amount below
                    // the minimum is rejected.
                    if (singleMinWithdraw != 0.0) {
                        if (outmoney < singleMinWithdraw) {
                            ToastUtil.toasts("金额过低，支付宝单笔提现最少" + singleMinWithdraw);
                            return;
                        }
                    }else {
                        ToastUtil.toasts("支付宝通道异常，请稍后再试");
                        return;
                    }
                    // Continues in getWithdrawPwdStatusSuccess, which decides between setting a
                    // password, entering one, or the locked dialog.
                    mViewModel.queryUserPasswordStatus();
                }
            }
        });

        mBinding.llRecentWithdrawInfo.setOnClickListener(v -> {
            mBinding.etZfbAccount.setText(sp.readString("recent_zfb_account"));
            mBinding.llRecentWithdrawInfo.setVisibility(View.GONE);
        });

        mBinding.tvForgotZfbAccount.setOnClickListener(v -> {
            Intent intent = new Intent(this, CompanyDetailActivity.class);
            intent.putExtra("link", "https://help.example/html/index.html#cssproblem?current=0");
            intent.putExtra("ingress", "zfb");
            startActivity(intent);
        });
    }

    /**
     * Called on every edit in either field. It includes checkCurrentTime, which also updates the
     * banner as a side effect.
     */
    private boolean checkStatus() {
        if (TextUtils.isEmpty(mBinding.etOutMoney.getText().toString().trim()))
            return false;
        if (TextUtils.isEmpty(mBinding.etZfbAccount.getText().toString().trim()))
            return false;
        if (!checkCurrentTime())
            return false;
        return true;
    }

    @Override
    public void loadFailure(Throwable e) {
        // hud is the loading dialog from the base class shown by showLoadingDialog; it is
        // dismissed before any error is shown.
        if (null != hud) {
            hud.dismiss();
        }
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void withdrawSuccess() {
        if (null != hud) {
            hud.dismiss();
        }
        // Saves the account so the next visit offers it in the recent-account row.
        sp.saveString("recent_zfb_account", mBinding.etZfbAccount.getText().toString().trim());
        Bundle bundle = new Bundle();
        bundle.putString("payNumber", payNumber);
        // payNumber was set by withDrawAction for this same request, so the success screen shows
        // the number that was submitted.
        gotoActivity(DrawPaySuccessNewActivity.class, bundle);
        finish();
    }

    @Override
    public void checkPwdSuccess(CheckPwdResult.CheckPwdDataBean dataBean) {
        if (null != hud) {
            hud.dismiss();
        }
        // Three outcomes. A correct password submits the withdrawal and closes the popup. A wrong
        // password with 0 tries left shows the locked dialog. Any other wrong password shows the
        // remaining count and reopens the keyboard.
        if (dataBean.isCheckFlag()) {
            // withDrawAction reads the amount and account fields, so it runs before the popup is
            // cleared.
            withDrawAction();
            mPickPhotoWindow.dismiss();
            mTvPay.clearText();
            tvPwdErrorTips.setText("");
        } else {
            if (dataBean.getAvailableInputTime() == 0) {
                mPickPhotoWindow.dismiss();
                mTvPay.clearText();
                tvPwdErrorTips.setText("");
                errorFiveTimes();
            } else {
                mTvPay.clearText();
                tvPwdErrorTips.setText("提现密码错误，您还可输入" + dataBean.getAvailableInputTime() + "次");
                showSoftInputFromWindow(mTvPay);
            }
        }
    }

    @Override
    public void getWithdrawPwdStatusSuccess(ModifyPwdRecordResult result) {
        if (null != hud) {
            hud.dismiss();
        }
        // A reply without data is ignored and leaves the screen unchanged.
        if (result == null || result.getData() == null)
            return;

        // Status 1 asks the user to set a withdraw password, 2 opens the password popup, and 3
        // shows the locked dialog. Any other value does nothing.
        if (result.getData().getStatus() == 1) {
            HfwDialog hfwDialog = new HfwDialog(this);
            hfwDialog.setMessage("为了您的帐号安全，请先设置提现密码")
                    .setConfirmText(getString(R.string.go_to_set))
                    .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                        @Override
                        public void onCancel() {
                            hfwDialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            Bundle bundle = new Bundle();
                            // fromPage 1 tells SetPayPsdActivity which screen it was opened from.
                            bundle.putInt("fromPage", 1);
                            gotoActivity(SetPayPsdActivity.class, bundle);
                            hfwDialog.dismiss();
                        }
                    }).show();
        } else if (result.getData().getStatus() == 2) {
            popupWithdrawPwdMenu(mBinding.etOutMoney.getText().toString().trim());
        } else if (result.getData().getStatus() == 3) {
            errorFiveTimes();
        }
    }

    @Override
    public void checkPwdFail(Throwable e) {
        // Any error from the password check is handled the same way as running out of attempts.
        errorFiveTimes();
    }

    @Override
    public void checkWithdrawRuleSuccess(GetWithdrawRuleResult.WithdrawRuleBean data) {
        // Feeds the minimum check in the confirm handler; until this runs every withdrawal is
        // refused.
        singleMinWithdraw = data.getSingleMinWithdraw();
    }

    /**
     * 展示密码输入框
     */
    private void popupWithdrawPwdMenu(String amount) {
        // Builds the popup, its views and its close and forgot-password handlers only on the first
        // call. Later calls only refresh the amount and show it again.
        if (mPickPhotoWindow == null) {
            View mView = LayoutInflater.from(mContext).inflate(R.layout.set_password_popwindow, null);
            mPickPhotoWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            mPickPhotoWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // A background drawable is set together with outside-touchable and focusable so that
            // touches outside the popup dismiss it and the password field can take focus.
            mPickPhotoWindow.setBackgroundDrawable(new BitmapDrawable());
            mPickPhotoWindow.setOutsideTouchable(true);
            mPickPhotoWindow.setFocusable(true);
            mPickPhotoWindow.setContentView(mView);
            // 拿到layout布局中的控件
            mIvClose = mView.findViewById(R.id.tv_close);
            mTvPay = mView.findViewById(R.id.pay_word);
            mTvMoney = mView.findViewById(R.id.tv_pay_money);
            tvForgotPwd = mView.findViewById(R.id.tv_forgot_pwd);
            tvPwdErrorTips = mView.findViewById(R.id.tv_pwd_error_tips);

            mTvPay.setPassword(true);
            mTvPay.setShowCursor(false);

            mIvClose.setOnClickListener(v -> {
                mTvPay.clearText();
                tvPwdErrorTips.setText("");
                if (mTvPay.getWindowToken() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(mTvPay.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                mPickPhotoWindow.dismiss();
            });

            // Opens password verification and resets the popup, so the user returns to a cleared,
            // closed popup.
            tvForgotPwd.setOnClickListener(v -> {
                gotoActivity(WithdrawPwdVerifyActivity.class);
                mTvPay.clearText();
                tvPwdErrorTips.setText("");
                if (mTvPay.getWindowToken() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(mTvPay.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                mPickPhotoWindow.dismiss();
            });
        }

        // The amount is formatted with the default locale's NumberFormat, which may add grouping,
        // for example 1234.5 becomes "1,234.5" in an English locale. A result that starts with "."
        // gets a leading 0.
        if (!StringUtils.isEmpty(amount)) {
            Double price = Double.parseDouble(amount);
            String s = NumberFormat.getInstance().format(price);
            if (s.startsWith(".")) {
                mTvMoney.setText("¥ 0" + s);
            } else {
                mTvMoney.setText("¥ " + s);
            }
        }

        // etOutMoney only serves as the anchor window for showing the popup centred.
        mPickPhotoWindow.showAtLocation(etOutMoney, Gravity.CENTER, 0, 0);

        if (!isFirst) {
            showSoftInputFromWindow(mTvPay);
        } else {
            isFirst = false;
        }
        // The listener is replaced on every call, so only one submit handler is active for the
        // popup.
        mTvPay.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence text) {
            }

            @Override
            public void textCompleted(CharSequence text) {
                // Submits only when textCompleted gives a six-character password; the keyboard is
                // hidden before the check request is sent.
                if (checkPassWord(mTvPay.getTextContent())) {
                    if (mTvPay.getWindowToken() != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(mTvPay.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    CheckPwdBody checkPwdBody = new CheckPwdBody();
                    checkPwdBody.setPassword(mTvPay.getTextContent());
                    mViewModel.checkUserPwd(checkPwdBody);
                }
            }
        });
    }

    /**
     * Shows the locked dialog and clears any open popup. The null checks let it run before the
     * popup was ever built, as with status 3 or a failed check.
     */
    private void errorFiveTimes() {
        final WithdrawMoneyErrorDialog hfwDialog = new WithdrawMoneyErrorDialog(this);
        hfwDialog.setTitle("您已连续5次输入提现密码错误，为了您的账号安全，您可以：")
                .setMessage("1.修改提现密码，当天可继续发起提现\n2.第2天可再次发起提现")
                .setConfirmText("修改密码")
                .setOnButtonClickListener(new WithdrawMoneyErrorDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        hfwDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        gotoActivity(WithdrawPwdVerifyActivity.class);
                        hfwDialog.dismiss();
                    }
                }).show();
        if (mPickPhotoWindow != null) {
            mPickPhotoWindow.dismiss();
        }
        if (mTvPay != null) {
            mTvPay.clearText();
        }
        if (tvPwdErrorTips != null) {
            tvPwdErrorTips.setText("");
        }
    }

    private void withDrawAction() {
        WithdrawRequest request = new WithdrawRequest();
        // The id card, user name and user id are read from preferences, not from the screen. The
        // user id is set only when the stored value is non-empty.
        request.setIdCard(sp.readString("idCard"));
        request.setMoneySource("余额");
        // A new serial number is created for every submit and kept in payNumber for
        // withdrawSuccess.
        payNumber = getPayNumber();
        request.setPayNumber(payNumber);
        request.setReceiveAccount(mBinding.etZfbAccount.getText().toString().trim());
        request.setTransactionType("提现");
        if (!TextUtils.isEmpty(sp.getUserId())) {
            request.setUserId(Integer.parseInt(sp.getUserId()));
        }
        request.setUserName(sp.getUserName());
        request.setWithdrawalMethod("alipay");
        // The amount is parsed again from the field at submit time, so it must not be edited while
        // the popup is open.
        request.setWithdrawAmount(Double.parseDouble(mBinding.etOutMoney.getText().toString().trim()));
        showLoadingDialog();
        mViewModel.submitWithdrawalRequest(request);
    }

    public void showSoftInputFromWindow(EditText editText) {
        // The 200 ms delay gives the popup time to attach its window before the keyboard is
        // requested.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 200);
    }

    /**
     * 验证支付密码
     */
    public boolean checkPassWord(String password) {
        // Returns false with a toast when the password is empty or not exactly six characters.
        if (StringUtils.isEmpty(password)) {
            ToastUtil.toasts(getString(R.string.please_input_pwd));
            return false;
        } else if (password.length() != 6) {
            ToastUtil.toasts(getString(R.string.pwd_digit_not_enough));
            return false;
        }
        return true;
    }

    /**
     * 获取支付流水号
     */
    private String getPayNumber() {
        // The number is built as "DD", then the current epoch milliseconds, then two random hex
        // characters, for example DD followed by 13 digits and "a3".
        Random r = new Random();
        String chars = "0123456789abcdef";
        char i1 = chars.charAt(r.nextInt(chars.length()));
        char i2 = chars.charAt(r.nextInt(chars.length()));
        return "DD"
                + System.currentTimeMillis()
                + i1 + i2;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean pullToRefresh) {

    }
}
