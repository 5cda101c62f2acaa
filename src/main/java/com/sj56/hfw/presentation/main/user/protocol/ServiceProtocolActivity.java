/*
 * Shows a titled toolbar and three links to protocol pages, keyed "useragreements", "policy" and
 * "statements". Each tap passes its fixed key to MPaasH5Utils.gotoProtocol with this activity as
 * context. Utils.isNotFastClick drops rapid repeat taps, so one click opens one page.
 */
package com.sj56.hfw.presentation.main.user.protocol;

import android.widget.TextView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.mpass.MPaasH5Utils;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.Utils;

public class ServiceProtocolActivity extends BaseVMActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_protocol;
    }

    @Override
    protected void initView() {
        TextView mTitle = findViewById(R.id.tv_title_toolbar);
        mTitle.setText(getString(R.string.service_protocol));
        findViewById(R.id.iv_back_toolbar).setOnClickListener(view -> {
            finish();
        });
        // The string is the key gotoProtocol uses to choose the document; the three handlers
        // differ only in that key.
        findViewById(R.id.tv_user_agreement).setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                MPaasH5Utils.gotoProtocol("useragreements", this);
            }
        });

        findViewById(R.id.tv_privacy_policy).setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                MPaasH5Utils.gotoProtocol("policy", this);
            }
        });
        findViewById(R.id.tv_finance_state).setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                MPaasH5Utils.gotoProtocol("statements", this);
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
