/*
 * Lets the user move part of a balance passed in through the intent to a chosen bank card. The
 * move is gated on the amount, the card choice and a time window that blocks withdrawals from
 * 23:00 to 01:00. The confirm button asks the view model for the withdrawal-password status, and
 * the reply decides between prompting to set a password, showing the lockout dialog, or opening a
 * six-digit password popup. A complete password is checked by the view model, and only a passing
 * check builds the withdrawal request, whose success opens the success screen and closes this one.
 * The chosen card arrives through the static LiveData, which this screen observes and clears when
 * destroyed.
 */
package com.sj56.hfw.presentation.user.mypay.bankcard;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.bankcard.request.WithdrawBody;
import com.sj56.hfw.data.models.user.WithDrawTypeBean;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdBody;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdResult;
import com.sj56.hfw.data.models.withdrawpwd.ModifyPwdRecordResult;
import com.sj56.hfw.databinding.ActivityWithdrawToBankcardBinding;
import com.sj56.hfw.dialog.WithdrawMoneyErrorDialog;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.account.withdraw_psd.WithdrawPwdVerifyActivity;
import com.sj56.hfw.presentation.user.mypay.bankcard.success.DrawSalarySuccessActivity;
import com.sj56.hfw.presentation.user.mypay.forgetPayPsd.SetPayPsdActivity;
import com.sj56.hfw.presentation.user.mypay.withdraw.WithdrawWayNewActivity;
import com.sj56.hfw.utils.DateUtils;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.ClearEditText;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.widget.SeparatedEditText;

import java.text.NumberFormat;

import org.apache.commons.lang3.StringUtils;

/**
 * 转账到银行卡的界面
 */
public class WithdrawToBankcardActivity extends BaseVMActivity<WithdrawToBankcardViewModel, ActivityWithdrawToBankcardBinding> implements WithdrawToBankcardContract.View{

    /**
     * Static, so it is shared by every instance and by any code that sets it. LiveData hands its
     * latest value to each new observer, so onDestroy resets it to null and the observer ignores
     * null.
     */
    public static MutableLiveData<WithDrawTypeBean> withDrawType = new MutableLiveData<>();
    private TextView tvPwdErrorTips;
    /**
     * Available amount read from the "balance" extra, 0 when absent; the confirm handler rejects
     * any amount above it.
     */
    private double balance;
    /**
     * Password popup, built on the first call to popupWithdrawPwdMenu and reused after that. It
     * and mTvPay, mTvMoney and tvPwdErrorTips stay null until then, which is why errorFiveTimes
     * checks them for null.
     */
    private PopupWindow mPickPhotoWindow;
    public SeparatedEditText mTvPay;
    private TextView mTvMoney;
    /**
     * Set only by the withDrawType observer; bankcardNum is what withDrawAction sends as the payee
     * account.
     */
    private String bankcardName;
    private String bankcardNum;
    private int fromPage ;
    private static final String TAG = "WithdrawToBankcardActiv";
    private ClearEditText etOutMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_to_bankcard;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean showLoading) {

    }

    @Override
    protected void initView() {
        // The view model must be attached here, before any click can trigger a request, because
        // its callbacks report back through this view.
        mViewModel = new WithdrawToBankcardViewModel(bindToLifecycle());
        mViewModel.attach(this);
        findViewById(R.id.iv_back_toolbar).setOnClickListener((v)->{finish();});
        TextView tvTitleName = (TextView) findViewById(R.id.tv_title_toolbar);
        tvTitleName.setText("银行卡提现");
        etOutMoney = (ClearEditText)findViewById(R.id.et_out_money);
        balance = getIntent().getDoubleExtra("balance", 0);
        fromPage = getIntent().getIntExtra("fromPage",1);
        // Plain double concatenation, so a balance of 100 shows as "100.0"; the withdraw-all
        // button writes the same text into the amount field.
        mBinding.tvTotalMoney.setText(balance+"");
        mBinding.tvWithdrawAll.setOnClickListener((v->{
            mBinding.etOutMoney.setText(balance + "");
        }));
        initEvent();
        // Called once here to set the banner; checkBtnStatus calls it again on every amount or
        // card change, so the banner can also appear later.
        checkCurrentTime();
    }

    /**
     * Returns false and shows the banner inside the blocked window, and returns true and hides it
     * otherwise.
     */
    private boolean checkCurrentTime() {
        String nowTime = DateUtils.getNowTime();
        // The time string is compared as an integer against 2300–2359 and 0–100, both ends
        // inclusive. So 2330 and 45 (from "0045") are blocked, 100 is blocked too, and 130 or 2259
        // pass.
        if (Integer.parseInt(nowTime) >= 2300 && Integer.parseInt(nowTime) <= 2359 || (Integer.parseInt(nowTime) >= 0 && Integer.parseInt(nowTime) <= 100)) {
            mBinding.tvMarquee.setVisibility(View.VISIBLE);
            mBinding.tvMarquee.setText("23:00:00～01:00:00暂不支持提现操作");
            return false;
        } else {
            mBinding.tvMarquee.setVisibility(View.GONE);
            return true;
        }
    }


    private void initEvent() {
        // Keeps the amount a valid money string as it is typed and re-evaluates the confirm button
        // on every change. Each setText here re-enters this callback, but the corrected text
        // passes all three checks, so the nesting stops after one level.
        mBinding.etOutMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Cuts the text to two decimals. For "12.345" the dot is at 2 and 6 - 1 - 2 =
                    // 3 digits follow it, so the text becomes subSequence(0, 5) = "12.34" with the
                    // cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mBinding.etOutMoney.setText(s);
                        mBinding.etOutMoney.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (".".equals(s.toString().trim())) {
                    s = "0" + s;
                    mBinding.etOutMoney.setText(s);
                    mBinding.etOutMoney.setSelection(2);
                }

                // Forbids a leading zero before digits: "05" is reset to "0", while "0.5" is kept
                // because its second character is the dot.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mBinding.etOutMoney.setText(s.subSequence(0, 1));
                        mBinding.etOutMoney.setSelection(1);
                    }
                }
                mBinding.tvEnsure.setEnabled(checkBtnStatus());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.rlSelectBankcard.setOnClickListener((v)->{
            Bundle bundle = new Bundle();
            // The name and number passed here are null until a card has been picked.
            bundle.putInt("fromPage",1);
            bundle.putString("lastSelect",bankcardName);
            bundle.putString("lastSelect_num",bankcardNum);
            gotoActivity(WithdrawWayNewActivity.class,bundle);
        });

        // When the name contains "银行", the label shows the name plus the last four characters of
        // the nick name, e.g. "name (1234)". Any other type resets the label to the
        // select-bank-type prompt. The button state is refreshed because it depends on this label.
        withDrawType.observe(this,type->{
            if(type != null){
                bankcardNum= type.getNickName();
                bankcardName = type.getName();
                String url = type.getUrl();
                Glide.with(this).load(url).into(mBinding.ivBankLogo);
                if(type.getName().contains("银行")){
                    mBinding.tvSelectBank.setText(bankcardName + " (" + bankcardNum.substring(bankcardNum.length()-4) + ")");
                }else{
                    mBinding.tvSelectBank.setText(getString(R.string.select_bank_type));
                }
                mBinding.tvEnsure.setEnabled(checkBtnStatus());
            }

        });

        mBinding.tvEnsure.setOnClickListener((v->{
            // Utils.isNotFastClick filters repeated taps. The amount must be above 0 and at most
            // balance; only then is the password status queried, and the flow continues in
            // getWithdrawPwdStatusSuccess.
            if(Utils.isNotFastClick() && mBinding.etOutMoney.getText().toString().trim() != null){
                double outMoneyCount = Double.parseDouble(mBinding.etOutMoney.getText().toString().trim());
                if(outMoneyCount > 0){
                    if(outMoneyCount <= balance){
                        mViewModel.queryUserPasswordStatus();
                    }else{
                        ToastUtil.toasts(getString(R.string.available_balance_insufficient));
                    }
                }else{
                    ToastUtil.toasts(getString(R.string.input_valid_amount));
                }
            }
        }));

    }

    /**
     * Only hides the loading indicator; failures of the status query and of the withdrawal end
     * here with no other feedback from this class.
     */
    @Override
    public void loadFailure(Throwable e) {
        if (hud != null){
            hud.dismiss();
        }
    }

    /**
     * Reached after a complete password was checked, so the popup fields already exist. A passing
     * check starts the withdrawal and resets the popup. A failing check switches to the lockout
     * dialog when no attempts remain; otherwise it clears the entry, shows the remaining count,
     * e.g. "…还可输入3次", and reopens the keyboard.
     */
    @Override
    public void checkPwdSuccess(CheckPwdResult.CheckPwdDataBean dataBean) {
        if (hud != null){
            hud.dismiss();
        }
        if (dataBean.isCheckFlag()) {
            // withDrawAction reads the amount field and the card at this moment, so it uses
            // whatever the screen holds now.
            withDrawAction();
            mPickPhotoWindow.dismiss();
            mTvPay.clearText();
            tvPwdErrorTips.setText("");
        }else{
            if(dataBean.getAvailableInputTime() == 0){
                mPickPhotoWindow.dismiss();
                mTvPay.clearText();
                tvPwdErrorTips.setText("");
                errorFiveTimes();
            }else{
                mTvPay.clearText();
                tvPwdErrorTips.setText("提现密码错误，您还可输入" + dataBean.getAvailableInputTime() + "次");
                showSoftInputFromWindow(mTvPay);
            }
        }
    }

    /**
     * Branches on the status code: 1 asks the user to set a withdrawal password first, 2 opens the
     * password popup with the entered amount, and 3 goes straight to the lockout dialog. Any other
     * code, or a null result or data, does nothing beyond hiding the loading indicator.
     */
    @Override
    public void getWithdrawPwdStatusSuccess(ModifyPwdRecordResult results) {
        if (hud != null){
            hud.dismiss();
        }
        if(results != null){
            if(results.getData() != null){
                if(results.getData().getStatus() == 1){
                    final HfwDialog hfwDialog = new HfwDialog(this);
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
                                    // Same fromPage value of 1 that the card picker receives.
                                    bundle.putInt("fromPage",1);
                                    gotoActivity(SetPayPsdActivity.class,bundle);
                                    hfwDialog.dismiss();
                                }
                            })
                            .show();
                }else if(results.getData().getStatus() == 2){
                    popupWithdrawPwdMenu(mBinding.etOutMoney.getText().toString().trim());
                }else if(results.getData().getStatus() == 3){
                    errorFiveTimes();
                }
            }
        }
    }


    /**
     * Every failure of the password-check call, not only a wrong password, shows the lockout
     * dialog.
     */
    @Override
    public void checkPwdFail(Throwable e) {
        errorFiveTimes();
    }

    /**
     * Finishing after opening the success screen means back navigation from there does not return
     * to this form.
     */
    @Override
    public void withdrawSuccess() {
        if (hud != null){
            hud.dismiss();
        }
        gotoActivity(DrawSalarySuccessActivity.class);
        finish();
    }

    /**
     * 连续五次输入错误
     */
    private void errorFiveTimes() {
        final WithdrawMoneyErrorDialog hfwDialog = new WithdrawMoneyErrorDialog(this);
        hfwDialog.setTitle("您已连续5次输入提现密码错误，为了您的账号安全，您可以：")
                .setMessage("1.修改提现密码，当天可继续发起提现\n" + "2.第2天可再次发起提现")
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
                })
                .show();
        if (mPickPhotoWindow != null){
            mPickPhotoWindow.dismiss();
        }
        if(mPickPhotoWindow != null){
            mPickPhotoWindow.dismiss();
        }
        if(mTvPay != null){
            mTvPay.clearText();
        }
        if(tvPwdErrorTips !=null){
            tvPwdErrorTips.setText("");
        }
    }


    /**
     * The first call inflates the popup, wires the close and forgot-password buttons, and caches
     * its views in the fields. Later calls only refresh the amount and show the popup again. money
     * is the trimmed amount text, already checked to be positive.
     */
    private void popupWithdrawPwdMenu(String money) {
        // 一个自定义的布局，作为显示的内容
        if (mPickPhotoWindow == null) {
            View contentView = LayoutInflater.from(mContext).inflate(
                    R.layout.set_password_popwindow, null);
            mPickPhotoWindow = new PopupWindow(contentView,
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            mPickPhotoWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // A background drawable, together with outside touch and focus, lets a tap outside
            // dismiss the popup and lets its field take keyboard input.
            mPickPhotoWindow.setBackgroundDrawable(new BitmapDrawable());
            mPickPhotoWindow.setOutsideTouchable(true);
            mPickPhotoWindow.setFocusable(true);

            mPickPhotoWindow.setContentView(contentView);
            LinearLayout mlTvClose = (LinearLayout) contentView.findViewById(R.id.tv_close);
            mTvPay = (SeparatedEditText) contentView.findViewById(R.id.pay_word);
            mTvMoney = (TextView) contentView.findViewById(R.id.tv_pay_money);
            TextView tvForgotten = (TextView)contentView.findViewById(R.id.tv_forgot_pwd);
            tvPwdErrorTips = (TextView)contentView.findViewById(R.id.tv_pwd_error_tips);
            mTvPay.setPassword(true);//设置成输入内容显示成小黑点
            mTvPay.setShowCursor(false);//false不显示每个格子中能输入的光标
            mlTvClose.setOnClickListener((v)->{
                mTvPay.clearText();
                tvPwdErrorTips.setText("");
                if (mTvPay.getWindowToken() != null){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mTvPay.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
                }
                mPickPhotoWindow.dismiss();
            });
            // Clears the entered digits and the error text before leaving, so a later reopen
            // starts empty.
            tvForgotten.setOnClickListener((v)->{
                gotoActivity(WithdrawPwdVerifyActivity.class);
                mTvPay.clearText();
                tvPwdErrorTips.setText("");
                if (mTvPay.getWindowToken() != null){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mTvPay.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
                }
                mPickPhotoWindow.dismiss();
            });
        }
        if (!StringUtils.isEmpty(money)) {
            Double caseCountSum = Double.parseDouble(money);
            // Formats with the default locale, so grouping and decimal marks follow it; in an
            // English locale "1234.5" shows as "¥ 1,234.5". The startsWith check adds a leading 0
            // should the formatted text begin with the dot.
            String string = NumberFormat.getInstance().format(caseCountSum);
            if (string.startsWith(".")) {
                mTvMoney.setText("¥ " + "0" + string);
            } else {
                mTvMoney.setText("¥ " + string);
            }
        }
        mPickPhotoWindow.showAtLocation(etOutMoney, Gravity.CENTER,0,0);
        // On the first show the keyboard is not requested here; from the second show on, it is
        // opened 200 ms later.
        if(!isFirst){
            showSoftInputFromWindow(mTvPay);
        }else{
            isFirst = false;
        }
        /** 输入密码最大位数时，回调 */
        mTvPay.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            public void textChanged(CharSequence userMessage) {

            }

            // Runs once all cells are filled. checkPassWord still requires exactly six characters
            // before the keyboard is hidden and the password is sent to checkUserPwd, whose answer
            // arrives in checkPwdSuccess or checkPwdFail.
            public void textCompleted(CharSequence userMessage) {
                    if (checkPassWord(mTvPay.getTextContent())) {
                        if (mTvPay.getWindowToken() != null){
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mTvPay.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
                        }

                        CheckPwdBody checkPwdBody = new CheckPwdBody();
                        checkPwdBody.setPassword(mTvPay.getTextContent());
                        mViewModel.checkUserPwd(checkPwdBody);
                    }

            }
        });
    }


    /**
     * Shows the loading indicator, which withdrawSuccess or loadFailure hides. The pay type is
     * always "pay_cmb_bank", and the payee account is bankcardNum from the last selected type.
     */
    private void withDrawAction() {
        showLoadingDialog();
        WithdrawBody withdrawBody = new WithdrawBody();
        withdrawBody.setPayType("pay_cmb_bank");
        withdrawBody.setPayAmount(Double.parseDouble(mBinding.etOutMoney.getText().toString().trim()));
        withdrawBody.setPayeeBankAccount(bankcardNum);
        mViewModel.withDraw(withdrawBody);
    }


    /**
     * 弹出软键盘
     *
     * @param editText 要弹出的视图
     */
    public void showSoftInputFromWindow(EditText editText) {
        // A Handler on this thread's looper delays the request by 200 ms, giving a view inside a
        // just-shown popup time to attach before the keyboard is asked for.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }, 200);
    }

    /**
     * True until the password popup has been shown once; popupWithdrawPwdMenu clears it on that
     * first show.
     */
    private boolean isFirst = true;


    /**
     * Rejects empty input and any length other than 6 with a toast; only the character count is
     * checked, not whether the characters are digits.
     */
    public boolean checkPassWord(String number) {
        if (StringUtils.isEmpty(number)) {
            ToastUtil.toasts(getString(R.string.please_input_pwd));
            return false;
        } else if (number.length() != 6) {
            ToastUtil.toasts(getString(R.string.pwd_digit_not_enough));
            return false;
        }
        return true;
    }

    /**
     * Enables the button only with a non-empty amount, a label other than the select-bank-card
     * prompt, and a time outside the blocked window. The time check also updates the banner.
     */
    private boolean checkBtnStatus(){
        if(TextUtils.isEmpty(mBinding.etOutMoney.getText().toString().trim())){
            return false;
        }else if(mBinding.tvSelectBank.getText().toString().equals(getString(R.string.select_bank_card))){
            return false;
        }else{
            return checkCurrentTime();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared selection so that the next instance's observer, which skips null, does
        // not receive this card.
        withDrawType.postValue(null);
    }
}
