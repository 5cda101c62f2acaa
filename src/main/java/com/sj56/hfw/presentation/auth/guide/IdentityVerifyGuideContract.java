/*
 * Callbacks for IdentityVerifyGuideViewModel: the certify id from initialisation, the detail
 * fetched by that id or its failure message, and the result of the combined
 * password-change-and-login.
 */
package com.sj56.hfw.presentation.auth.guide;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.hourly.GetCertifyDetailResult;
import com.sj56.hfw.data.models.hourly.GetCertifyIdInfoResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface IdentityVerifyGuideContract {

    interface View extends IView {

        void getCertifyIdSuccess(GetCertifyIdInfoResult.CertifyIdBean data);

        void getVerifyDetailInfoSuccess(GetCertifyDetailResult data);

        void getVerifyDetailFail(String message);

        void changePwdAndLoginSuccess(ActionResult result);
    }

}
