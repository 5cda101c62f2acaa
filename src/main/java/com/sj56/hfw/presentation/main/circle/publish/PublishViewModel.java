/*
 * Sends the publish screen's two requests through a fresh CircleCase, each bound to the lifecycle
 * transformer given at construction, and routes results to PublishContract.View. A failure of
 * either request goes to mView.loadFailure.
 */
package com.sj56.hfw.presentation.main.circle.publish;

import com.sj56.hfw.data.interactors.circle.CircleCase;
import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.home.circle.request.PostPublishBody;
import com.sj56.hfw.data.models.home.circle.result.UserFractionResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class PublishViewModel extends BaseViewModel<PublishContract.View> {
    public PublishViewModel(LifecycleTransformer bindToLifecycle) {
        super(bindToLifecycle);
    }

    /**
     * Passes the whole ScoreActionResult to the view rather than only its data.
     */
    public void pushPoster(PostPublishBody postPublishBody) {
        new CircleCase().pushAppPoster(postPublishBody).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ScoreActionResult>() {
            @Override
            public void onSuccess(ScoreActionResult result) {
                mView.publishSuccess(result);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });
    }

    public void getAppUserFraction() {
        new CircleCase().getAppUserFraction().compose(bindToLifecycle()).subscribe(new BaseSubscriber<UserFractionResult>() {
            @Override
            public void onSuccess(UserFractionResult result) {
                // When the response carries no data the view gets no callback at all, neither
                // success nor failure.
                if (result.getData() != null) {
                    mView.getAppUserFractionSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });
    }
}
