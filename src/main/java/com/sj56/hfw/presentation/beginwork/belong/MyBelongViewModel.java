/*
 * View model for the belong screen; it only passes the lifecycle transformer to BaseViewModel and
 * defines no requests.
 */
package com.sj56.hfw.presentation.beginwork.belong;

import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class MyBelongViewModel extends BaseViewModel<MyBelongContract.View> {
    public MyBelongViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }
}
