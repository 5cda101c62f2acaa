/*
 * Works as a menu for user rights, with rows that open the service agreements, contract signing,
 * permission management and message settings. Every tap goes through Utils.isNotFastClick to drop
 * repeated taps. The contract row is the only one with a condition: it reads stored flags to
 * choose between a toast and starting SignActivity.
 */
package com.sj56.hfw.presentation.main.user.protocol;

import android.content.Intent;
import android.text.TextUtils;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.sign.SignActivity;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

public class UserRightsProtectActivity extends BaseVMActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_rights_protect;
    }

    @Override
    protected void initView() {
        SharePrefrence sharePrefrence = new SharePrefrence();
        // Read only once, when the view is built, so a job status saved later while this screen is
        // open is not seen by the contract click.
        String jobStatus = sharePrefrence.readString("job_status");
        findViewById(R.id.iv_back_toolbar).setOnClickListener(view -> {
            finish();
        });
        findViewById(R.id.cl_service).setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(this, ServiceProtocolActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.cl_contract).setOnClickListener(view -> {
            // Unlike jobStatus, this flag is read on every tap, so a change made elsewhere applies
            // at once. When it is set, a toast asks for real-name verification on the home page
            // instead of opening SignActivity.
            boolean isHomeImgVisible = sharePrefrence.readBoolean("isHomeImgVisible");
            if (Utils.isNotFastClick()) {
                if (isHomeImgVisible) {
                    ToastUtil.toasts("请先在首页进行实名认证~");
                } else {
                    Intent intent = new Intent(this, SignActivity.class);
                    intent.putExtra("noticeBoard", "");
                    intent.putExtra("noticeEnabled", false);
                    // An empty or missing status is left out of the intent entirely rather than
                    // passed as an empty string.
                    if (!TextUtils.isEmpty(jobStatus)) {
                        intent.putExtra("jobStatus", jobStatus);
                    }
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.cl_permission).setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(this, PermissionManagerActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.cl_msg_manager).setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(this, MsgManagerActivity.class);
                startActivity(intent);
            }

        });
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }
}
