package com.sj56.hfw.presentation.main.home.resume.dms;

import com.sj56.hfw.data.interactors.ResumeServiceCase;
import com.sj56.hfw.data.models.home.resume.result.DeliveryDetailResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class WaitInterviewViewModel extends BaseViewModel<WaitInterviewContract.View> {

    public WaitInterviewViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    //获取当前用户的简历投递详情
    public void getAppDeliveryInfo(Integer deliveryResumeId) {
        // 2 is the wait interview status of the delivery record list.
        new ResumeServiceCase().getAppDeliveryInfo(deliveryResumeId, 2)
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
}
