package com.sj56.hfw.presentation.main.circle;

import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.home.circle.result.PostListResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

/**
 * Callbacks the view model makes into the circle home page. Failures go to loadFailure.
 */
public interface CircleHomeContract {
    interface View extends IView {
        /**
         * dataBean may be null. The fragment treats null or empty data as the end of the list.
         */
        void getPostListSuccess(PostListResult.DataBean dataBean);

        /**
         * action is the value passed to postLike: 1 likes and 0 cancels.
         */
        void likePostSuccess(ScoreActionResult result, int action);

        /**
         * Shown as "99+" when above 99.
         */
        void getUnreadNoticeSuccess(int count);

        /**
         * The fragment reloads from page 1.
         */
        void delPostSuccess();
    }
}
