/*
 * Declares a click presenter and the view callbacks for the user screen: resume detail, delivery
 * red dot, user info delivered as a card-binding result, and the self-info query.
 */
package com.sj56.hfw.presentation.main.user;

import com.sj56.hfw.data.models.auth.UserActionResult;
import com.sj56.hfw.data.models.card.BindCardResult;
import com.sj56.hfw.data.models.home.resume.bean.ResumeDetailBean;
import com.sj56.hfw.data.models.home.resume.result.DeliveryRedDotResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public class NewUserContract {
    /**
     * The presenter names android.view.View in full because the nested View interface below hides
     * that name inside this class.
     */
    interface Presenter {
        void onClick(android.view.View view);
    }

    interface View extends IView {
        void getResumeDetailSuccess(ResumeDetailBean resumeDetailBeanResult);

        void getDeliveryRedDotSuccess(DeliveryRedDotResult redDotResult);

        void getUserInfosSuccess(BindCardResult result);

        void successQuerySelfInfo(UserActionResult userActionResult);
    }
}
