/*
 * Callbacks through which the job detail view model delivers results: job detail, related jobs,
 * banner images, status values, resume and sharing outcomes, and activity rule text.
 * sendResumeFail is the only failure callback declared here; other errors reach the view through
 * loadFailure inherited from IView.
 */
package com.sj56.hfw.presentation.main.home.jobs;

import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;
import com.sj56.hfw.data.models.home.position.bean.JobListBean;
import com.sj56.hfw.data.models.home.position.result.JobBannerResult;
import com.sj56.hfw.data.models.home.position.result.JobDetailResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

import java.util.List;

public interface  PositionContract {
    interface View extends IView {
        void getJobListSuccess(List<JobListBean> list);

        void getSendStatusSuccess(BasicIntResult result);

        void getJobStatusSuccess(int status);

        void getJobDetailSuccess(JobDetailResult.JobDetailDataBean result);

        void sendResumeSuccess(BasicIntResult result);

        void getShareLinkSuccess(BasicIntResult result);

        void getBannerSuccess(List<JobBannerResult.JobBannerBean> list);

        void sendResumeFail();

        void getRuleSuccess(String rule);
    }
}
