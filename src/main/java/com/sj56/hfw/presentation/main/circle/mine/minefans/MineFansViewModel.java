/*
 * Wraps four list requests on CircleCase, each tied to the owning screen's lifecycle through the
 * transformer given to the constructor. Every request reports success to the view's getFansList
 * and failure to loadFailure, so one view can render fans lists and follow lists the same way,
 * deciding from its own page state how to use each result. MineFansActivity attaches itself before
 * its first request, since results are delivered to mView.
 */
package com.sj56.hfw.presentation.main.circle.mine.minefans;

import com.sj56.hfw.data.interactors.circle.CircleCase;
import com.sj56.hfw.data.models.home.circle.request.FansRequest;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class MineFansViewModel extends BaseViewModel<MineFansContract.View> {

    public MineFansViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    /**
     * 粉丝列表
     */
    public void getFansList(FansRequest fansRequest){
        CircleCase interactor=new CircleCase();
        // compose(bindToLifecycle()) ties the subscription to the screen's lifecycle, so results
        // stop arriving once that lifecycle ends.
        interactor.fansList(fansRequest).compose(bindToLifecycle()).subscribe(new BaseSubscriber<MIneFansBean>() {
            @Override
            public void onSuccess(MIneFansBean fansBean) {
                mView.getFansList(fansBean);

            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });

    }

    /**
     * 关注列表
     */
    public void getFollowsList(FansRequest fansRequest){
        CircleCase interactor=new CircleCase();
        // Follow lists use the same bean type and the same view callback as fans lists.
        interactor.getUserFollowList(fansRequest).compose(bindToLifecycle()).subscribe(new BaseSubscriber<MIneFansBean>() {
            @Override
            public void onSuccess(MIneFansBean fansBean) {
                mView.getFansList(fansBean);

            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });

    }


    /**
     * 查看别人的关注列表
     * @param request
     */
    public void getOtherUserFollowList(FansRequest request){
        CircleCase interactor=new CircleCase();
        interactor.getOtherUserFollowList(request).compose(bindToLifecycle()).subscribe(new BaseSubscriber<MIneFansBean>() {
            @Override
            public void onSuccess(MIneFansBean fansBean) {
                mView.getFansList(fansBean);

            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });
    }

    /**
     * 查看别人的粉丝列表
     * @param request
     */
    public void getOtherUserFansList(FansRequest request){
        // MineFansActivity fills both userId, the current user, and otherUserId, the viewed user,
        // for this call.
        CircleCase interactor = new CircleCase();
        interactor.getOtherUserFansList(request).compose(bindToLifecycle()).subscribe(new BaseSubscriber<MIneFansBean>() {
            @Override
            public void onSuccess(MIneFansBean followsBean) {
                mView.getFansList(followsBean);
            }

            @Override
            public void onFailure(Throwable e) {
                mView.loadFailure(e);
            }
        });
    }
}
