/*
 * Turns each post-detail action into one request on a new CircleCase, applies the lifecycle
 * binding from BaseViewModel to the returned stream, and reports the outcome to the
 * PostDetailContract.View held in mView. The class keeps no state of its own, and no request waits
 * on another, so the screen may call the methods in any order or several at once. Matching late
 * results to requests is left to the view; the two like toggles help by handing likeStatus back
 * with their result.
 */
package com.sj56.hfw.presentation.main.circle.post;

import com.sj56.hfw.data.interactors.circle.CircleCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.auth.FixedNameBean;
import com.sj56.hfw.data.models.home.circle.request.CommentBody;
import com.sj56.hfw.data.models.home.circle.request.CommentDelBody;
import com.sj56.hfw.data.models.home.circle.request.FollowsRequest;
import com.sj56.hfw.data.models.home.circle.request.PostCommentBody;
import com.sj56.hfw.data.models.home.circle.request.PostDelBody;
import com.sj56.hfw.data.models.home.circle.request.PostLikeBody;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;
import com.sj56.hfw.data.models.home.circle.result.PostDetailCommentResult;
import com.sj56.hfw.data.models.home.circle.result.PostDetailResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * 帖子详情 ViewModel
 */
public class PostDetailViewModel extends BaseViewModel<PostDetailContract.View> {

    /**
     * BaseViewModel keeps this transformer; each request below composes bindToLifecycle() before
     * subscribing, so results are tied to the owning screen's lifecycle rather than handled by
     * this class.
     */
    public PostDetailViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }

    //获取帖子详情
    public void getPostDetail(int id) {
        new CircleCase().getAppPosterById(id)

                .compose(bindToLifecycle())

                .subscribe(new BaseSubscriber<PostDetailResult>() {

                    @Override
                    public void onSuccess(PostDetailResult result) {
                        // Only the inner PostInfoBean is forwarded, not the PostDetailResult
                        // wrapper around it.
                        mView.getPostInfoSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    //删除帖子
    public void delPost(PostDelBody body) {
        new CircleCase().delAppPoster(body)

                .compose(bindToLifecycle())

                .subscribe(new BaseSubscriber<ActionResult>() {

                    @Override
                    public void onSuccess(ActionResult result) {
                        // The ActionResult body is not read: any call to onSuccess is reported as
                        // a completed delete.
                        mView.delPostSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    //获取评论列表
    public void getCommentList(PostCommentBody body) {
        new CircleCase().selectAppCommentByPage(body)

                .compose(bindToLifecycle())

                .subscribe(new BaseSubscriber<PostDetailCommentResult>() {

                    @Override
                    public void onSuccess(PostDetailCommentResult result) {
                        // Forwards the inner page of comments; paging is driven entirely by the
                        // values the caller puts in PostCommentBody.
                        mView.getCommentSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    //添加评论
    public void saveComment(CommentBody body) {
        new CircleCase().saveComment(body)

                .compose(bindToLifecycle())

                .subscribe(new BaseSubscriber<ScoreActionResult>() {

                    @Override
                    public void onSuccess(ScoreActionResult result) {
                        // Unlike the detail and comment-list calls, the whole ScoreActionResult is
                        // passed on, so the view reads its contents itself.
                        mView.saveCommentSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    //点赞和取消点赞帖子
    public void postLike(PostLikeBody body, int likeStatus) {
        // likeStatus is not sent with the request; the body alone tells the server what to do.
        new CircleCase().handlePosterLike(body)

                .compose(bindToLifecycle())

                .subscribe(new BaseSubscriber<ScoreActionResult>() {

                    @Override
                    public void onSuccess(ScoreActionResult result) {
                        // The anonymous subscriber captures likeStatus from the call, so
                        // postLike(body, 1) ends in likePostSuccess(result, 1) whatever the result
                        // holds.
                        mView.likePostSuccess(result, likeStatus);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    //点赞和取消点赞评论
    public void commentLike(PostLikeBody body, int likeStatus) {
        new CircleCase().handleCommentLike(body)

                .compose(bindToLifecycle())

                .subscribe(new BaseSubscriber<ActionResult>() {

                    @Override
                    public void onSuccess(ActionResult result) {
                        // Same echo as postLike, but the result type is ActionResult, matching
                        // likeCommentSuccess.
                        mView.likeCommentSuccess(result, likeStatus);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    //添加和取消关注
    public void follows(FollowsRequest body) {
        new CircleCase().follows(body)

                .compose(bindToLifecycle())

                .subscribe(new BaseSubscriber<FixedNameBean>() {

                    @Override
                    public void onSuccess(FixedNameBean result) {
                        // Only code 200 notifies the view; any other code reaches neither
                        // followsSuccess nor loadFailure, so the screen gets no callback for it.
                        if (result.getCode() == 200) {
                            mView.followsSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    //删除帖子评论
    public void delComment(CommentDelBody body) {
        new CircleCase().delAppComment(body)

                .compose(bindToLifecycle())

                .subscribe(new BaseSubscriber<ActionResult>() {

                    @Override
                    public void onSuccess(ActionResult result) {
                        // As with delPost, the result body is ignored and the view only learns
                        // that the call succeeded.
                        mView.delCommentSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * 帖子查看次数
     */
    public void updatePosterCheckNum(int id) {

        // Both callbacks are empty, so this runs as fire-and-forget: the view is never told
        // whether the view count was updated or the call failed.
        new CircleCase().updatePosterCheckNum(id)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult result) {

                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    public void getPostStatus(int id) {
        new CircleCase().getAppPosterStatusById(id)
        .compose(bindToLifecycle())
        .subscribe(new BaseSubscriber<BasicIntResult>() {
            @Override
            public void onSuccess(BasicIntResult result) {
                // Forwards only the integer in result.getData(); its meaning is left to
                // getPostStatusSuccess.
                mView.getPostStatusSuccess(result.getData());
            }

            // Unlike the other requests, a failure here does not call loadFailure, so the view
            // gets no status and no error.
            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
}
