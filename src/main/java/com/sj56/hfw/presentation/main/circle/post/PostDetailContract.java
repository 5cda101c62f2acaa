/*
 * Declares the callbacks through which the post-detail view model reports results to its screen:
 * one success method per request, while failures reach the screen through loadFailure, which comes
 * from IView.
 */
package com.sj56.hfw.presentation.main.circle.post;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.home.circle.bean.PostInfoBean;
import com.sj56.hfw.data.models.home.circle.result.PostDetailCommentResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface PostDetailContract {

    interface View extends IView {

        void getPostInfoSuccess(PostInfoBean result);

        /**
         * likeStatus is the value the caller passed with the request, handed back unchanged so the
         * screen knows which toggle direction went through.
         */
        void likePostSuccess(ScoreActionResult result, int likeStatus);

        void getCommentSuccess(PostDetailCommentResult.CommentDataBean result);

        void saveCommentSuccess(ScoreActionResult result);

        void likeCommentSuccess(ActionResult result, int likeStatus);

        void followsSuccess();

        void delCommentSuccess();

        void delPostSuccess();

        void getPostStatusSuccess(int status);
    }

}
