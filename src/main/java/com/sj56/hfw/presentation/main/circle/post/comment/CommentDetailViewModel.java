/*
 * Issues the comment-detail screen's network requests and reports each outcome to the attached
 * view. Every method builds a fresh CircleCase and wraps the returned observable with
 * bindToLifecycle(). It then subscribes a BaseSubscriber whose onSuccess calls one view method and
 * whose onFailure calls mView.loadFailure. Nothing is stored between calls, and both callbacks go
 * through mView, so the view has to be attached before any request is made.
 */
package com.sj56.hfw.presentation.main.circle.post.comment;

import com.sj56.hfw.data.interactors.circle.CircleCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.request.CommentBody;
import com.sj56.hfw.data.models.home.circle.request.CommentDelBody;
import com.sj56.hfw.data.models.home.circle.request.PostLikeBody;
import com.sj56.hfw.data.models.home.circle.result.CommentDetailResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class CommentDetailViewModel extends BaseViewModel<CommentDetailContract.View> {
    /**
     * The given transformer is handed to BaseViewModel; each request below composes
     * bindToLifecycle() so its subscription is tied to that lifecycle.
     */
    public CommentDetailViewModel(LifecycleTransformer bindToLifecycle) {
        super(bindToLifecycle);
    }

    /**
     * Loads one comment's detail by postId and passes result.getData() to the view as is, with no
     * null check.
     */
    public void getCommentDetail(int postId) {
        new CircleCase().getAppCommentInfo(postId).compose(bindToLifecycle()).subscribe(new BaseSubscriber<CommentDetailResult>() {
            @Override
            public void onSuccess(CommentDetailResult result) {
                mView.getCommentDetailSuccess(result.getData());
            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });
    }

    /**
     * On success the view is only told that saving worked; nothing from the ActionResult is passed
     * on.
     */
    public void saveComment(CommentBody commentBody) {
        new CircleCase().saveComment(commentBody).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                mView.saveCommentSuccess();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });
    }

    public void delComment(CommentDelBody commentDelBody) {
        new CircleCase().delAppComment(commentDelBody).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                mView.delCommentSuccess();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });
    }

    /**
     * The action argument is not sent with the request; it is only handed back to likePostSuccess
     * so the view can tell which action succeeded.
     */
    public void postLike(PostLikeBody postLikeBody, int action) {
        new CircleCase().handlePosterLike(postLikeBody).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                mView.likePostSuccess(action);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });
    }

    /**
     * Calls handleCommentLike instead of handlePosterLike but reports success through the same
     * likePostSuccess callback as postLike, again passing action back unchanged.
     */
    public void commentLike(PostLikeBody postLikeBody, int action) {
        new CircleCase().handleCommentLike(postLikeBody).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                mView.likePostSuccess(action);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });
    }
}
