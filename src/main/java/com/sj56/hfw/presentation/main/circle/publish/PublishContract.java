/*
 * Declares the success callbacks the publish screen must implement: one receives the full
 * ScoreActionResult after publishing, the other the user's fraction data.
 */
package com.sj56.hfw.presentation.main.circle.publish;

import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.home.circle.result.UserFractionResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface PublishContract {
    interface View extends IView {
        void publishSuccess(ScoreActionResult result);

        void getAppUserFractionSuccess(UserFractionResult.UserFractionBean userFractionBean);
    }
}
