/*
 * Confirmation step of the withdrawal-password flow: the user re-enters the six-digit code, which
 * is compared with the psd extra from SetPayPsdActivity. A mismatch shows a toast and finishes
 * back to the first screen. A match builds an AddOrEditPwdBody and hands it to
 * SetPayPsdAgainViewModel, which reports back through the SetPayPsdContract.View callbacks. On
 * success, the earlier screens are closed through ActivityController and a set_pwd_success event
 * is posted before this screen finishes.
 */
package com.sj56.hfw.presentation.user.mypay.forgetPayPsd;

import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.withdrawpwd.AddOrEditPwdBody;
import com.sj56.hfw.databinding.ActivityAgainPayPsdBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.account.withdraw_psd.WithdrawPwdVerifyActivity;
import com.sj56.hfw.utils.ActivityController;
import com.sj56.hfw.utils.AndroidBugUtil;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.widget.SeparatedEditText;

public class SetPayPsdAgainActivity extends BaseVMActivity<SetPayPsdAgainViewModel, ActivityAgainPayPsdBinding> implements SetPayPsdContract.View {
    private SharePrefrence sharePrefrence;
    public KProgressHUD hud;
    private boolean isFirst=true;
    private String psd;
    private int fromPage;
    @Override
    protected int getLayoutId() {
        setTitleTransparent("2");
        return R.layout.activity_again_pay_psd;
    }

    @Override
    protected void initView() {
        AndroidBugUtil.assistActivity(this);
        // The view model is built with this activity's lifecycle transformer and attached to this
        // view, so its network results reach loadFailure and setWithdrawPsdSuccess.
        mViewModel = new SetPayPsdAgainViewModel(bindToLifecycle());
        mBinding.setVm(mViewModel);
        mViewModel.attach(this);
        mBinding.leftImgIv.setOnClickListener(v -> finish());
        // psd must be present in the extras, because the completion listener calls equals on it.
        psd=getIntent().getStringExtra("psd");
        fromPage=getIntent().getIntExtra("fromPage",1);
        if (sharePrefrence == null) {
            sharePrefrence = new SharePrefrence();
        }
        if(!isFirst){
        showSoftInputFromWindow(mBinding.etWithdrawPwd);}
        else{
            isFirst=false;
        }
        mBinding.etWithdrawPwd.setPassword(true);
        mBinding.etWithdrawPwd.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence text) {

            }

            @Override
            public void textCompleted(CharSequence text) {
                if (mBinding.etWithdrawPwd.getTextContent().length() == 6) {
                    // A mismatch finishes this screen, so the user restarts on SetPayPsdActivity,
                    // whose field is already cleared and whose keyboard reopens on resume.
                    if(!psd.equals(mBinding.etWithdrawPwd.getTextContent())){
                        ToastUtil.toasts("两次提现密码输入不一致");
                        finish();
                    }else {
                        AddOrEditPwdBody addOrEditPwdBody = new AddOrEditPwdBody();
                        addOrEditPwdBody.setPassword(mBinding.etWithdrawPwd.getTextContent());
                        addOrEditPwdBody.setConfirmPassword(mBinding.etWithdrawPwd.getTextContent());
                        // Password and confirmation both carry the same matched entry. submitType
                        // reuses fromPage, 1 for setting and 2 for changing.
                        addOrEditPwdBody.setSubmitType(fromPage);
                        //修改提现密码
                        mViewModel.setWithdrawPwd(addOrEditPwdBody);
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
    public void loadFailure(Throwable e) {
        if (hud != null) {
            hud.dismiss();
        }
        // A null or empty error message produces no toast, but the screen still finishes.
        if (e.getMessage() != null && !"".equals(e.getMessage())) {
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    public void setWithdrawPsdSuccess() {
        if (hud != null) {
            hud.dismiss();
        }
        // fromPage 1 closes only the first entry screen. Any other value, such as 2, also closes
        // WithdrawPwdVerifyActivity, so a change returns past the verification step.
        if(fromPage==1){
            ToastUtil.toasts("提现密码设置成功");
            ActivityController.getInstance().finishActivity(SetPayPsdActivity.class);
        }else{
            ToastUtil.toasts("提现密码修改成功");
            ActivityController.getInstance().finishActivity(SetPayPsdActivity.class);
            ActivityController.getInstance().finishActivity(WithdrawPwdVerifyActivity.class);
        }
        // Subscribers to set_pwd_success learn that the password was stored, with 1 as the
        // payload.
        EventBusUtil.post("set_pwd_success",1);
        finish();
    }
    /**
     * 弹起键盘
     */
    public void showSoftInputFromWindow(final EditText editText) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 200);
    }
}
