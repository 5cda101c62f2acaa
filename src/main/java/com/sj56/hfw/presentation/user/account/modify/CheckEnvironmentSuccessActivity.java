/*
 * Screen shown when the environment check passes. Its continue button picks the next step from the
 * "from" code it was started with: 1 opens the account-modify warning, 3 opens the password-modify
 * warning and 4 opens withdraw-password verification. Each of these also closes this screen.
 */
package com.sj56.hfw.presentation.user.account.modify;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityCheckEnvironmentSuccessBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.presentation.user.account.withdraw_psd.WithdrawPwdVerifyActivity;
import com.sj56.hfw.utils.Utils;

public class CheckEnvironmentSuccessActivity extends BaseVMActivity<BaseViewModel, ActivityCheckEnvironmentSuccessBinding> {
    private int from;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_environment_success;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void initView() {
        // The code is read once, when the view is set up. Any value other than 1, 3 or 4,
        // including the default 0, matches no branch below. For such a value the continue button
        // neither opens a screen nor closes this one.
        from = getIntent().getIntExtra("from", 0);
        mBinding.leftImgIv.setOnClickListener(view -> {
            finish();
        });
        mBinding.tvContinue.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                if (from == 1) {
                    gotoActivity(ModifyAccountWarnActivity.class);
                    finish();
                } else if (from == 3) {
                    gotoActivity(ModifyPwdWarnActivity.class);
                    finish();
                }else if (from == 4) {
                    gotoActivity(WithdrawPwdVerifyActivity.class);
                    finish();
                }
            }
        });
    }
}
