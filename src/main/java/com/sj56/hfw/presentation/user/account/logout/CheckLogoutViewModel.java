/*
 * View model for the logout check screens with no requests of its own; it only forwards the
 * lifecycle transformer.
 */
package com.sj56.hfw.presentation.user.account.logout;

import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class CheckLogoutViewModel extends BaseViewModel<CheckLogoutContract.View> {

    public CheckLogoutViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

}
