/*
 * Callbacks through which TopicDetailViewModel reports the topic header, a page of posts and like
 * results; likePostSuccess gets back the action passed to postLike.
 */
package com.sj56.hfw.presentation.main.circle.topic;

import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.home.circle.bean.TopicInfoBean;
import com.sj56.hfw.data.models.home.circle.result.PostListResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface TopicDetailContract {

    interface View extends IView {

        void getTopicDetailSuccess(TopicInfoBean data);

        void getPostListSuccess(PostListResult.DataBean data);

        void likePostSuccess(ScoreActionResult data,int action);

    }


}
