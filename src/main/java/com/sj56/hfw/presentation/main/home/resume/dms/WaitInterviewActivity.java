package com.sj56.hfw.presentation.main.home.resume.dms;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.resume.result.DeliveryDetailResult;
import com.sj56.hfw.databinding.ActivityWaitInterviewBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.ToastUtil;

//待面试
public class WaitInterviewActivity extends BaseVMActivity<WaitInterviewViewModel, ActivityWaitInterviewBinding> implements WaitInterviewContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_interview;
    }

    @Override
    protected void initView() {
        mViewModel = new WaitInterviewViewModel(bindToLifecycle());
        mViewModel.attach(this);

        mBinding.ivBack.setOnClickListener(view -> finish());

        showLoadingDialog();
        // "id" is the delivery id put by DeliveryRecordActivity on the wait interview tab.
        int deliveryResumeId = getIntent().getIntExtra("id", 0);
        mViewModel.getAppDeliveryInfo(deliveryResumeId);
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
        if (data == null) {
            return;
        }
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
    }
}
