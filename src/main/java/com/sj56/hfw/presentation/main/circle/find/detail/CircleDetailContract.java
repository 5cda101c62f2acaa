/*
 * Declares the callbacks CircleDetailViewModel uses to hand results to CircleDetailActivity:
 * circle info, a successful join, a page of posts, and a like result with its action code.
 * Failures go through loadFailure, which View inherits from IView.
 */
package com.sj56.hfw.presentation.main.circle.find.detail;

import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.home.circle.bean.CircleInfoBean;
import com.sj56.hfw.data.models.home.circle.result.PostListResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface CircleDetailContract {
    interface View extends IView{
        void getCircleDetailSuccess(CircleInfoBean circleInfoBean);
        void addCircleSuccess();
        void getPostListSuccess(PostListResult.DataBean dataBean);
        void likePostSuccess(ScoreActionResult result,int action);

    }
}
