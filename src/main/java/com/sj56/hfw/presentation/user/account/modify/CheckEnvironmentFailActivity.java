/*
 * Screen shown when the account environment check fails. The back icon closes it, and the continue
 * button opens EnvironmentVerifyActivity, forwarding the incoming "from" code in a Bundle and then
 * closing itself.
 */
package com.sj56.hfw.presentation.user.account.modify;

import android.os.Bundle;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityCheckEnvironmentFailBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.presentation.user.account.modify.verify.EnvironmentVerifyActivity;
import com.sj56.hfw.utils.Utils;

public class CheckEnvironmentFailActivity extends BaseVMActivity<BaseViewModel, ActivityCheckEnvironmentFailBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_environment_fail;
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
                Bundle bundle = new Bundle();
                // The code is read again from this screen's own intent. If it is absent it
                // defaults to 1, so the verify screen always receives a value.
                bundle.putInt("from", getIntent().getIntExtra("from", 1));
                gotoActivity(EnvironmentVerifyActivity.class, bundle);
                // Closing here means backing out of the verify screen does not return to this
                // failure screen.
                finish();
            }
        });
    }
}
