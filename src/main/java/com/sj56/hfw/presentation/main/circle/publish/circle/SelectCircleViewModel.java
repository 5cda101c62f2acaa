/*
 * Fetches the circle list for SelectCircleActivity in one request bound to the given lifecycle
 * transformer. onSuccess forwards getData() without checking it, and the activity treats null as
 * having no circles. Failures go to loadFailure.
 */
package com.sj56.hfw.presentation.main.circle.publish.circle;

import com.sj56.hfw.data.interactors.circle.CircleCase;
import com.sj56.hfw.data.models.home.circle.result.CircleListResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

class SelectCircleViewModel extends BaseViewModel<SelectCircleContract.View> {
    public SelectCircleViewModel(LifecycleTransformer bindToLifecycle) {
        super(bindToLifecycle);
    }

    public void selectCircleList() {
        new CircleCase().selectCircleList().compose(bindToLifecycle()).subscribe(new BaseSubscriber<CircleListResult>() {
            @Override
            public void onSuccess(CircleListResult circleListBean) {
                mView.getCircleListSuccess(circleListBean.getData());
            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });
    }
}
