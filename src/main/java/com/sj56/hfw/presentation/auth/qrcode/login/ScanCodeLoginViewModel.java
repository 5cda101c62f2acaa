/*
 * Sends the allow and cancel web-login requests for the scan-code login screen and hands each
 * result to the attached view. Both requests are bound to the lifecycle given at construction, and
 * failures go to the view's loadFailure.
 */
package com.sj56.hfw.presentation.auth.qrcode.login;

import android.util.Log;

import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * 授权网页登陆
 */
public class ScanCodeLoginViewModel extends BaseViewModel<IScanCodeLoginContract.View> {

    public ScanCodeLoginViewModel(LifecycleTransformer bind) {
        super(bind);
    }

    /**
     * token and appId receive the activity's uuid and targetProject.
     */
    public void allowWebLogin(String token, String appId) {
        new UserServiceCase().allowWebLogin(token, appId)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        mView.onSuccess(actionResult);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }

                    // Each emitted result is also forwarded to the view here, after the base
                    // class's own onNext handling, in addition to the onSuccess override above.
                    @Override
                    public void onNext(ActionResult actionResult) {
                        super.onNext(actionResult);
                        mView.onSuccess(actionResult);
                    }
                });
    }

    public void cancelWebLogin(String token, String appId) {
        // Unlike allowWebLogin, there is no onNext override here. The view gets the result through
        // onSuccess, which passes it to onCancelSuccess.
        new UserServiceCase().cancelWebLogin(token, appId)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        Log.e("cancel", "actionresult=" + actionResult);
                        mView.onCancelSuccess(actionResult);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }

                });
    }


}
