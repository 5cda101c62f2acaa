/*
 * Handles the detail screen's clicks for its layout binding. It reads the activity's view model
 * and binding once at construction, so the activity must assign both before creating it.
 */
package com.sj56.hfw.presentation.user.mypay.detail;

import android.view.View;

import com.sj56.hfw.databinding.ActivityMyDetailPayBinding;

public class MyPayDetaiPresenter<T extends MyPayDetailActivity> implements MyPayDetailContract.Presenter {

    private final T mActivity;
    private final MyPayDetailViewModel mViewModel;
    private final ActivityMyDetailPayBinding mBinding;



    MyPayDetaiPresenter(T context) {
        mActivity = context;
        mViewModel = mActivity.mViewModel;
        mBinding = mActivity.mBinding;
    }


    /**
     * Any click routed here closes the activity, whichever view was tapped.
     */
    public void onClick(View v) {
        mActivity.finish();
    }


}
