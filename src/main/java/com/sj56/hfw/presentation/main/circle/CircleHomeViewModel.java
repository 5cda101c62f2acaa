/*
 * Drives the recruiting-circle home screen's server calls: each public method builds a new
 * CircleCase, composes bindToLifecycle() onto its observable and subscribes with a BaseSubscriber.
 * Results never come back as return values, only through callbacks on the attached mView, so the
 * view must be attached before any call. Post list, like and delete failures all go to
 * loadFailure, while a failed unread-count request triggers no view callback at all.
 */
package com.sj56.hfw.presentation.main.circle;

import com.sj56.hfw.data.interactors.circle.CircleCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.home.circle.request.PostDelBody;
import com.sj56.hfw.data.models.home.circle.request.PostLikeBody;
import com.sj56.hfw.data.models.home.circle.request.PostRequestBody;
import com.sj56.hfw.data.models.home.circle.result.PostListResult;
import com.sj56.hfw.data.models.message.UnReadMsgNumResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

// 招聘圈首页 view model
public class CircleHomeViewModel extends BaseViewModel<CircleHomeContract.View> {

    /**
     * Hands the view's lifecycle transformer to BaseViewModel.
     */
    public CircleHomeViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    /**
     * Fetches one page of posts described by body and passes the page data, not the result
     * wrapper, to getPostListSuccess.
     */
    public void getPostList(PostRequestBody body) {
        new CircleCase().selectAppPosterByPage(body).compose(bindToLifecycle()).subscribe(new BaseSubscriber<PostListResult>() {
            @Override
            public void onSuccess(PostListResult postListResult) {
                mView.getPostListSuccess(postListResult.getData());
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.loadFailure(throwable);
            }
        });
    }

    /**
     * action is not sent to the server; it is handed back unchanged with the result so the view
     * can tell which like operation finished.
     */
    public void postLike(PostLikeBody body, int action) {
        new CircleCase().handlePosterLike(body).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ScoreActionResult>() {
            @Override
            public void onSuccess(ScoreActionResult actionResult) {
                mView.likePostSuccess(actionResult, action);
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.loadFailure(throwable);
            }
        });
    }

    /**
     * The returned ActionResult is ignored; the view is only told that the delete succeeded.
     */
    public void delPost(PostDelBody body) {
        new CircleCase().delAppPoster(body).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                mView.delPostSuccess();
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.loadFailure(throwable);
            }
        });
    }

    //未读的圈子通知数
    public void getUnreadNotice() {
        // No view callback runs on failure, so the view hears nothing unless the count arrives.
        new CircleCase().countUnreadSystemMessage().compose(bindToLifecycle()).subscribe(new BaseSubscriber<UnReadMsgNumResult>() {
            @Override
            public void onSuccess(UnReadMsgNumResult result) {
                mView.getUnreadNoticeSuccess(result.getData());
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }
}
