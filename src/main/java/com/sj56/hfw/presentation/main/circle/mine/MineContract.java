/*
 * Callbacks through which MineViewModel hands request results to MineActivity; each method takes
 * one response type, and the like and follow callbacks also get back the action code their request
 * was made with.
 */
package com.sj56.hfw.presentation.main.circle.mine;

import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.auth.FixedNameBean;
import com.sj56.hfw.data.models.auth.UserInfoBean;
import com.sj56.hfw.data.models.home.circle.bean.CircleInfoBean;
import com.sj56.hfw.data.models.home.circle.result.PostListResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

import java.util.List;

public interface MineContract {
    interface View extends IView {
        void getCircleListSuccess(List<CircleInfoBean> data);

        void getPostListSuccess(PostListResult.DataBean data);

        void getUserId(UserInfoBean data);

        void fixedName(FixedNameBean fixedNameBean);

        void likePostSuccess(ScoreActionResult action, int status);

        void focusStatusSuccess(int status);
    }
}
