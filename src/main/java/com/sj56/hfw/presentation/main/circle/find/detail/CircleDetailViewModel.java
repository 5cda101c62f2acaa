/*
 * Wraps four circle requests made through CircleCase: circle info, follow, the paged post list and
 * a like change. Each request is composed with bindToLifecycle, so it is tied to the transformer
 * given to the constructor. Each success hands the unwrapped result to the attached view, and each
 * failure goes to the view's loadFailure. A new CircleCase is created for every call.
 */
package com.sj56.hfw.presentation.main.circle.find.detail;

import com.sj56.hfw.data.interactors.circle.CircleCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.home.circle.request.PostLikeBody;
import com.sj56.hfw.data.models.home.circle.request.PostRequestBody;
import com.sj56.hfw.data.models.home.circle.result.CircleDetailResult;
import com.sj56.hfw.data.models.home.circle.result.PostListResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class CircleDetailViewModel extends BaseViewModel<CircleDetailContract.View>{

    public CircleDetailViewModel(LifecycleTransformer transformer) {
        super(transformer);
    }

    /**
     * Passes result.getData() on unchanged, even when it is null; the activity checks it for null.
     */
    public void getCircleInfo(int circleId){
        new CircleCase().getCircleInfo(circleId).compose(bindToLifecycle()).subscribe(new BaseSubscriber<CircleDetailResult>() {
            @Override
            public void onSuccess(CircleDetailResult result) {
                mView.getCircleDetailSuccess(result.getData());
            }
            @Override
            public void onFailure(Throwable throwable) {
                mView.loadFailure(throwable);
            }
        });
    }

    /**
     * optionType is passed through as given. Any success is reported as a join.
     */
    public void followCircle(int circleId, int optionType){
        new CircleCase().followCircle(circleId,optionType).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult actionResult) {
                mView.addCircleSuccess();
            }
            @Override
            public void onFailure(Throwable throwable) {
                mView.loadFailure(throwable);
            }
        });
    }

    /**
     * Hands the view the page's DataBean, which holds both the posts and totalPage.
     */
    public void getPostList(PostRequestBody body){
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
     * action is not sent with the request. It is only carried to likePostSuccess so the view knows
     * whether to add or remove a like.
     */
    public void postLike(PostLikeBody body, int action){
        new CircleCase().handlePosterLike(body).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ScoreActionResult>() {
            @Override
            public void onSuccess(ScoreActionResult actionResult) {
                mView.likePostSuccess(actionResult,action);
            }
            @Override
            public void onFailure(Throwable throwable) {
                mView.loadFailure(throwable);
            }
        });
    }

}
