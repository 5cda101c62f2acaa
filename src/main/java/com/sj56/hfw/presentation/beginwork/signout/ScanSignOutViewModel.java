/*
 * Fetches a sign-out handle task's result through HourlyWorkerServiceCase and passes it to the
 * attached ScanSignOutContract.View. The request is bound to the lifecycle transformer given at
 * construction. The view must be attached before the call, because both callbacks use mView.
 */
package com.sj56.hfw.presentation.beginwork.signout;

import com.sj56.hfw.data.interactors.HourlyWorkerServiceCase;
import com.sj56.hfw.data.models.hourly.HourlyWorkOrderHandleResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class ScanSignOutViewModel extends BaseViewModel<ScanSignOutContract.View> {

    public ScanSignOutViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    //出仓结果
    public void getTaskResultAndName(Integer handleTaskId) {
        // On success only the list in result.getData() is passed on, possibly null, which the
        // activity treats as empty; any failure goes to loadFailure unchanged.
        new HourlyWorkerServiceCase().getTaskResultAndName(handleTaskId)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<HourlyWorkOrderHandleResult>() {
                    @Override
                    public void onSuccess(HourlyWorkOrderHandleResult result) {
                        mView.getTaskResultSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });
    }
}
