/*
 * Shows the projects read from the launching intent's dataList extra in a vertical list, using the
 * shared project adapter. The screen offers no way forward: both the back icon and the continue
 * button just finish the activity.
 */
package com.sj56.hfw.presentation.user.account.logout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.account.LogoutProjectBean;
import com.sj56.hfw.databinding.ActivityCheckLogoutFailBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.account.adapter.CheckProjectListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckLogoutFailActivity extends BaseVMActivity<CheckLogoutViewModel, ActivityCheckLogoutFailBinding> {

    private List<LogoutProjectBean> mList= new ArrayList<>();
    private CheckProjectListAdapter mAdapter;

    @Override
    protected void initView() {
        // The extra is cast without a type check and is null when the intent carries no dataList.
        mList = (List<LogoutProjectBean>) getIntent().getSerializableExtra("dataList");
        mBinding.leftImgIv.setOnClickListener(v -> {
            finish();
        });
        mBinding.tvContinue.setOnClickListener(v -> {
            finish();
        });
        // The adapter is built after mList is read, since it needs the list from the intent.
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        // For a null or empty list no adapter is attached and the RecyclerView stays blank.
        if (mList!=null && mList.size() > 0) {
            mAdapter = new CheckProjectListAdapter(this, mList);
            mBinding.recyclerview.setAdapter(mAdapter);
        }
    }


    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_logout_fail;
    }

    @Override
    protected void initEventHandler() {

    }
}
