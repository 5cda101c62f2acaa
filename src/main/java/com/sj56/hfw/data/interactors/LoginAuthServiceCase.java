/*
 * Exposes third-party login, phone binding and account-binding calls as RxJava Observables. Each
 * method builds a request body where one is needed: a WxLoginBody holding a code, a
 * WxBindPhoneBody or an UnBindAuthBody. It gets the Api proxy for the "stallone/" prefix from
 * ApiClient, calls one endpoint with project name "hfw" and no version segment, and composes
 * normalSchedulers() onto the result. The class declares no fields, so its calls need no order
 * among themselves.
 */
package com.sj56.hfw.data.interactors;

import com.sj56.hfw.data.interactors.base.UseCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.AuthBindListResult;
import com.sj56.hfw.data.models.auth.LoginResult;
import com.sj56.hfw.data.models.auth.UnBindAuthBody;
import com.sj56.hfw.data.models.auth.WxBindPhoneBody;
import com.sj56.hfw.data.models.auth.WxLoginBody;
import com.sj56.hfw.data.models.rider.BasicStringResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The type argument binds UseCase to the nested Api, so ApiClient returns that interface.
 */
public class LoginAuthServiceCase extends UseCase<LoginAuthServiceCase.Api> {

    /**
     * The code is wrapped in a fresh WxLoginBody and POSTed to auth/app/wxAuthAppLogin/hfw through
     * the Api method named login.
     */
    public Observable<LoginResult> wxLogin(String code) {
        Api stallone = ApiClient("stallone/");
        WxLoginBody wxLoginBody = new WxLoginBody();
        wxLoginBody.setCode(code);
        return stallone.login("hfw", wxLoginBody)
                .compose(normalSchedulers());
    }

    /**
     * Both fields are copied into a new body as given. Nothing here checks for a null phone or
     * auth code.
     */
    public Observable<LoginResult> wxBindPhone(String userPhone, String authCode) {
        Api stallone = ApiClient("stallone/");
        WxBindPhoneBody wxBindPhoneBody = new WxBindPhoneBody();
        wxBindPhoneBody.setAuthCode(authCode);
        wxBindPhoneBody.setUserPhone(userPhone);

        return stallone.wxBindPhone("hfw", wxBindPhoneBody)
                .compose(normalSchedulers());
    }

    /**
     * appId goes out as a query parameter of a GET, and the reply is read as a BasicStringResult.
     */
    public Observable<BasicStringResult> zfbAuthAppSign(String appId) {
        return ApiClient("stallone/")
                .zfbAuthAppSign("hfw", appId)
                .compose(normalSchedulers());
    }

    /**
     * WxLoginBody is reused here, with the auth code in its code field, so both login endpoints
     * receive the same body shape.
     */
    public Observable<LoginResult> zfbAuthAppLogin(String authCode) {
        Api stallone = ApiClient("stallone/");
        WxLoginBody wxLoginBody = new WxLoginBody();
        wxLoginBody.setCode(authCode);
        return stallone.zfbAuthAppLogin("hfw", wxLoginBody)
                .compose(normalSchedulers());
    }

    /**
     * The body shape is the same as in wxBindPhone, posted to auth/app/zfbBindPhone/hfw.
     */
    public Observable<LoginResult> zfbBindPhone(String userPhone, String authCode) {
        Api stallone = ApiClient("stallone/");
        WxBindPhoneBody wxBindPhoneBody = new WxBindPhoneBody();
        wxBindPhoneBody.setAuthCode(authCode);
        wxBindPhoneBody.setUserPhone(userPhone);

        return stallone.zfbBindPhone("hfw", wxBindPhoneBody)
                .compose(normalSchedulers());
    }

    /**
     * exType is copied into the body as given, with no check on its value.
     */
    public Observable<ActionResult> unbindExInfo(String authCode, String exType) {
        UnBindAuthBody unBindAuthBody = new UnBindAuthBody();
        unBindAuthBody.setAuthCode(authCode);
        unBindAuthBody.setExType(exType);

        return ApiClient("stallone/")
                .unbindExInfo("hfw", unBindAuthBody)
                .compose(normalSchedulers());
    }

    /**
     * This takes no input; "hfw" is the only path value.
     */
    public Observable<AuthBindListResult> findUserExBindList() {
        return ApiClient("stallone/")
                .findUserExBindList("hfw")
                .compose(normalSchedulers());
    }

    /**
     * authCode becomes the code field of a WxLoginBody. The endpoint path is wxBindApp2, not
     * wxBindApp.
     */
    public Observable<ActionResult> wxBindApp(String authCode) {
        WxLoginBody body = new WxLoginBody();
        body.setCode(authCode);
        return ApiClient("stallone/")
                .wxBindApp("hfw", body)
                .compose(normalSchedulers());
    }

    /**
     * The body is the same as in wxBindApp, POSTed to auth/app/zfbBindApp/hfw.
     */
    public Observable<ActionResult> zfbBindApp(String authCode) {
        WxLoginBody body = new WxLoginBody();
        body.setCode(authCode);
        return ApiClient("stallone/")
                .zfbBindApp("hfw", body)
                .compose(normalSchedulers());
    }

    /**
     * Every path here ends with {projectName}, and none has a version segment.
     */
    interface Api {

        @POST("auth/app/wxAuthAppLogin/{projectName}")
        Observable<LoginResult> login(@Path(value = "projectName") String projectName, @Body WxLoginBody body);

        @POST("auth/app/wxBindPhone/{projectName}")
        Observable<LoginResult> wxBindPhone(@Path(value = "projectName") String projectName, @Body WxBindPhoneBody body);

        @GET("auth/app/zfbAuthAppSign/{projectName}")
        Observable<BasicStringResult> zfbAuthAppSign(@Path(value = "projectName") String projectName, @Query("appId") String appId);

        @POST("auth/app/zfbAuthAppLogin/{projectName}")
        Observable<LoginResult> zfbAuthAppLogin(@Path(value = "projectName") String projectName, @Body WxLoginBody body);

        @POST("auth/app/zfbBindPhone/{projectName}")
        Observable<LoginResult> zfbBindPhone(@Path(value = "projectName") String projectName, @Body WxBindPhoneBody body);

        @POST("auth/app/unbindExInfo/{projectName}")
        Observable<ActionResult> unbindExInfo(@Path(value = "projectName") String projectName, @Body UnBindAuthBody body);

        @GET("userDtl/findUserExBindList/{projectName}")
        Observable<AuthBindListResult> findUserExBindList(@Path(value = "projectName") String projectName);

        @POST("auth/app/wxBindApp2/{projectName}")
        Observable<ActionResult> wxBindApp(@Path(value = "projectName") String projectName, @Body WxLoginBody body);

        @POST("auth/app/zfbBindApp/{projectName}")
        Observable<ActionResult> zfbBindApp(@Path(value = "projectName") String projectName, @Body WxLoginBody body);
    }
}
