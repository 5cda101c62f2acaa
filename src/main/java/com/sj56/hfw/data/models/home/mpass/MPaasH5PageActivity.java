/*
 * Activity that hosts one mPaaS H5 view. initView reads the "fromPage" key set by
 * MPaasH5Utils.gotoMpaasH5Page, asks MPaasH5Utils.getMPaasH5View for the matching view, and fills
 * the layout container with it. While an H5 page is on top, back presses are handed to that page.
 */
package com.sj56.hfw.data.models.home.mpass;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.mobile.h5container.service.H5Service;
import com.mpaas.framework.adapter.api.MPFramework;
import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityMpaasH5PageBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.MyJSApiPlugin;
import com.sj56.hfw.utils.WebviewKeyboardUtils;

public class MPaasH5PageActivity extends BaseVMActivity<BaseViewModel, ActivityMpaasH5PageBinding> {

    private String fromPage;
    View view;

    @Override
    protected void initView() {
        WebviewKeyboardUtils.assistActivity(this);
        fromPage = getIntent().getStringExtra("fromPage");
        // A missing extra arrives as null, and getMPaasH5View switches on the key, so a null key
        // throws NullPointerException there.
        view = MPaasH5Utils.getMPaasH5View(fromPage, this);
        mBinding.llH5PageContainer.addView(view, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        H5Service h5Service = MPFramework.getExternalService(H5Service.class.getName());
        // With an H5 page on top, back goes to the page through MyJSApiPlugin and the activity
        // stays open; otherwise default back handling runs.
        if (h5Service.getTopH5Page() != null) {
            //发送到H5
            MyJSApiPlugin.sendToH5();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mpaas_h5_page;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean refresh) {

    }
}
