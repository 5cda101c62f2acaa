/*
 * First step of setting or changing the withdrawal password. It shows a masked phone number and
 * collects a six-digit code in a SeparatedEditText. Once DateUtil.getRepeatNum accepts the code,
 * it passes the code and the fromPage mode to SetPayPsdAgainActivity for confirmation. The field
 * is cleared after the hand-off, and onResume raises the keyboard again when the user comes back.
 */
package com.sj56.hfw.presentation.user.mypay.forgetPayPsd;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivitySetPayPsdBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.widget.SeparatedEditText;

public class SetPayPsdActivity extends BaseVMActivity<BaseViewModel, ActivitySetPayPsdBinding> {
    private boolean isFirst=true;
    /**
     * Mode read from the launching intent: 1 (the default) titles the screen for setting a
     * password and 2 for changing it. The value is forwarded unchanged to the confirmation step.
     */
    private int fromPage;

    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.activity_set_pay_psd;
    }

    @Override
    protected void initView() {
        mBinding.leftImgIv.setOnClickListener(v -> finish());
        fromPage=getIntent().getIntExtra("fromPage",1);
        if(fromPage==1){
        mBinding.tvTitle.setText("设置提现密码");}
        else if(fromPage==2){
            mBinding.tvTitle.setText("修改提现密码");
        }
        String tel=new SharePrefrence().getTel();
        StringBuffer sbTel=new StringBuffer();
        if(!TextUtils.isEmpty(new SharePrefrence().getTel())) {
            // Masks characters four to seven, so 13812345678 shows as 138****5678. A number of
            // seven characters or fewer leaves the builder empty, so an empty label is shown.
            if(tel.length()>7){
                sbTel.append(tel.substring(0,3));
                sbTel.append("****");
                sbTel.append(tel.substring(7));
            }
            mBinding.tvTel.setText(sbTel.toString());
        }
        mBinding.etWithdrawPwd.setPassword(true);
        mBinding.etWithdrawPwd.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence text) {

            }

            @Override
            public void textCompleted(CharSequence text) {
                // Only a full six-digit entry is checked. A false result from
                // DateUtil.getRepeatNum keeps the user on this screen with a toast saying repeated
                // or consecutive digits are not allowed.
                if (mBinding.etWithdrawPwd.getTextContent().length() == 6) {
                    if(DateUtil.getRepeatNum(mBinding.etWithdrawPwd.getTextContent())){
                        Bundle bundle=new Bundle();
                        bundle.putString("psd",mBinding.etWithdrawPwd.getTextContent());
                        bundle.putInt("fromPage",fromPage);
                        gotoActivity(SetPayPsdAgainActivity.class, bundle);
                        if(mBinding.etWithdrawPwd.getWindowToken()!=null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mBinding.etWithdrawPwd.getWindowToken(), 2);
                        }
                        // Clearing after navigating means the field is empty when this screen
                        // resumes.
                        mBinding.etWithdrawPwd.clearText();
                    }else {
                        ToastUtil.toasts("提现密码不能是重复、连续的数字");
                    }

                }

            }
        });
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isShowDialog) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after creation and only clears the flag. Later resumes,
        // such as returning after the confirmation screen finishes, reopen the keyboard.
        if(!isFirst){
        showSoftInputFromWindow(mBinding.etWithdrawPwd);}
        else{
            isFirst=false;
        }
    }
    /**
     * 弹起键盘
     */
    public void showSoftInputFromWindow(final EditText editText){
        // The keyboard request runs 200 ms later through a Handler on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 200);
    }
}
