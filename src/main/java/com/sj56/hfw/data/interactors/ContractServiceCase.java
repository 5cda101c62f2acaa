/*
 * Wraps six real-name and contract endpoints as RxJava 1 Observables. Each public method builds
 * the Retrofit interface through the inherited ApiClient and calls the matching Api method with
 * the fixed project and version path values. It then passes the result through the inherited
 * normalSchedulers transformer. Callers get only the Observable: nothing is sent until it is
 * subscribed, and each new subscription repeats the request.
 */
package com.sj56.hfw.data.interactors;

import com.sj56.hfw.data.interactors.base.UseCase;
import com.sj56.hfw.data.models.account.CheckIdCardExistResult;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.feed_back.AddFaceInfoBody;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 实名认证与电子合同 (法大大). Every call goes through the "faker/" prefix with project "hfw" and
 * version "v1".
 */
public class ContractServiceCase extends UseCase<ContractServiceCase.Api> {
    interface Api {

        //提交实名认证信息
        @POST("realName/{projectName}/addFacePLusInfo/{version}")
        Observable<ActionResult> addFacePLusInfo(@Path("projectName") String projectName,
                                                 @Path("version") String version,
                                                 @Body AddFaceInfoBody body);

        //修改实名认证信息
        @POST("realName/{projectName}/reUpdateUserRealInfo/{version}")
        Observable<ActionResult> reUpdateUserRealInfo(@Path("projectName") String projectName,
                                                      @Path("version") String version,
                                                      @Body AddFaceInfoBody body);

        //实名认证信息是否可以修改
        @GET("realName/{projectName}/getCanReUpdateUserRealInfo/{version}")
        Observable<ActionResult> getCanReUpdateUserRealInfo(@Path("projectName") String projectName,
                                                            @Path("version") String version);

        //身份证号是否已被使用
        @GET("realName/{projectName}/checkIdCardExist/{version}")
        Observable<CheckIdCardExistResult> checkIdCardExist(@Path("projectName") String projectName,
                                                            @Path("version") String version,
                                                            @Query("idCard") String idCard);

        //服务器时间
        @GET("realName/{projectName}/getNowTimeForApp/{version}")
        Observable<BasicIntResult> getNowTimeForApp(@Path("projectName") String projectName,
                                                    @Path("version") String version);

        //签约完成后更新法大大用户信息
        @GET("fdd/{projectName}/updateFddUserInfo/{version}")
        Observable<ActionResult> updateFddUserInfo(@Path("projectName") String projectName,
                                                   @Path("version") String version);
    }

    /**
     * Sends the whole AddFaceInfoBody as the request body; reUpdateUserRealInfo below posts the
     * same body type to a different endpoint.
     */
    public Observable<ActionResult> addFacePLusInfo(AddFaceInfoBody body) {
        return ApiClient("faker/").addFacePLusInfo("hfw", "v1", body).compose(normalSchedulers());
    }

    public Observable<ActionResult> reUpdateUserRealInfo(AddFaceInfoBody body) {
        return ApiClient("faker/").reUpdateUserRealInfo("hfw", "v1", body).compose(normalSchedulers());
    }

    /**
     * Takes no input; the only answer is what comes back in the ActionResult.
     */
    public Observable<ActionResult> getCanReUpdateUserRealInfo() {
        return ApiClient("faker/").getCanReUpdateUserRealInfo("hfw", "v1").compose(normalSchedulers());
    }

    /**
     * idCard goes out as a query parameter, so Retrofit URL-encodes it, and leaves the parameter
     * out entirely when it is null.
     */
    public Observable<CheckIdCardExistResult> checkIdCardExist(String idCard) {
        return ApiClient("faker/").checkIdCardExist("hfw", "v1", idCard).compose(normalSchedulers());
    }

    public Observable<BasicIntResult> getNowTimeForApp() {
        return ApiClient("faker/").getNowTimeForApp("hfw", "v1").compose(normalSchedulers());
    }

    /**
     * Like getCanReUpdateUserRealInfo, this sends only the fixed path values, but under the fdd
     * prefix rather than realName.
     */
    public Observable<ActionResult> updateFddUserInfo() {
        return ApiClient("faker/").updateFddUserInfo("hfw", "v1").compose(normalSchedulers());
    }
}
