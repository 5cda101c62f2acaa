/*
 * Declares the callbacks CommentDetailActivity implements to receive the results of loading,
 * posting, deleting and liking comments.
 */
package com.sj56.hfw.presentation.main.circle.post.comment;

import com.sj56.hfw.data.models.home.circle.result.CommentDetailResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface CommentDetailContract {

    interface View extends IView {

        void getCommentDetailSuccess(CommentDetailResult.DataBean bean);

        void saveCommentSuccess();

        void delCommentSuccess();

        void likePostSuccess(int type);
    }
}
