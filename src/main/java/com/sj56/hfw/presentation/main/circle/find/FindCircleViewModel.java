/*
 * Runs the two circle requests for the find-circle screen, each through a new CircleCase, and
 * reports the results to the attached view. Each request is composed with bindToLifecycle, which
 * uses the lifecycle transformer passed to the constructor. Every failure goes to loadFailure.
 */
package com.sj56.hfw.presentation.main.circle.find;

import com.sj56.hfw.data.interactors.circle.CircleCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.result.CircleListResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class FindCircleViewModel extends BaseViewModel<FindCircleContract.View> {
    /**
     * Instantiates a new view model.
     *
     * @param provider the lifecycle transformer
     */
    public FindCircleViewModel(LifecycleTransformer provider) {
        super(provider);
    }


    public void selectCircleList() {
        CircleCase circleCase = new CircleCase();
        circleCase.selectCircleList().compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<CircleListResult>() {
                    @Override
                    public void onSuccess(CircleListResult circleListResult) {
                        // Passes only the data part of the result; the view keeps its current rows
                        // when that part is null.
                        mView.getCircleListSuccess(circleListResult.getData());

                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });
    }

    public void followCircle(int circleId, int status) {
        CircleCase circleCase = new CircleCase();
        circleCase.followCircle(circleId, status).compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult result) {
                        // Reports the requested status rather than anything from the result, so
                        // the view can tell a join from a quit.
                        mView.addCircleSuccess(status);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });
    }

}
