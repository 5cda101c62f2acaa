/*
 * Wraps CircleCase requests for the profile screen: each public method sends the body it is given,
 * subscribes, and passes the result or error to the attached MineContract.View. The action codes
 * given to postLike and follows are not part of the request but are echoed back to the view, so it
 * knows which state to apply.
 */
package com.sj56.hfw.presentation.main.circle.mine;

import com.sj56.hfw.data.interactors.circle.CircleCase;
import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.auth.FixedNameBean;
import com.sj56.hfw.data.models.auth.UserInfoBean;
import com.sj56.hfw.data.models.home.circle.request.FollowsRequest;
import com.sj56.hfw.data.models.home.circle.request.PostLikeBody;
import com.sj56.hfw.data.models.home.circle.request.PostRequestBody;
import com.sj56.hfw.data.models.home.circle.request.UserInfoBody;
import com.sj56.hfw.data.models.home.circle.result.CircleHotListResult;
import com.sj56.hfw.data.models.home.circle.result.PostListResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * Each call starts a new CircleCase request and bound requests end with the activity lifecycle.
 * getUserInfo has an empty failure handler, so a hud or refresh indicator shown for it is
 * not closed on error.
 */
public class MineViewModel extends BaseViewModel<MineContract.View> {
    public MineViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    //获取圈子列表
    public void selectHotCircleList() {
        new CircleCase().selectHotCircleList().compose(bindToLifecycle()).subscribe(new BaseSubscriber<CircleHotListResult>() {

            @Override
            public void onSuccess(CircleHotListResult data) {
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
    /**
     * 获取帖子列表数据
     */
    public void getPostList(PostRequestBody postRequestBody){
        // The view receives the inner DataBean rather than the whole result; failures go to
        // loadFailure, which undoes a pending load-more page.
        new CircleCase().selectAppPosterByPage(postRequestBody).compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<PostListResult>() {
                    @Override
                    public void onSuccess(PostListResult data) {
                        mView.getPostListSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }
    // 获取用户信息
    public void getUserInfo(UserInfoBody userId){
        // The same request shape serves one's own and other profiles; whether otherUserId was set
        // decides which.
        new CircleCase().getUserInfo(userId).compose(bindToLifecycle()).subscribe(new BaseSubscriber<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                mView.getUserId(data);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
    /**
     * 修改昵称
     */
    public void fixedName(String name){
        new CircleCase().fixedName(name).compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<FixedNameBean>() {
                    @Override
                    public void onSuccess(FixedNameBean data) {
                        mView.fixedName(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // loadFailure also dismisses the loading dialog shown when the rename was
                        // submitted.
                        mView.loadFailure(e);
                    }
                });
    }
    /**
     * 点赞
     * action  0取消点赞 1点赞
     */
    public void postLike(PostLikeBody postLikeBody, int action){
        // action is captured by the subscriber and returned unchanged with the response; 0 and 1
        // select the unlike or like branch of likePostSuccess.
        new CircleCase().handlePosterLike(postLikeBody).compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ScoreActionResult>() {
                    @Override
                    public void onSuccess(ScoreActionResult data) {
                        mView.likePostSuccess(data,action);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    public void follows(FollowsRequest followsRequest, int type){
        //关注 1关注 2取关
        new CircleCase().follows(followsRequest).subscribe(new BaseSubscriber<FixedNameBean>() {
            @Override
            public void onSuccess(FixedNameBean data) {
                mView.focusStatusSuccess(type);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });
    }
}
