/*
 * Fetches one page of system messages through CircleCase and hands the result or the error to the
 * attached view. The activity passes its lifecycle transformer to the constructor and calls attach
 * before any request. Each request is composed with that transformer, so the subscription follows
 * the activity's lifecycle.
 */
package com.sj56.hfw.presentation.main.circle.msg;

import com.sj56.hfw.data.interactors.circle.CircleCase;
import com.sj56.hfw.data.models.home.circle.request.SystemMsgBody;
import com.sj56.hfw.data.models.home.circle.result.SystemMsgResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class CircleMessageViewModel extends BaseViewModel<CircleMessageContract.View> {

    public CircleMessageViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }


    /**
     * A new CircleCase is built for each call. The caller sets page, pageSize and userId on the
     * body, and a successful result goes to getMsgListSuccess without its data being checked.
     */
    public void getSystemMsg(SystemMsgBody body){
        new CircleCase().querySystemMessage(body)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<SystemMsgResult>() {
                    @Override
                    public void onSuccess(SystemMsgResult result) {
                        mView.getMsgListSuccess(result);
                    }

                    // Failures are passed to loadFailure so the view can close the loading
                    // dialog opened by getData after an error.
                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });
    }
}
