/*
 * Issues the job screen's network requests, each through a new PositionServiceCase or
 * ResumeServiceCase. Every subscription is composed with the lifecycle transformer from the
 * constructor, and results are forwarded to the attached view. The calls are independent of one
 * another. The only shared state is the loading flag, which only the detail request changes. Most
 * failures go to loadFailure; sendResume reports sendResumeFail instead, and userDeliveryJob drops
 * its errors.
 */
package com.sj56.hfw.presentation.main.home.jobs;

import androidx.databinding.ObservableBoolean;

import com.sj56.hfw.data.interactors.PositionServiceCase;
import com.sj56.hfw.data.interactors.ResumeServiceCase;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;
import com.sj56.hfw.data.models.home.position.result.JobBannerResult;
import com.sj56.hfw.data.models.home.position.result.JobDetailResult;
import com.sj56.hfw.data.models.home.position.result.JobRecommendListResult;
import com.sj56.hfw.data.models.home.resume.request.JobShareRequest;
import com.sj56.hfw.data.models.rider.BasicStringResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class PositionDetailViewModel extends BaseViewModel<PositionContract.View> {
    /**
     * True while the detail request is in flight. It is reset on both success and failure so that
     * it cannot stay on.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);

    public PositionDetailViewModel(LifecycleTransformer lifecycleTransformer) {
        super(lifecycleTransformer);
    }

    public void appJobDetails(int id) {
        loading.set(true);
        new PositionServiceCase().appJobDetails(id).compose(bindToLifecycle()).subscribe(new BaseSubscriber<JobDetailResult>() {
            @Override
            public void onSuccess(JobDetailResult jobDetailResult) {
                loading.set(false);
                // When the data is null, the view receives neither a success nor a failure
                // callback, only the cleared loading flag.
                if (jobDetailResult.getData() != null) {
                    mView.getJobDetailSuccess(jobDetailResult.getData());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                loading.set(false);
                mView.loadFailure(t);
            }
        });
    }


    public void recommendJobList(int id) {
        // Sends the fixed strings "hfw" and "v1" along with the job id; a null data list produces
        // no callback.
        new PositionServiceCase().appCorrelationJob("hfw", "v1", id).compose(bindToLifecycle()).subscribe(new BaseSubscriber<JobRecommendListResult>() {
            @Override
            public void onSuccess(JobRecommendListResult jobRecommendListResult) {
                if (jobRecommendListResult.getData() != null) {
                    mView.getJobListSuccess(jobRecommendListResult.getData());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.loadFailure(t);
            }
        });
    }

    public void getJobStatus(int jobId) {
        new PositionServiceCase().getJobStatus(jobId).compose(bindToLifecycle()).subscribe(new BaseSubscriber<BasicIntResult>() {
            @Override
            public void onSuccess(BasicIntResult basicIntResult) {
                mView.getJobStatusSuccess(basicIntResult.getData());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.loadFailure(t);
            }
        });
    }

    public void getJobImages(int id) {
        new PositionServiceCase().getJobImages(id).compose(bindToLifecycle()).subscribe(new BaseSubscriber<JobBannerResult>() {
            @Override
            public void onSuccess(JobBannerResult jobBannerResult) {
                // Both the result and its data are checked, so an empty response is silently
                // skipped.
                if (jobBannerResult != null && jobBannerResult.getData() != null) {
                    mView.getBannerSuccess(jobBannerResult.getData());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.loadFailure(t);
            }
        });
    }

    public void userDeliveryJob(Integer id) {
        new ResumeServiceCase().userDeliveryJob(id).compose(bindToLifecycle()).subscribe(new BaseSubscriber<BasicIntResult>() {
            @Override
            public void onSuccess(BasicIntResult basicIntResult) {
                // Passes the whole result rather than its data, so the view reads the returned
                // value itself.
                mView.getSendStatusSuccess(basicIntResult);
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    public void sendResume(Integer id) {
        new ResumeServiceCase().sendResume(id).compose(bindToLifecycle()).subscribe(new BaseSubscriber<BasicIntResult>() {
            @Override
            public void onSuccess(BasicIntResult basicIntResult) {
                mView.sendResumeSuccess(basicIntResult);
            }

            @Override
            public void onFailure(Throwable t) {
                // Reported through the dedicated sendResumeFail callback rather than loadFailure,
                // so the view can react to a failed resume send separately.
                mView.sendResumeFail();
            }
        });
    }

    public void shareLink(JobShareRequest requst) {
        new ResumeServiceCase().shareLink(requst).compose(bindToLifecycle()).subscribe(new BaseSubscriber<BasicIntResult>() {
            @Override
            public void onSuccess(BasicIntResult basicIntResult) {
                // As with the delivery status, the whole result object is forwarded.
                mView.getShareLinkSuccess(basicIntResult);
            }

            @Override
            public void onFailure(Throwable t) {
                mView.loadFailure(t);
            }
        });
    }

    public void queryActivityRuleByJobId(int id) {
        new PositionServiceCase().queryActivityRuleByJobId(id).compose(bindToLifecycle()).subscribe(new BaseSubscriber<BasicStringResult>() {
            @Override
            public void onSuccess(BasicStringResult basicIntResult) {
                // Forwards only the string data of the result, which may be null if the response
                // carries none.
                mView.getRuleSuccess(basicIntResult.getData());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.loadFailure(t);
            }
        });
    }
}
