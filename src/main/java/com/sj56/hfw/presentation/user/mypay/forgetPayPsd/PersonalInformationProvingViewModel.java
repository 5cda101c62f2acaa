/*
 * Wraps the three UserServiceCase requests of the identity check: sending the payment-password
 * code, checking that code and verifying the ID number. Each request is composed with the
 * constructor's lifecycle transformer and reports to the attached view. Transport failures always
 * go to loadFailure, while checkCode also splits a successful reply by its checkSuccess flag.
 */
package com.sj56.hfw.presentation.user.mypay.forgetPayPsd;

import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.CodeResult;
import com.sj56.hfw.data.models.user.CheckCodeResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

public class PersonalInformationProvingViewModel extends BaseViewModel<PersonalInformationProvingContract.View> {

    public PersonalInformationProvingViewModel(LifecycleTransformer bindToLifecycle) {
        super(bindToLifecycle);
    }


    /**
     * 获取验证码
     *
     * @param platform
     * @param version
     * @param mobile
     */
    public void getPayCode(String platform, String version, String mobile) {
        new UserServiceCase().formalSendChangePaymentPasswordCode(platform, version, mobile)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<CodeResult>() {

                    @Override
                    public void onStart() {
                        // Sets the state model to -2 while the code request runs; both outcomes
                        // set it back to -1 before calling the view.
                        stateModel.setEmptyState(-2);
                    }

                    @Override
                    public void onSuccess(CodeResult data) {
                        stateModel.setEmptyState(-1);
                        mView.getCodeSuccess(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        stateModel.setEmptyState(-1);
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * Verifies idCard for userId and, unlike getPayCode, leaves the state model alone; the
     * activity shows its own hud for this step.
     */
    public void idCardVerification(String platform, String version, int userId, String idCard) {
        new UserServiceCase().idCardVerification(platform, version, userId, idCard)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult data) {
                        mView.successProvingIdCard(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }


    /**
     * 校验验证码
     *
     * @param platform
     * @param version
     * @param phone
     * @param smsCode
     */


    public void checkCode(String platform, String version, String phone, String smsCode) {
        // A completed reply does not mean the code is valid: data.data.checkSuccess decides
        // between checkCodeSuccess and checkCodeFile.
        new UserServiceCase().queryNewCode(platform, version, phone, smsCode)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<CheckCodeResult>() {
                    @Override
                    public void onSuccess(CheckCodeResult data) {
                        if (data.data.checkSuccess) {
                            mView.checkCodeSuccess(data);
                        } else {
                            mView.checkCodeFile(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

}
