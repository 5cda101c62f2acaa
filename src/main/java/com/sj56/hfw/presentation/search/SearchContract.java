/*
 * Declares the callback through which SearchViewModel hands a successful job-list response to the
 * search screen.
 */
package com.sj56.hfw.presentation.search;

import com.sj56.hfw.data.models.home.position.result.JobListResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface SearchContract {

    interface View extends IView {
        void getJobListSuccess(JobListResult result);
    }
}
