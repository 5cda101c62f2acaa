/*
 * Runs the two network calls behind the delivery record screen, each through a new
 * ResumeServiceCase, and passes every outcome back to the attached view. Both subscriptions are
 * bound to the lifecycle transformer passed in at construction, and both send failures to the
 * view's loadFailure.
 */
package com.sj56.hfw.presentation.main.home.resume.delivery_record;

import com.sj56.hfw.data.interactors.ResumeServiceCase;
import com.sj56.hfw.data.models.home.resume.request.DeliveryRecordListRequest;
import com.sj56.hfw.data.models.home.resume.result.DeliveryRecordListResult;
import com.sj56.hfw.data.models.home.resume.result.DeliveryRedDotResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class DeliveryRecordViewModel extends BaseViewModel<DeliveryRecordContract.View> {
    public DeliveryRecordViewModel(LifecycleTransformer transformer) {
        super(transformer);
    }

    /**
     * Passes only the inner data of the list result to the view; the view handles a null value
     * itself.
     */
    public void findDeliveryResumeList(DeliveryRecordListRequest request) {
        new ResumeServiceCase()
                .findDeliveryResumeList(request)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<DeliveryRecordListResult>() {
                    @Override
                    public void onSuccess(DeliveryRecordListResult deliveryRecordListResult) {
                        mView.getDeliveryRecordSuccess(deliveryRecordListResult.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * Passes the whole red-dot result to the view, which checks both the result and its data for
     * null.
     */
    public void getAppDeliveryRedDot() {
        new ResumeServiceCase()
                .getAppDeliveryRedDot()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<DeliveryRedDotResult>() {
                    @Override
                    public void onSuccess(DeliveryRedDotResult result) {
                        mView.getDeliveryRedDotSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }
}
