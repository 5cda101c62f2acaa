/*
 * Wraps the withdrawal-password and withdrawal-rule endpoints of the Retrofit interface Api in
 * methods that return RxJava 1 Observables. Each method gets an Api from the inherited ApiClient
 * with a prefix, fixes the path to project "hfw" and version "v1", and composes the call with the
 * inherited scheduler transformer. Request bodies come from the caller unchanged, and the class
 * keeps no state between calls.
 */
package com.sj56.hfw.data.interactors;

import com.sj56.hfw.data.interactors.base.UseCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.user.GetWithdrawRuleResult;
import com.sj56.hfw.data.models.withdrawpwd.AddOrEditPwdBody;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdBody;
import com.sj56.hfw.data.models.withdrawpwd.CheckPwdResult;
import com.sj56.hfw.data.models.withdrawpwd.ModifyPwdRecordResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Ties UseCase's type parameter to Api, so ApiClient returns these endpoints.
 */
public class WithdrawPwdServiceCase extends UseCase<WithdrawPwdServiceCase.Api> {
    interface Api {

        //校验提现密码
        @POST("appUserWithdrawPassword/checkUserPassword/{projectName}/{version}")
        Observable<CheckPwdResult> checkUserPassword(
                @Path("projectName") String projectName,
                @Path("version") String version,
                @Body CheckPwdBody body
        );

        /**
         * The record and status lookups send only the project and version path values, and both
         * decode into ModifyPwdRecordResult.
         */
        @GET("appUserWithdrawPassword/modifyPasswordRecord/{projectName}/{version}")
        Observable<ModifyPwdRecordResult> modifyPasswordRecord(
                @Path("projectName") String projectName,
                @Path("version") String version
        );

        @GET("appUserWithdrawPassword/queryUserPasswordStatus/{projectName}/{version}")
        Observable<ModifyPwdRecordResult> queryUserPasswordStatus(
                @Path("projectName") String projectName,
                @Path("version") String version
        );

        //添加更换密码
        @POST("appUserWithdrawPassword/addOrEditPassword/{projectName}/{version}")
        Observable<ActionResult> addOrEditPassword(
                @Path("projectName") String projectName,
                @Path("version") String version,
                @Body AddOrEditPwdBody body
        );

        //获取提现规则
        @GET("withdrawRule/{projectName}/getWithdrawalRules/{version}")
        Observable<GetWithdrawRuleResult> getWithdrawalRules(
                @Path("projectName") String projectName,
                @Path("version") String version
        );
    }

    /**
     * One POST serves both adding and editing the password; the caller's AddOrEditPwdBody is sent
     * unchanged.
     */
    public Observable<ActionResult> addOrEditPassword(AddOrEditPwdBody addOrEdit) {
        return ApiClient("suez/").addOrEditPassword(
                "hfw",
                "v1",
                addOrEdit
        ).compose(normalSchedulers());

    }

    /**
     * Returns a typed CheckPwdResult rather than a generic ActionResult.
     */
    public Observable<CheckPwdResult> checkUserPassword(CheckPwdBody bean) {
        return ApiClient("suez/").checkUserPassword(
                "hfw",
                "v1",
                bean
                ).compose(normalSchedulers());
    }

    public Observable<ModifyPwdRecordResult> modifyPasswordRecord() {
        return ApiClient("suez/").modifyPasswordRecord(
                "hfw",
                "v1"
        ).compose(normalSchedulers());

    }

    public Observable<ModifyPwdRecordResult> queryUserPasswordStatus() {
        return ApiClient("suez/").queryUserPasswordStatus(
                "hfw",
                "v1"
        ).compose(normalSchedulers());
    }

    /**
     * 获取提现规则
     */
    public Observable<GetWithdrawRuleResult> getWithdrawalRules(){
        // Uses a longer gateway prefix than the "suez/" password calls, and its path puts the
        // project before the method name.
        return ApiClient("rx/gateway/celaya-service/").getWithdrawalRules(
                "hfw",
                "v1")
                .compose(normalSchedulers());
    }

}
