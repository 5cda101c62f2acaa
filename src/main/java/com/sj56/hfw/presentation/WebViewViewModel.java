/*
 * View model for WebViewContract.View that adds nothing and passes the lifecycle transformer
 * straight to BaseViewModel.
 */
package com.sj56.hfw.presentation;

import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class WebViewViewModel extends BaseViewModel<WebViewContract.View> {
    public WebViewViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }
}
