/*
 * View model for the welcome screen that adds nothing to BaseViewModel beyond passing the
 * lifecycle transformer to its constructor.
 */
package com.sj56.hfw.presentation;

import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * @Description: 启动页
 * @Package: com.sj56.hfw.presentation
 */
public class WelcomeViewModel  extends BaseViewModel<WelcomeContract.View> {
    public WelcomeViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }

}
