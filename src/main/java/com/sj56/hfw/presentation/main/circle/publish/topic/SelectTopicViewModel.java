/*
 * Fetches one circle's topic list through CircleCase and passes the inner data of a successful
 * reply to the attached view, or the error to its loadFailure.
 */
package com.sj56.hfw.presentation.main.circle.publish.topic;

import com.sj56.hfw.data.interactors.circle.CircleCase;
import com.sj56.hfw.data.models.home.circle.request.TopicRequestBody;
import com.sj56.hfw.data.models.home.circle.result.SelectTopicListResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class SelectTopicViewModel extends BaseViewModel<SelectTopicContract.View> {


    public SelectTopicViewModel(LifecycleTransformer bindToLifecycle) {
        super(bindToLifecycle);
    }

    /**
     * Both callbacks use mView, so attach must have been called first, as SelectTopicActivity
     * does; compose ties the subscription to the lifecycle given to the constructor.
     */
    public void selectCircleList(TopicRequestBody requestBody) {
        new CircleCase()
                .selectAppTopicList(requestBody)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<SelectTopicListResult>() {
                    @Override
                    public void onSuccess(SelectTopicListResult data) {
                        // Only the inner data object is forwarded, not the reply wrapper.
                        mView.selectTopicListSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }
}
