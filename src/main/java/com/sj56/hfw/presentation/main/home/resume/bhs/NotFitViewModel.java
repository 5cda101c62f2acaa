package com.sj56.hfw.presentation.main.home.resume.bhs;

import com.sj56.hfw.data.interactors.PositionServiceCase;
import com.sj56.hfw.data.interactors.ResumeServiceCase;
import com.sj56.hfw.data.models.home.position.result.JobRecommendListResult;
import com.sj56.hfw.data.models.home.resume.result.DeliveryDetailResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class NotFitViewModel extends BaseViewModel<NotFitContract.View> {

    public NotFitViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    //获取当前用户的简历投递详情
    public void getAppDeliveryInfo(Integer deliveryResumeId) {
        // 5 is the not fit status of the delivery record list.
        new ResumeServiceCase().getAppDeliveryInfo(deliveryResumeId, 5)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<DeliveryDetailResult>() {
                    @Override
                    public void onSuccess(DeliveryDetailResult deliveryDetailResult) {
                        mView.getAppDeliveryInfoSuccess(deliveryDetailResult);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });
    }

    //为您推荐: jobs related to the one applied for
    public void recommendJobList(int jobId) {
        new PositionServiceCase().appCorrelationJob("hfw", "v1", jobId)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<JobRecommendListResult>() {
                    @Override
                    public void onSuccess(JobRecommendListResult result) {
                        if (result.getData() != null) {
                            mView.getJobListSuccess(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });
    }
}
