/*
 * View model with no requests of its own; its CallBack adds nothing to IView, so it only carries
 * the lifecycle binder to BaseViewModel.
 */
package com.sj56.hfw.presentation.user.viewmodel;

import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.presentation.base.viewmodel.IView;
import com.trello.rxlifecycle.LifecycleTransformer;

public class SetOtherViewModel extends BaseViewModel<SetOtherViewModel.CallBack> {

    public SetOtherViewModel(LifecycleTransformer provider) {
        super(provider);
    }

    public interface CallBack extends IView {

    }
}
