/*
 * View model for this screen that only forwards its lifecycle transformer to BaseViewModel and
 * adds no behavior.
 */
package com.sj56.hfw.presentation.beginwork.verify_way.data_treasure;

import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class UploadPicViewModel extends BaseViewModel<UploadPicContract.View> {
    public UploadPicViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }

}
