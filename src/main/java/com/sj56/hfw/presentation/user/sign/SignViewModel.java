/*
 * Fetches the signature-record list through SignServiceCase and passes a successful result to the
 * attached view's viewPdfURLList. The subscription is composed with the lifecycle transformer
 * given to the constructor, which ties it to the activity's lifecycle. Failures are swallowed, so
 * the view receives nothing on error.
 */
package com.sj56.hfw.presentation.user.sign;

import com.sj56.hfw.data.interactors.SignServiceCase;
import com.sj56.hfw.data.models.sign.SignListResultNew;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class SignViewModel extends BaseViewModel<ISignContract.View> {
    public SignViewModel(LifecycleTransformer bindToLifecycle) {
        super(bindToLifecycle);
    }

    public void viewPdfURLList() {
        new SignServiceCase().viewPdfURLList()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<SignListResultNew>() {
                    @Override
                    public void onSuccess(SignListResultNew result) {
                        mView.viewPdfURLList(result);
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                    }
                });
    }
}
