/*
 * Turns page, page size, job name and city into a job-list request, sends it through
 * PositionServiceCase bound to the lifecycle transformer given at construction, and reports the
 * outcome to the attached view. Only responses with code 200 reach getJobListSuccess; errors go to
 * loadFailure.
 */
package com.sj56.hfw.presentation.search;

import com.sj56.hfw.data.interactors.PositionServiceCase;
import com.sj56.hfw.data.models.home.position.request.JobListRequest;
import com.sj56.hfw.data.models.home.position.result.JobListResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class SearchViewModel extends BaseViewModel<SearchContract.View> {

    public SearchViewModel(LifecycleTransformer transformer) {
        super(transformer);
    }

    public void getHotJob(Integer page, Integer pageSize, String jobName, String city) {
        JobListRequest request = new JobListRequest();
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setJobName(jobName);
        // city must not be null, or equals throws; "-1" leaves the city unset so the search is not
        // filtered by location.
        if (!city.equals("-1"))
            request.setCity(city);
        new PositionServiceCase().appJobList("hfw", "v1", request)
                .compose(bindToLifecycle()).subscribe(new BaseSubscriber<JobListResult>() {
            @Override
            public void onSuccess(JobListResult jobListResult) {
                // A response with any other code reaches neither callback, so the view is not told
                // to stop its refresh or load-more.
                if (jobListResult.getCode() == 200) {
                    mView.getJobListSuccess(jobListResult);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.loadFailure(t);
            }
        });
    }
}
