/*
 * Wraps the account-security endpoints as Rx calls. Each public method fixes the path prefix and
 * project name, passes the request to the Retrofit interface and composes the base class's
 * normalSchedulers() onto the result. Endpoint paths carry no leading slash, so Retrofit resolves
 * them relative to the client's base URL. Sending and verifying form a pair: a code sent by
 * cancelPhone or phoneValid is checked later through verifyCode with the matching type.
 */
package com.sj56.hfw.data.interactors;

import com.sj56.hfw.data.interactors.base.UseCase;
import com.sj56.hfw.data.models.account.AccountRequest;
import com.sj56.hfw.data.models.account.CancelAccountRequest;
import com.sj56.hfw.data.models.account.LogoutDetectRequest;
import com.sj56.hfw.data.models.account.LogoutDetectResult;
import com.sj56.hfw.data.models.account.ProtocolCheckRequest;
import com.sj56.hfw.data.models.account.ProtocolCheckResult;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.ImageCodeRequest;
import com.sj56.hfw.data.models.user.HfwDataBooleanResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 账号安全: account deletion, phone change checks and the SMS codes for them. Every call goes
 * through the "stallone/" prefix with project "hfw".
 */
public class AccountServiceCase extends UseCase<AccountServiceCase.Api> {
    interface Api {

        //注销账号发送验证码
        @POST("sms/sendCode/cancelAccount/{projectName}")
        Observable<ActionResult> cancelPhone(@Path("projectName") String projectName, @Body ImageCodeRequest body);

        //注销账号
        @POST("user/cancelAccount/{projectName}")
        Observable<ActionResult> cancelAccount(@Path("projectName") String projectName, @Body CancelAccountRequest body);

        //是否有新的协议需要同意
        @POST("protocol/checkUserHasNewProtocol/{projectName}")
        Observable<ProtocolCheckResult> checkUserHasNewProtocol(@Path("projectName") String projectName,
                                                                @Body ProtocolCheckRequest body);

        //注销前条件检测
        @POST("user/fetchCancelledDetectionList/{projectName}")
        Observable<LogoutDetectResult> fetchCancelledDetectionList(@Path("projectName") String projectName,
                                                                   @Body LogoutDetectRequest body);

        //更换手机号环境检测
        @POST("user/changePhoneDetection/{projectName}")
        Observable<HfwDataBooleanResponse> changePhoneDetection(@Path("projectName") String projectName,
                                                                @Body AccountRequest body);

        //身份验证发送验证码
        @POST("sms/sendCode/accountChange/{projectName}")
        Observable<ActionResult> phoneValid(@Path("projectName") String projectName, @Body ImageCodeRequest body);

        //校验验证码
        @GET("sms/verifyCode/{type}/{projectName}")
        Observable<ActionResult> verifyCode(@Path("type") String type, @Path("projectName") String projectName,
                                            @Query("userPhone") String userPhone, @Query("authCode") String authCode);
    }

    /**
     * Sends its SMS code through the sendCode/cancelAccount path, while phoneValid sends through
     * sendCode/accountChange; these segments are the types that verifyCode expects.
     */
    public Observable<ActionResult> cancelPhone(ImageCodeRequest request) {
        return ApiClient("stallone/").cancelPhone("hfw", request).compose(normalSchedulers());
    }

    public Observable<ActionResult> cancelAccount(CancelAccountRequest request) {
        return ApiClient("stallone/").cancelAccount("hfw", request).compose(normalSchedulers());
    }

    public Observable<ProtocolCheckResult> checkUserHasNewProtocol(ProtocolCheckRequest request) {
        return ApiClient("stallone/").checkUserHasNewProtocol("hfw", request).compose(normalSchedulers());
    }

    /**
     * Like every method here, it asks ApiClient for a client at the moment it is called rather
     * than holding one in a field.
     */
    public Observable<LogoutDetectResult> fetchCancelledDetectionList(LogoutDetectRequest request) {
        return ApiClient("stallone/").fetchCancelledDetectionList("hfw", request).compose(normalSchedulers());
    }

    public Observable<HfwDataBooleanResponse> changePhoneDetection(AccountRequest request) {
        return ApiClient("stallone/").changePhoneDetection("hfw", request).compose(normalSchedulers());
    }

    public Observable<ActionResult> phoneValid(ImageCodeRequest request) {
        return ApiClient("stallone/").phoneValid("hfw", request).compose(normalSchedulers());
    }

    /**
     * @param type 验证码用途, the same as the one the code was sent for
     */
    public Observable<ActionResult> verifyCode(String userPhone, String type, String authCode) {
        // Reorders the arguments for the interface: type and project go into the path, and phone
        // and code become query parameters. Example: verifyCode(p, "accountChange", "1234")
        // requests sms/verifyCode/accountChange/hfw?userPhone=p&authCode=1234, which checks a code
        // sent by phoneValid.
        return ApiClient("stallone/").verifyCode(type, "hfw", userPhone, authCode).compose(normalSchedulers());
    }
}
