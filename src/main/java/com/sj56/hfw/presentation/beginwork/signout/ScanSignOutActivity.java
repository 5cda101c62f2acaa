/*
 * Shows the outcome of a scan-based warehouse sign-out. initView reads the handle task id from the
 * launching intent, shows a loading dialog and asks ScanSignOutViewModel for the task's result
 * rows. The view model then calls back getTaskResultSuccess or loadFailure, and both dismiss hud
 * when it is non-null. On success the rows replace the contents of mList, the adapter is notified,
 * the first row's warehouse name fills the header, and a work_bench_refresh event is posted
 * through EventBusUtil.
 */
package com.sj56.hfw.presentation.beginwork.signout;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.hourly.HourlySignOutInfoResult;
import com.sj56.hfw.databinding.ActivityScanSignOutBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.beginwork.adapter.ScanSignOutAdapter;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码出仓结果
 */
public class ScanSignOutActivity extends BaseVMActivity<ScanSignOutViewModel, ActivityScanSignOutBinding>
        implements ScanSignOutContract.View {

    /**
     * Cleared and refilled in place in getTaskResultSuccess, then the adapter built from it in
     * initView is notified.
     */
    private List<HourlySignOutInfoResult> mList = new ArrayList<>();
    private ScanSignOutAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_sign_out;
    }

    @Override
    protected void initView() {
        // The view model must be attached before getTaskResultAndName is called below, because its
        // callbacks go to this view.
        mViewModel = new ScanSignOutViewModel(bindToLifecycle());
        mViewModel.attach(this);
        findViewById(R.id.iv_back_toolbar).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title_toolbar)).setText("出仓结果");

        mAdapter = new ScanSignOutAdapter(this, mList);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.tvKnow.setOnClickListener(v -> finish());

        // 出仓接口返回的处理任务id
        int handleTaskId = getIntent().getIntExtra("handleTaskId", 0);
        // A missing extra gives task id 0, which is still sent in the request.
        showLoadingDialog();
        mViewModel.getTaskResultAndName(handleTaskId);
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean showDialog) {

    }

    @Override
    public void getTaskResultSuccess(List<HourlySignOutInfoResult> list) {
        if (hud != null) {
            hud.dismiss();
        }
        // Clearing first means a null list from the server leaves the screen empty instead of
        // showing stale rows.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // The header uses only the first row's warehouse name; with no rows or a null name it
        // keeps its layout text.
        if (mList.size() > 0 && mList.get(0).getWarehouseName() != null) {
            mBinding.tvWarehouseName.setText(mList.get(0).getWarehouseName());
        }
        mAdapter.notifyDataSetChanged();
        EventBusUtil.post("work_bench_refresh", 1);
    }

    @Override
    public void loadFailure(Throwable throwable) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(throwable.getMessage());
    }
}
