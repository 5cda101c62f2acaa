/*
 * Shows why a job application was turned down, along with jobs recommended in its place. initView
 * shows a loading dialog, then requests the application's details by its id and recommendations
 * for its job. Only the details result or loadFailure dismisses that dialog; the recommendations
 * result does not touch it. Tapping the job card or a recommended job opens PositionDetailActivity
 * through openJob. loadData and initEventHandler are empty, so everything loads once in initView.
 */
package com.sj56.hfw.presentation.main.home.resume.bhs;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.position.bean.JobListBean;
import com.sj56.hfw.data.models.home.resume.result.DeliveryDetailResult;
import com.sj56.hfw.databinding.ActivityNotFitBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.main.adapter.RecommendJobAdapter;
import com.sj56.hfw.presentation.main.home.jobs.PositionDetailActivity;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.recyclerview.OnItemClickListener;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

//不合适
public class NotFitActivity extends BaseVMActivity<NotFitViewModel, ActivityNotFitBinding> implements NotFitContract.View {

    /**
     * The job this application was for, used both for the card tap and for the recommendation
     * request.
     */
    private int jobId;
    private List<JobListBean> mList = new ArrayList<>();
    private RecommendJobAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_not_fit;
    }

    @Override
    protected void initView() {
        mViewModel = new NotFitViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mBinding.setVm(mViewModel);

        // Both extras are put by DeliveryRecordActivity on the not fit tab.
        int deliveryResumeId = getIntent().getIntExtra("id", 0);
        // Either extra falls back to 0 when absent, and that 0 is still sent in the requests
        // below.
        jobId = getIntent().getIntExtra("jobId", 0);

        mBinding.ivBack.setOnClickListener(view -> finish());
        mBinding.rlJob.setOnClickListener(view -> {
            if (Utils.isNotFastClick()) {
                openJob(jobId);
            }
        });

        mAdapter = new RecommendJobAdapter(this, mList);
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.recyclerview.setRefresh(false);
        mBinding.recyclerview.setLoadMore(false);
        mBinding.recyclerview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (Utils.isNotFastClick()) {
                    openJob(mList.get(position).getJobId());
                }
            }

            @Override
            public void onLongClick(int position) {
            }
        });

        // Shown before both requests start; only the delivery details result or loadFailure
        // dismisses it.
        showLoadingDialog();
        mViewModel.getAppDeliveryInfo(deliveryResumeId);
        mViewModel.recommendJobList(jobId);
    }

    /**
     * Starts a new detail screen, which reads the id from its jobId extra.
     */
    private void openJob(int id) {
        Intent intent = new Intent(this, PositionDetailActivity.class);
        intent.putExtra("jobId", id);
        startActivity(intent);
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    public void loadFailure(Throwable e) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void getAppDeliveryInfoSuccess(DeliveryDetailResult result) {
        if (hud != null) {
            hud.dismiss();
        }
        DeliveryDetailResult.DeliveryDetailBean data = result.getData();
        // The dialog is already dismissed, so missing data just leaves the layout's defaults on
        // screen.
        if (data == null) {
            return;
        }
        // Null fields are skipped so that the layout's default text and image stay.
        if (data.getCompanyName() != null) {
            mBinding.tvCompanyName.setText(data.getCompanyName());
        }
        if (data.getCompanyLogo() != null) {
            Glide.with(this)
                    .load(data.getCompanyLogo())
                    .into(mBinding.ivCompanyLogo);
        }
        if (data.getJobName() != null) {
            mBinding.tvJobName.setText(data.getJobName());
        }
        // StringUtils.isEmpty treats null and "" alike and hides the line. Otherwise the reason is
        // prefixed, so "经验不足" shows as "原因：经验不足".
        if (StringUtils.isEmpty(data.getReason())) {
            mBinding.tvNotFitReason.setVisibility(View.GONE);
        } else {
            mBinding.tvNotFitReason.setVisibility(View.VISIBLE);
            mBinding.tvNotFitReason.setText("原因：" + data.getReason());
        }
    }

    @Override
    public void getJobListSuccess(List<JobListBean> list) {
        // Clears and refills mList, the list given to the adapter, then notifies the adapter.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
