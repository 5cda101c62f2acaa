/*
 * Runs the profile screen's three network calls (dictionary lists, the saved resume, and saving)
 * and forwards each result to the view. Every call is composed with the lifecycle transformer
 * passed to the constructor, and every failure goes to loadFailure. The activity chains them: its
 * getDataSuccess calls getUserResumeDetail, so the resume arrives after the lists it is decoded
 * against.
 */
package com.sj56.hfw.presentation.user.setself;

import com.sj56.hfw.data.interactors.PositionServiceCase;
import com.sj56.hfw.data.interactors.ResumeServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.position.request.DictRequest;
import com.sj56.hfw.data.models.home.position.result.DictResult;
import com.sj56.hfw.data.models.home.resume.request.UserResumeRequest;
import com.sj56.hfw.data.models.home.resume.result.UserResumeDetailResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息
 */

public class UserProfileViewModel extends BaseViewModel<UserProfileContract.View> {


    public UserProfileViewModel(LifecycleTransformer bindToLifecycle) {
        super(bindToLifecycle);
    }

    public void getDict() {
        DictRequest request = new DictRequest();
        // Types 1, 4, 5 and 10 are the four kinds that the activity's getDataSuccess sorts into
        // the wish work, work years, education and wish salary lists.
        List<Integer> dickCodeList = new ArrayList<>();
        dickCodeList.add(1);
        dickCodeList.add(4);
        dickCodeList.add(5);
        dickCodeList.add(10);
        request.setTypes(dickCodeList);
        // compose(bindToLifecycle()) ties the subscription to the lifecycle transformer given at
        // construction.
        new PositionServiceCase()
                .getDictList(request)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<DictResult>() {
                    @Override
                    public void onSuccess(DictResult result) {
                        // Only the data list is passed on; the activity treats a null or empty
                        // list by leaving all four choices empty.
                        mView.getDataSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });
    }

    public void getUserResumeDetail() {
        new ResumeServiceCase().userResumeDetail()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<UserResumeDetailResult>() {
                    @Override
                    public void onSuccess(UserResumeDetailResult result) {
                        // The view receives the data object, which may be null; the activity then
                        // fills no fields but still updates save state and percent.
                        mView.getResumeDetailSuccess(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });
    }

    public void saveUserResume(UserResumeRequest userResumeRequest) {
        new ResumeServiceCase().saveOrEditMyResume(userResumeRequest)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult result) {
                        // The result's content is not read; the view is told only that the save
                        // completed.
                        mView.saveResumeSuccess();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mView.loadFailure(throwable);
                    }
                });
    }

}
