/*
 * Runs the two network calls for the offer screen through ResumeServiceCase and passes each result
 * to the attached view. Both calls are bound to the lifecycle transformer given at construction.
 * Both send failures to loadFailure, so the view can't tell which request failed.
 */
package com.sj56.hfw.presentation.main.home.resume.drz;

import com.sj56.hfw.data.interactors.ResumeServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.resume.request.UpdateDeliveryStatusRequest;
import com.sj56.hfw.data.models.home.resume.result.DeliveryDetailResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class WaitInductionViewModel extends BaseViewModel<WaitInductionContract.View> {

    public WaitInductionViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    //获取当前用户的简历投递详情
    public void getAppDeliveryInfo(Integer deliveryResumeId) {
        // The second argument, 3, is passed to the service unchanged. attach must have run before
        // this, because the callbacks use mView.
        new ResumeServiceCase().getAppDeliveryInfo(deliveryResumeId, 3)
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

    //更新投递状态
    public void updateAppDeliveryStatus(UpdateDeliveryStatusRequest request) {
        // Success ignores the ActionResult body; any successful response makes the view post its
        // refresh and close.
        new ResumeServiceCase().updateAppDeliveryStatus(request)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        mView.updateStatusSuccess();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });
    }

}
