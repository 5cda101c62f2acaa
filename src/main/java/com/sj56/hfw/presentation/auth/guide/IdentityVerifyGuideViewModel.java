/*
 * Runs a face-verification flow through HourlyWorkerServiceCase and a password change through
 * UserServiceCase, and reports each result to IdentityVerifyGuideContract.View. getCertifyId and
 * getCertifyDetail are separate requests. This class keeps no certify id between them, so the
 * caller must carry it from the first result into the GetCertifyDetailBody of the second. Each
 * subscription is bound to the lifecycle given to the constructor.
 */
package com.sj56.hfw.presentation.auth.guide;

import com.sj56.hfw.data.interactors.HourlyWorkerServiceCase;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.account.ChangePwdAndLoginBean;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.hourly.GetCertifyDetailBody;
import com.sj56.hfw.data.models.hourly.GetCertifyDetailResult;
import com.sj56.hfw.data.models.hourly.GetCertifyIdBody;
import com.sj56.hfw.data.models.hourly.GetCertifyIdInfoResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class IdentityVerifyGuideViewModel extends BaseViewModel<IdentityVerifyGuideContract.View> {

    public IdentityVerifyGuideViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    /**
     * 获取certifyId
     */
    public void getCertifyId(GetCertifyIdBody body) {
        // The response is unwrapped with getData(), so the view receives the inner CertifyIdBean
        // rather than the wrapper.
        new HourlyWorkerServiceCase().initFaceVerifyForCertifyId(body).compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<GetCertifyIdInfoResult>() {
                    @Override
                    public void onSuccess(GetCertifyIdInfoResult getCertifyIdInfoResult) {
                        // A null result and a failed request are both reported through loadFailure.
                        if (getCertifyIdInfoResult != null) {
                            mView.getCertifyIdSuccess(getCertifyIdInfoResult.getData());
                        } else {
                            mView.loadFailure(new IllegalStateException("empty certify id result"));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * 根据certifyId获取认证详情
     */
    public void getCertifyDetail(GetCertifyDetailBody body) {
        // Passes the detail result straight through without a null check. A failure reaches
        // getVerifyDetailFail as e.getMessage() only, which may be null and loses the exception
        // type.
        new HourlyWorkerServiceCase().getDescribeFaceVerifyByCertifyId(body).compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<GetCertifyDetailResult>() {
                    @Override
                    public void onSuccess(GetCertifyDetailResult data) {
                        mView.getVerifyDetailInfoSuccess(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.getVerifyDetailFail(e.getMessage());
                    }
                });
    }

    /**
     * Sends the ChangePwdAndLoginBean and hands the ActionResult to changePwdAndLoginSuccess; a
     * failed request calls nothing on the view.
     */
    public void changePassWordAndLogin(ChangePwdAndLoginBean bean) {
        new UserServiceCase().changePassWordAndLogin(bean).compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult actionResult) {
                        mView.changePwdAndLoginSuccess(actionResult);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

}
