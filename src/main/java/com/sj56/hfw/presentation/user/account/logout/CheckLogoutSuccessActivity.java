/*
 * Lists the projects passed in through the intent's dataList extra and lets the user move on to
 * the cancellation warning. Continuing opens LogoutWarnActivity and finishes this screen, so going
 * back from the warning does not return here. The back icon only finishes the activity.
 */
package com.sj56.hfw.presentation.user.account.logout;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.account.LogoutProjectBean;
import com.sj56.hfw.databinding.ActivityCheckLogoutSuccessBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.account.adapter.CheckProjectListAdapter;
import com.sj56.hfw.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CheckLogoutSuccessActivity extends BaseVMActivity<CheckLogoutViewModel, ActivityCheckLogoutSuccessBinding> {
    List<LogoutProjectBean> mProjectList = new ArrayList<>();
    private CheckProjectListAdapter mAdapter;

    @Override
    protected void initView() {
        mBinding.leftImgIv.setOnClickListener(v -> {
            finish();
        });
        mBinding.tvContinue.setOnClickListener(v -> {
            // The tap proceeds only when Utils.isNotFastClick() allows it.
            if (Utils.isNotFastClick()) {
                gotoActivity(LogoutWarnActivity.class);
                finish();
            }
        });
        // The extra is cast without a type check and may be null; the loop and initAdapter both
        // check for null before using it.
        mProjectList = (List<LogoutProjectBean>) getIntent().getSerializableExtra("dataList");
        if (mProjectList != null) {
            // Writes each project name to the log at error level.
            for (int i =0;i<mProjectList.size();i++){
                Log.e("CheckSuccessActivity",mProjectList.get(i).getProjectName());
            }
        }
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        // No adapter is attached for a null or empty list, leaving the list blank.
        if (mProjectList!=null && mProjectList.size() > 0) {
            mAdapter = new CheckProjectListAdapter(this, mProjectList);
            mBinding.recyclerview.setAdapter(mAdapter);
        }
    }


    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_logout_success;
    }

    @Override
    protected void initEventHandler() {

    }
}
