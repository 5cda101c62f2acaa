/*
 * Warning screen shown before the bound phone number is changed. It displays the stored number
 * with its middle digits masked. Its continue button opens UpdateTelephoneActivity and closes this
 * screen.
 */
package com.sj56.hfw.presentation.user.account.modify;

import android.text.TextUtils;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityModifyAccountWarnBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.presentation.user.updateTelephone.UpdateTelephoneActivity;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.Utils;

public class ModifyAccountWarnActivity extends BaseVMActivity<BaseViewModel, ActivityModifyAccountWarnBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_account_warn;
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
                gotoActivity(UpdateTelephoneActivity.class);
                finish();
            }
        });
        // The number comes from SharePrefrence. The length check below guards both substring
        // calls.
        String mPhone = new SharePrefrence().getTel();
        StringBuffer sb = new StringBuffer();
        // Masking needs more than 7 characters. For "13812345678" the result is "138" + "****" +
        // "5678" = "138****5678". An empty or shorter stored number leaves sb empty, so the label
        // shows only its fixed text.
        if (!TextUtils.isEmpty(new SharePrefrence().getTel()) && mPhone.length() > 7) {
            sb.append(mPhone.substring(0, 3));
            sb.append("****");
            sb.append(mPhone.substring(7));
        }
        // The fixed prefix is joined with the masked number, which is empty when no usable number
        // is stored.
        mBinding.tvBindAccount.setText("修改账户绑定"+sb.toString());
    }
}
