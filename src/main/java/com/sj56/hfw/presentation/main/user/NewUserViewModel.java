/*
 * Fetches the current user's profile, delivery red-dot state, resume detail, and user-info
 * updates, and passes each result to the bound view. Each method builds a fresh service case, ties
 * the request to the lifecycle through bindToLifecycle() so it stops with the screen, and
 * subscribes with a BaseSubscriber. Success and failure both go to mView, and every failure goes
 * through the shared loadFailure. Two request kinds also report progress: getUserInfo through the
 * loading flag, and updateUserInfo through the inherited stateModel.
 */
package com.sj56.hfw.presentation.main.user;

import androidx.databinding.ObservableBoolean;

import com.sj56.hfw.data.interactors.ResumeServiceCase;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.auth.UserActionResult;
import com.sj56.hfw.data.models.card.BindCardResult;
import com.sj56.hfw.data.models.home.resume.result.DeliveryRedDotResult;
import com.sj56.hfw.data.models.home.resume.result.UserResumeDetailResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class NewUserViewModel extends BaseViewModel<NewUserContract.View> {

    /**
     * Public so a layout can bind to it; only getUserInfo changes it, and no other request touches
     * it.
     */
    public final ObservableBoolean loading=new ObservableBoolean(false);

    public NewUserViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }

    public void getUserInfo() {
        // Set before the request starts and cleared in both callbacks, so the flag cannot stay
        // true after a success, a null result or an error.
        loading.set(true);
        new UserServiceCase().getNewUserInfo()
            .compose(bindToLifecycle())
            .subscribe(new BaseSubscriber<UserActionResult>() {
                @Override
                public void onSuccess(UserActionResult mInfoResult) {
                   loading.set(false);
                    // A null result clears the loading flag but calls nothing on the view, so the
                    // screen keeps what it showed before.
                    if(mInfoResult==null) {
                      return;
                    }
                    mView.successQuerySelfInfo(mInfoResult);
                }

                @Override
                public void onFailure(Throwable e) {
                   loading.set(false);
                    mView.loadFailure(e);
                }
            });
    }

    public void getAppDeliveryRedDot(){
        // Has no loading flag and no null check: the result, null or not, goes straight to the
        // view.
        new ResumeServiceCase().getAppDeliveryRedDot().compose(bindToLifecycle())
            .subscribe(new BaseSubscriber<DeliveryRedDotResult>() {
                @Override
                public void onSuccess(DeliveryRedDotResult deliveryRedDotResult) {
                    mView.getDeliveryRedDotSuccess(deliveryRedDotResult);
                }

                @Override
                public void onFailure(Throwable e) {
                    mView.loadFailure(e);
                }
            });
    }



    public void updateUserInfo(int type,String key) {
        new UserServiceCase().updateUserInfo(type,key).compose(bindToLifecycle())
            .subscribe(new BaseSubscriber<BindCardResult>() {
                @Override
                public void onStart() {
                    // The empty state is set to -2 when the subscription starts, and both
                    // onSuccess and onFailure set it back to -1, so every path through the request
                    // ends with -1.
                    stateModel.setEmptyState(-2);
                }

                @Override
                public void onSuccess(BindCardResult updateResult) {
                    stateModel.setEmptyState(-1);
                    mView.getUserInfosSuccess(updateResult);
                }

                @Override
                public void onFailure(Throwable e) {
                    stateModel.setEmptyState(-1);
                    mView.loadFailure(e);
                }
            });
    }

    /**
     *获取简历详情
     */
    public void getUserResumeDetail() {
        new ResumeServiceCase().userResumeDetail()
            .compose(bindToLifecycle())
            .subscribe(new BaseSubscriber<UserResumeDetailResult>() {
                @Override
                public void onSuccess(UserResumeDetailResult userResumeDetail) {
                    // Unlike getUserInfo, only the inner data object reaches the view, not the
                    // whole result.
                    mView.getResumeDetailSuccess(userResumeDetail.getData());
                }

                @Override
                public void onFailure(Throwable e) {
                   mView.loadFailure(e);
                }
            });
    }
}
