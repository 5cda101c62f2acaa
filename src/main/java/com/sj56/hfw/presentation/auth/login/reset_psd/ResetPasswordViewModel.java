/*
 * Encrypts the new password and sends it with the code and tele values to
 * UserServiceCase.retrievePassword, reporting the outcome to the attached view. The activity
 * creates this view model with its lifecycle transformer, attaches itself, then calls
 * changePassword. bindToLifecycle ties the subscription to that lifecycle.
 */
package com.sj56.hfw.presentation.auth.login.reset_psd;

import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.RSAUtil;
import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * 重置密码
 */

public class ResetPasswordViewModel extends BaseViewModel<ResetPasswordContract.View> {


    public ResetPasswordViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }

    /**
     * Written by changePassword before each request and read when the request is built.
     */
    private  String psd;

    public void changePassword(String code, String password,String tele) {
        try {
            // RSA公钥加密新密码
            psd = RSAUtil.getPwd(password, "MIGfMA0GCSiBYUo6YDZIYHQBL9AZZRPSoSWWaLNCAbyGo+URgDn0wTV3zLchAkvcqGuI/PGh9drqORdPrFtuYIigQiqDYRwFSmJ7kj4yol57rcV3sQTUZRuKWs08IRIKUsci4yKH4o/A/DibCIMJrIx3ITki0lAgE52vcidHIOqsaU11uqa6o0MtRI/dvx5BUoQ2lsVVebAE8tRpdSJFCASV");

        } catch (Exception e) {
            // An encryption failure is only printed; the request below still goes out with
            // whatever psd holds at that point.
            e.printStackTrace();
        }
        new UserServiceCase()
                .retrievePassword(code, psd,tele)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {

                    @Override
                    public void onStart() {
                        // State is set to -2 when the request starts and back to -1 on either
                        // outcome, so success and failure leave the same state.
                        stateModel.setEmptyState(-2);
                    }

                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        stateModel.setEmptyState(-1);
                        // Success and failure each route to exactly one view callback, and the
                        // activity dismisses its loading dialog in both.
                        mView.changePassword();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        stateModel.setEmptyState(-1);

                        mView.loadFailure(e);
                    }
                });


    }
}
