/*
 * Backs the account security screen: each public method builds a new service case, runs one remote
 * request and hands the outcome to the attached view through mView. Every request is composed with
 * bindToLifecycle(), so its subscription follows the lifecycle transformer given at construction.
 * Each success path calls a view method specific to that request. Every failure except the
 * real-name check goes to the shared loadFailure handler. The callbacks read mView when the
 * response arrives.
 */
package com.sj56.hfw.presentation.user.account;

import com.sj56.hfw.data.interactors.ContractServiceCase;
import com.sj56.hfw.data.interactors.LoginAuthServiceCase;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.interactors.WithdrawPwdServiceCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.AuthBindListResult;
import com.sj56.hfw.data.models.user.GetProjectsResult;
import com.sj56.hfw.data.models.user.HfwDataBooleanResponse;
import com.sj56.hfw.data.models.withdrawpwd.ModifyPwdRecordResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.trello.rxlifecycle.LifecycleTransformer;

class AccountSecurityViewModel extends BaseViewModel<AccountSecurityContract.View> {


    /**
     * The lifecycle transformer goes to the base class, and each request below composes
     * bindToLifecycle() with its observable.
     */
    public AccountSecurityViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    /**
     * 获取提现密码设置状态
     */
    public void queryUserPwdStatus(){
        new WithdrawPwdServiceCase()
                .queryUserPasswordStatus()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ModifyPwdRecordResult>() {
                    @Override
                    public void onSuccess(ModifyPwdRecordResult result) {
                        // The whole result goes to the view unchanged, and the view reads the
                        // password status from it.
                        mView.getWithdrawPwdStatusSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }
    /**
     * 解绑
     */
    public void unBind(String openId, String src){
        new LoginAuthServiceCase()
                .unbindExInfo(openId,src)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult result) {
                        // The view gets back the src it passed in, not the response, so it can
                        // tell which binding was removed; the ActionResult body is not read.
                        mView.unBindSuccess(src);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * 用code绑定微信
     */
    public void wxBindApp(String code){
        // The authorization code goes straight to the service call without any checks here.
        new LoginAuthServiceCase().wxBindApp(code)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult result) {
                        // On success the view gets a callback with no arguments; the ActionResult
                        // is not read.
                        mView.wxBindPhoneSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });


    }
    /**
     * 绑定列表
     */
    public void getBindList(){
        new LoginAuthServiceCase().findUserExBindList()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<AuthBindListResult>() {
                    @Override
                    public void onSuccess(AuthBindListResult result) {
                        // The bind list result goes to the view as received, with no null checks
                        // here.
                        mView.getBindListSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * 判断实名验证信息是否可以修改
     */
    public void checkIfUpdate() {
        new ContractServiceCase()
                .getCanReUpdateUserRealInfo()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>() {
                    @Override
                    public void onSuccess(ActionResult result) {
                        // The ActionResult body is not inspected, so the view learns only that the
                        // check request succeeded.
                        mView.checkIfUpdateSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * 获取项目列表
     */
    public void getAllProject() {
        new UserServiceCase()
                .getProjects()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<GetProjectsResult>() {
                    @Override
                    public void onSuccess(GetProjectsResult result) {
                        // The view is told only when both the result and its data are non-null;
                        // otherwise no view callback is made.
                        if(result!=null && result.getData()!=null){
                            mView.getProjectsSuccess(result.getData());
                       }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * Checks the user's real-name certification and passes what back unchanged with the answer.
     * This lets a single view callback serve callers that pass different values.
     */
    public void checkIfRealName(int what) {
        new UserServiceCase()
                .checkUserCertificationByUserId()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<HfwDataBooleanResponse>() {
                    @Override
                    public void onSuccess(HfwDataBooleanResponse result) {
                        // isData() returns an object that may be null, and only a non-null answer
                        // reaches the view together with what.
                        if(result != null && result.isData() != null){
                            mView.getIfRealNameSuccess(result.isData(),what);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }
}
