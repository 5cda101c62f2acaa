/*
 * Screen for withdrawing wallet balance to a WeChat account, identified by the openId passed in
 * the intent. On start it attaches the view model and requests the withdrawal rules. The
 * single-transaction limits in those rules gate the confirm button's checks. Confirming first
 * checks the amount locally, then asks the server for the password status. Status 2 opens a
 * six-digit password popup, and the server verifies the completed entry; only a matching password
 * builds and submits the withdrawal request. Each callback dismisses the shared hud loading
 * dialog, and the popup views are cached in fields once first built.
 */
package com.sj56.hfw.presentation.user.mypay.wx;

import android.content.Context;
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
import com.sj56.hfw.databinding.ActivityWithdrawToWxBinding;
import com.sj56.hfw.dialog.WithdrawMoneyErrorDialog;
import com.sj56.hfw.presentation.base.BaseVMActivity;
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

/**
 * 微信提现
 */
public class WithdrawToWxActivity extends BaseVMActivity<WithdrawToWxViewModel, ActivityWithdrawToWxBinding>
    implements WithdrawToWxContract.View {

    private static final String TAG = WithdrawToWxActivity.class.getSimpleName();
    /**
     * Password-entry popup, built once by popupWithdrawPwdMenu and then reused. It and the popup
     * view fields below stay null until the password status first comes back as 2.
     */
    private PopupWindow mPickPhotoWindow;
    private LinearLayout mIvClose;
    /**
     * 密码框
     */
    public SeparatedEditText mTvPay;
    /**
     * 金额
     */
    private TextView mTvMoney;
    /**
     * 忘记密码
     */
    private TextView tvForgotPwd;
    private TextView tvPwdErrorTips;
    ClearEditText etOutMoney;
    private SharePrefrence sp = new SharePrefrence();
    String openId;
    /**
     * Both are read from the launching intent, defaulting to 0.0. balance caps the amount in the
     * confirm check and fills the withdraw-all shortcut.
     */
    double balance, personalSurplus;
    /**
     * Skips the keyboard request only on the popup's first showing; every later showing asks for
     * it after a delay.
     */
    private boolean isFirst = true;
    /**
     * Order number generated for each submission and kept so withdrawSuccess can pass the same
     * value to the success screen.
     */
    private String payNumber;
    //单笔最大提现金额
    private double singleMaxWithdraw = 0;
    //单笔最小提现金额
    private double singleMinWithdraw = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_to_wx;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void initView() {
        // The view model must be attached before any request below, because its callbacks are
        // delivered to this view.
        mViewModel = new WithdrawToWxViewModel(bindToLifecycle());
        mViewModel.attach(this);
        findViewById(R.id.iv_back_toolbar).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_title_toolbar)).setText("微信提现");
        etOutMoney = findViewById(R.id.et_out_money);
        openId = getIntent().getStringExtra("openId");
        balance = getIntent().getDoubleExtra("balance", 0.0);
        personalSurplus = getIntent().getDoubleExtra("personalSurplus", 0.0);
        // Shown as raw double text, so 12.5 displays as "12.5". Withdraw-all copies the same text
        // into the amount field, where the text watcher's two-decimal trim applies.
        mBinding.tvTotalMoney.setText(balance + "");
        mBinding.tvWithdrawAll.setOnClickListener(view -> mBinding.etOutMoney.setText(balance + ""));

        initEvent();
        // Called here only to show or hide the pause notice; the return value is used by the text
        // watcher.
        checkCurrentTime();

        //获取微信单笔/月最大提现金额等配置
        mViewModel.getWithdrawalRules();
    }

//    23：55:00 - 00：05：00 暂停提现
    private boolean checkCurrentTime(){
        // The value from DateUtils.getNowTime() is parsed as an integer. Because && binds tighter
        // than ||, the test is 2355..2359 or 0..4. For example, 2357 or 3 shows the notice and
        // returns false, while 2354 or 5 hides it and returns true.
        String nowTime = DateUtils.getNowTime();
        if (Integer.parseInt(nowTime) >= 2355 && Integer.parseInt(nowTime) <= 2359 || Integer.parseInt(nowTime) >= 0 && Integer.parseInt(nowTime) < 5){
            mBinding.tvMarquee.setVisibility(View.VISIBLE);
            mBinding.tvMarquee.setText("23:55:00～00:05:00暂不支持提现操作");
            return false;
        } else {
            mBinding.tvMarquee.setVisibility(View.GONE);
            return true;
        }
    }

    private void initEvent() {
        mBinding.etOutMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Limits the amount to two decimals. For "12.345" the dot is at index 2, and 6-1-2
                // = 3 > 2, so the text becomes "12.34" with the cursor at the end. The setText
                // call re-enters this watcher with the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                        mBinding.etOutMoney.setText(s);
                        mBinding.etOutMoney.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the dot.
                if (".".equals(s.toString().trim())) {
                    s = "0" + s;
                    mBinding.etOutMoney.setText(s);
                    mBinding.etOutMoney.setSelection(2);

                }
                // Removes extra leading zeros: "05" is cut back to "0", while "0.5" is kept
                // because its second character is the dot.
                if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mBinding.etOutMoney.setText(s.subSequence(0, 1));
                        mBinding.etOutMoney.setSelection(1);

                    }
                }
                // The confirm button is enabled only for non-empty text outside the pause window.
                if (s.toString().length() > 0) {
                    mBinding.tvEnsure.setEnabled(checkCurrentTime());
                } else {
                    mBinding.tvEnsure.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.tvEnsure.setOnClickListener(view -> {
              if (Utils.isNotFastClick() && mBinding.etOutMoney.getText().toString().trim() != null) {
                  // Amount parsed from the trimmed field text. The checks below run in order, and
                  // the first one that fails shows a toast and stops.
                  double etNumber = Double.parseDouble(mBinding.etOutMoney.getText().toString().trim());
                  if (etNumber > balance){
                      ToastUtil.toasts(getString(R.string.available_balance_insufficient));
                      return;
                  }

                  // Both limits start at 0 and only checkWithdrawRuleSuccess sets them, so a zero
                  // means the rules have not arrived or came back without data.
                  if (singleMinWithdraw == 0 || singleMaxWithdraw == 0){
                      ToastUtil.toasts("微信通道异常，请稍后再试");
                      return;
                  }

                  // Example with balance 100, min 1 and max 50: 0.5 stops here, 60 stops at the
                  // maximum check, and 20 goes on to the password status query.
                  if (etNumber < singleMinWithdraw){
                      ToastUtil.toasts("金额过低，微信单笔提现最少" + singleMinWithdraw);
                      return;
                  }
                  if (etNumber > singleMaxWithdraw){
                      ToastUtil.toasts("金额过大，微信单笔提现仅限" + singleMaxWithdraw);
                      return;
                  }
                  // The server's password status decides the next step, in
                  // getWithdrawPwdStatusSuccess.
                  mViewModel.queryUserPasswordStatus();

            }
        });
    }

    @Override
    public void loadFailure(Throwable e) {
        // Shared failure path for submitting, the status query and rule loading. hud is
        // null-checked before being dismissed.
        if (hud!=null){
            hud.dismiss();
        }
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void withdrawSuccess() {
        if (hud!=null){
            hud.dismiss();
        }
        Bundle b = new Bundle();
        b.putString("payNumber",payNumber);
        gotoActivity(DrawPaySuccessNewActivity.class,b);
        finish();
    }

    @Override
    public void checkPwdSuccess(CheckPwdResult.CheckPwdDataBean dataBean) {
        if (hud!=null){
            hud.dismiss();
        }
        // checkFlag true means the password matched: the withdrawal is submitted and the popup is
        // closed and reset. This callback only follows an entry completed in the popup, so the
        // popup fields are already set.
        if (dataBean.isCheckFlag()){
            withDrawAction();
            mPickPhotoWindow.dismiss();
            mTvPay.clearText();
            tvPwdErrorTips.setText("");

        } else {
            //提现密码错误
            if (dataBean.getAvailableInputTime() == 0){
                // No attempts left: the popup is closed and reset, then the lockout dialog is
                // shown.
                mPickPhotoWindow.dismiss();
                mTvPay.clearText();
                tvPwdErrorTips.setText("");
                errorFiveTimes();
            } else {
                // Attempts remain: the entry is cleared, the remaining count is shown, and the
                // keyboard is reopened for another try.
                mTvPay.clearText();
                tvPwdErrorTips.setText("提现密码错误，您还可输入" + dataBean.getAvailableInputTime() +"次");
                showSoftInputFromWindow(mTvPay);
            }
        }
    }

    @Override
    public void getWithdrawPwdStatusSuccess(ModifyPwdRecordResult data) {
        if (hud!=null){
            hud.dismiss();
        }
        if (data != null && data.getData() != null){
            // Status 1 asks the user to set a password first, 2 opens the password popup with the
            // entered amount, and 3 shows the lockout dialog. Any other status, or a null payload,
            // does nothing beyond closing the loading dialog.
            if (data.getData().getStatus() == 1){
                final HfwDialog hfwDialog = new HfwDialog(this);
                hfwDialog
                        .setMessage("为了您的帐号安全，请先设置提现密码")
                        .setConfirmText(getString(R.string.go_to_set)).setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                    @Override
                    public void onCancel() {
                        hfwDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        Bundle b = new Bundle();
                        b.putInt("fromPage",1);
                        gotoActivity(SetPayPsdActivity.class,b);
                        hfwDialog.dismiss();
                    }
                }).show();
            } else if (data.getData().getStatus() == 2){
                String moneyNumberString = mBinding.etOutMoney.getText().toString().trim();
                popupWithdrawPwdMenu(moneyNumberString);
            } else if (data.getData().getStatus() == 3){
                errorFiveTimes();
            }
        }
    }

    @Override
    public void checkPwdFail(Throwable e) {
        // Any failure of the password-check request is treated like running out of attempts and
        // leads to the lockout dialog.
        errorFiveTimes();
    }

    @Override
    public void checkWithdrawRuleSuccess(GetWithdrawRuleResult.WithdrawRuleBean data) {
        // The confirm button checks amounts against these two limits; the monthly figure is only
        // displayed. The labels carry item numbers from a rules list in the layout.
        singleMaxWithdraw = data.getSingleMaxWithdraw();
        singleMinWithdraw = data.getSingleMinWithdraw();
        double withdrawPersonalMonthly = data.getWithdrawPersonalMonthly();
        mBinding.tvSingleMaxWithDraw.setText("2、单笔最高提现金额为" + singleMaxWithdraw + "元");
        mBinding.tvMonthMax.setText("4、每月最高累计提现额度为" + withdrawPersonalMonthly + "元");

    }

    /**
     * Shows the lockout dialog, whose confirm opens WithdrawPwdVerifyActivity, then closes and
     * resets the password popup. Each popup view is null-checked because the status query can call
     * this before the popup has ever been built.
     */
    private void errorFiveTimes(){
        String title = "您已连续5次输入提现密码错误，为了您的账号安全，您可以：";
        String message = "1.修改提现密码，当天可继续发起提现\n2.第2天可再次发起提现";
        final WithdrawMoneyErrorDialog hfwDialog = new WithdrawMoneyErrorDialog(this);
        hfwDialog
                .setTitle(title)
                .setMessage(message)
                .setConfirmText("修改密码").setOnButtonClickListener(new WithdrawMoneyErrorDialog.OnButtonClick() {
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

        if (mPickPhotoWindow != null){
            mPickPhotoWindow.dismiss();
        }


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

    private void popupWithdrawPwdMenu(String moneyNumber) {
        // The popup is built and its views looked up only on the first call; later calls reuse
        // them and only refresh the amount, keyboard and listener.
        if (mPickPhotoWindow == null) {
            //设置弹窗视图
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.set_password_popwindow, null);
            //设置弹窗
            mPickPhotoWindow = new PopupWindow(contentView, -1, -1);
            //设置弹出输入法不挡住弹窗
            mPickPhotoWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPickPhotoWindow.setBackgroundDrawable(new BitmapDrawable());
            mPickPhotoWindow.setOutsideTouchable(true);
            //获取焦点
            mPickPhotoWindow.setFocusable(true);
            mPickPhotoWindow.setContentView(contentView);

            mIvClose = contentView.findViewById(R.id.tv_close);
            mTvPay = contentView.findViewById(R.id.pay_word);
            mTvMoney = contentView.findViewById(R.id.tv_pay_money);
            tvForgotPwd = contentView.findViewById(R.id.tv_forgot_pwd);
            tvPwdErrorTips = contentView.findViewById(R.id.tv_pwd_error_tips);
            mTvPay.setPassword(true);
            mTvPay.setShowCursor(false);
            // Close and forgot-password both clear the entry and the error text and hide the
            // keyboard before dismissing, so a reopened popup starts empty.
            mIvClose.setOnClickListener(view -> {
                mTvPay.clearText();
                tvPwdErrorTips.setText("");
                if (mTvPay.getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mTvPay.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                mPickPhotoWindow.dismiss();
            });

            tvForgotPwd.setOnClickListener(view -> {
                gotoActivity(WithdrawPwdVerifyActivity.class);
                mTvPay.clearText();
                tvPwdErrorTips.setText("");
                if (mTvPay.getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mTvPay.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                mPickPhotoWindow.dismiss();
            });
        }

        // Formats the amount with the default locale's NumberFormat, which groups digits and keeps
        // at most three fraction digits; in an English locale "1234.5" becomes "1,234.5". A
        // formatted value that starts with a dot gets a leading 0.
        if (!StringUtils.isEmpty(moneyNumber)) {
            Double d = Double.parseDouble(moneyNumber);
            String moneyNum = NumberFormat.getInstance().format(d);
            if (moneyNum.startsWith(".")) {
                mTvMoney.setText("¥ 0" + moneyNum);
            } else {
                mTvMoney.setText("¥ " + moneyNum);
            }
        }

        mPickPhotoWindow.showAtLocation(etOutMoney, Gravity.CENTER, 0, 0);

        if (!isFirst) {
            showSoftInputFromWindow(mTvPay);
        } else {
            isFirst = false;
        }
        // 监听密码框文字变化
        mTvPay.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence text) {

            }

            @Override
            public void textCompleted(CharSequence text) {
                String trim = mTvPay.getTextContent();
                boolean b = checkPassWord(trim);
                if (b) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (mTvPay.getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(mTvPay.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    CheckPwdBody checkPwdBody = new CheckPwdBody();
                    checkPwdBody.setPassword(mTvPay.getTextContent());
                    mViewModel.checkUserPwd(checkPwdBody);
                }
            }
        });
    }


    /**
     * 微信提现申请
     */
    private void withDrawAction() {
        // Builds the request from stored profile values (idCard, user id, user name), the intent's
        // openId as the receiving account, and the amount re-read from the field. The user id is
        // set only when the stored value is non-empty.
        WithdrawRequest request = new WithdrawRequest();
        request.setIdCard(sp.readString("idCard"));
        request.setMoneySource("余额");
        // A new pay number is made for each submission and stored for the success screen.
        payNumber = getPayNumber();
        request.setPayNumber(payNumber);
        request.setReceiveAccount(openId);
        request.setTransactionType("提现");
        if(!TextUtils.isEmpty(sp.getUserId())){
            request.setUserId(Integer.parseInt(sp.getUserId()));
        }
        request.setUserName(sp.getUserName());
        request.setWithdrawalMethod("wxpay");
        request.setWithdrawAmount(Double.parseDouble(mBinding.etOutMoney.getText().toString().trim()));
        // The loading dialog stays up until withdrawSuccess or loadFailure dismisses it.
        showLoadingDialog();
        mViewModel.submitWithdrawalRequest(request);
    }


    public void showSoftInputFromWindow(final EditText editText) {
        // Posts the keyboard request to the current thread's looper to run 200 ms later rather
        // than at once, after the caller has finished showing or updating the popup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 200);
    }

    /**
     * 检验支付密码是否合法
     */
    public boolean checkPassWord(String password) {
        // Only the length is checked: empty text, or any length other than six, shows a toast and
        // returns false. For example, "12345" fails and "123456" passes.
        if (StringUtils.isEmpty(password)) {
            ToastUtil.toasts(getString(R.string.please_input_pwd));
            return false;
        } else {
            if (password.length() == 6) {
                return true;
            } else {
                ToastUtil.toasts(getString(R.string.pwd_digit_not_enough));
                return false;
            }
        }
    }

    private String getPayNumber() {
        // The pay number is "DD", then the current time in milliseconds, then two random hex
        // characters. A clock reading of 123456 with picks 3 and 15 gives "DD1234563f".
        Random rm = new Random();
        char ff = "0123456789abcdef".charAt(rm.nextInt(16));
        char rr = "0123456789abcdef".charAt(rm.nextInt(16));
        return "DD" + System.currentTimeMillis() + ff + rr;
    }
}
