/*
 * Warning screen shown before the password is changed. Its continue button opens
 * CheckTelephoneActivity with the boolean extra "isSet" set to true.
 */
package com.sj56.hfw.presentation.user.account.modify;

import android.content.Intent;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityModifyPwdWarnBinding;
import com.sj56.hfw.presentation.auth.login.check_telephone.CheckTelephoneActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.Utils;

public class ModifyPwdWarnActivity extends BaseVMActivity<BaseViewModel, ActivityModifyPwdWarnBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd_warn;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void initView() {
        mBinding.leftImgIv.setOnClickListener(view -> {
            finish();
        });
        mBinding.tvContinue.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(ModifyPwdWarnActivity.this, CheckTelephoneActivity.class);
                intent.putExtra("isSet", true);
                // Unlike the sibling warning screens, this one does not call finish after starting
                // the next screen. It stays on the back stack, so pressing back returns to it.
                startActivity(intent);
            }
        });

    }
}
