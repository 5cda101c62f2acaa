/*
 * Declares the two sides of the direct-hire home screen. The presenter receives clicks. The view
 * is what the view model calls back with each loaded result. Success callbacks carry the parsed
 * model. Most failures arrive as a message string, but the job list failure keeps the whole
 * Throwable.
 */
package com.sj56.hfw.presentation.main.home;

import com.sj56.hfw.data.models.auth.UserActionResult;
import com.sj56.hfw.data.models.home.UserProjectName;
import com.sj56.hfw.data.models.home.banner.HomeBannerBean;
import com.sj56.hfw.data.models.home.position.result.CityListResult;
import com.sj56.hfw.data.models.home.position.result.JobListResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

import java.util.List;

// 直聘 首页
public interface NewHomeContract {

    interface Presenter {
        void onClick(android.view.View view);
    }

    interface View extends IView  {
        void getCityListSuccess(CityListResult data);

        void getHomeBannerSuccess(List<HomeBannerBean> list);

        void getHomeBannerFail(String errorMes);

        void getProjectNameSuccess(UserProjectName data);

        void getProjectNameFailure(String errorMes);

        void queryReleaseSuccess(JobListResult data);
        void queryReleaseListFail(Throwable throwable);

        /**
         * The type value is passed back unchanged from getUserInfo, so one handler can tell which
         * action asked for the user info.
         */
        void successQuerySelfInfo(UserActionResult bean, int type);

        void getOfferLetterSuccess(int code);

        void getIfRealNameSuccess(boolean isRealname);
    }
}
