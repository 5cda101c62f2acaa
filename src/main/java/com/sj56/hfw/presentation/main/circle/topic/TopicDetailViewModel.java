/*
 * Wraps three CircleCase calls for the topic screen: topic details, a page of posts and a like
 * toggle. Each call is bound to the lifecycle given at construction and reports to the attached
 * view, and each failure goes to loadFailure.
 */
package com.sj56.hfw.presentation.main.circle.topic;

import com.sj56.hfw.data.interactors.circle.CircleCase;
import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.home.circle.request.PostLikeBody;
import com.sj56.hfw.data.models.home.circle.request.PostRequestBody;
import com.sj56.hfw.data.models.home.circle.result.PostListResult;
import com.sj56.hfw.data.models.home.circle.result.TopicDetailResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * Package-private, so only classes in this package, such as TopicDetailActivity, can build it.
 */
class TopicDetailViewModel extends BaseViewModel<TopicDetailContract.View> {

    public TopicDetailViewModel(LifecycleTransformer bindToLifecycle) {
        super(bindToLifecycle);
    }

    /**
     * Only the inner topic bean is forwarded, not the reply wrapper.
     */
    public void getAppTopicInfo(int topicId) {
        new CircleCase()
                .getAppTopicInfo(topicId)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<TopicDetailResult>() {
                    @Override
                    public void onSuccess(TopicDetailResult data) {
                        mView.getTopicDetailSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * The caller sets topic id, page, page size and order type in the body; the view reads paging
     * from the inner DataBean passed on here.
     */
    public void getPostList(PostRequestBody requestBody){
        new CircleCase()
                .selectAppPosterByPage(requestBody)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<PostListResult>() {
                    @Override
                    public void onSuccess(PostListResult data) {
                        mView.getPostListSuccess(data.getData());
                    }

                    // Post-list failures are passed on to the view.
                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * action is not sent to the server; the subscriber captures it and hands it back unchanged, so
     * the view knows whether to add or remove a like.
     */
    public void postLike(PostLikeBody likeBody, int action) {
        new CircleCase()
                .handlePosterLike(likeBody)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ScoreActionResult>() {
                               @Override
                               public void onSuccess(ScoreActionResult data) {
                                   // Passes the whole reply, not just its data, because the view
                                   // reads a message from it.
                                   mView.likePostSuccess(data,action);
                               }

                               @Override
                               public void onFailure(Throwable e) {
                                   mView.loadFailure(e);
                               }
                           }
                );
    }
}
