/*
 * Callbacks through which FindCircleViewModel returns results to FindCircleActivity: the grouped
 * circle list and the outcome of a join or quit. Failures go through IView's loadFailure.
 */
package com.sj56.hfw.presentation.main.circle.find;

import com.sj56.hfw.data.models.home.circle.result.CircleListResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface FindCircleContract {
    interface View extends IView {
        /**
         * 圈子首页接口请求成功
         */
        void getCircleListSuccess(CircleListResult.DataBean data);

        /**
         * 关注圈子 成功
         *
         * @param status 1:加入 0：退出
         */
        void addCircleSuccess(int status);
    }
}
