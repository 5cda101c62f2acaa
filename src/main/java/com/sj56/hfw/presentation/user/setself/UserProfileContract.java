/*
 * Callbacks UserProfileViewModel makes to the profile screen: dictionary lists, the loaded resume
 * and a finished save; failures go to loadFailure from IView.
 */
package com.sj56.hfw.presentation.user.setself;

import com.sj56.hfw.data.models.home.position.bean.FilterBean;
import com.sj56.hfw.data.models.home.resume.bean.ResumeDetailBean;
import com.sj56.hfw.presentation.base.viewmodel.IView;

import java.util.List;

/**
 * 用户资料
 */

public interface UserProfileContract {
    interface View extends IView {
        void getDataSuccess(List<FilterBean> list);
        void getResumeDetailSuccess(ResumeDetailBean result);
        void saveResumeSuccess();
    }
}
