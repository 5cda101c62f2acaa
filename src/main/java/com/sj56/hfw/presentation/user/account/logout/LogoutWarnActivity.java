/*
 * Last warning before account cancellation. Continuing to LogoutVerifyActivity needs the agreement
 * checkbox ticked, and this screen then finishes. The agreement text opens a web view page, and
 * the label shows the stored phone number with its middle digits masked.
 */
package com.sj56.hfw.presentation.user.account.logout;

import android.content.Intent;
import android.text.TextUtils;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityLogoutWarnBinding;
import com.sj56.hfw.presentation.WebViewLoginPolicyActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.presentation.user.account.logout.verify.LogoutVerifyActivity;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

public class LogoutWarnActivity extends BaseVMActivity<BaseViewModel, ActivityLogoutWarnBinding> {


    @Override
    protected void initView() {
        mBinding.leftImgIv.setOnClickListener(v -> {
            finish();
        });
        mBinding.tvContinue.setOnClickListener(v -> {
            // The checkbox is read before the fast-click check, so a tap with the box unticked
            // always shows the toast.
            if (mBinding.cbAgree.isChecked()) {
                if (Utils.isNotFastClick()) {
                    gotoActivity(LogoutVerifyActivity.class);
                    finish();
                }
            } else {
                ToastUtil.toasts("请先勾选同意协议");
            }
        });
        mBinding.tvUserAgreement.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(LogoutWarnActivity.this, WebViewLoginPolicyActivity.class);
                intent.putExtra("link",  "https://h5.example/html/index.html#cancellationagreement");
                // type is passed as the string "1" for WebViewLoginPolicyActivity to read.
                intent.putExtra("type", "1");
                startActivity(intent);
            }

        });
        String phone = new SharePrefrence().getTel();
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(new SharePrefrence().getTel())) {
            // A number longer than seven characters keeps its first three, gets "****" for the
            // next four and keeps everything from index 7 on. An 11-character number therefore
            // keeps its first three and last four characters. A shorter or empty number leaves the
            // buffer empty, so the label shows no number.
            if (phone.length() > 7) {
                buffer.append(phone.substring(0, 3));
                buffer.append("****");
                buffer.append(phone.substring(7));
            }
        }
        mBinding.tvBindAccount.setText("将" + buffer.toString() + "所绑定的账号注销");
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_warn;
    }

    @Override
    protected void initEventHandler() {

    }
}
