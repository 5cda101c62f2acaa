/*
 * Exposes account, login, SMS-code, password, phone-change, scan-to-login and version-check HTTP
 * calls as RxJava 1 Observables built on the Retrofit interface Api. Each public method asks the
 * inherited ApiClient for an Api bound to a path prefix. It then fills the endpoint's path values
 * (mostly the project "hfw"), builds any request body from its arguments, and returns the call
 * composed with a scheduler transformer. The class holds no fields, and methods that need the
 * signed-in user read its id from SharePrefrence at call time. With Retrofit's Rx adapter, no
 * request is sent until the caller subscribes to the returned Observable.
 */
package com.sj56.hfw.data.interactors;

import com.sj56.hfw.data.interactors.base.UseCase;
import com.sj56.hfw.data.models.account.CancelAccountRequest;
import com.sj56.hfw.data.models.account.ChangePwdAndLoginBean;
import com.sj56.hfw.data.models.account.ConflictUserInfoResult;
import com.sj56.hfw.data.models.account.UserBasicInfoResult;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.ChangePhoneCodeResult;
import com.sj56.hfw.data.models.auth.CheckIdCardBody;
import com.sj56.hfw.data.models.auth.CodeResult;
import com.sj56.hfw.data.models.auth.ImageCodeRequest;
import com.sj56.hfw.data.models.auth.ImageCodeResponse;
import com.sj56.hfw.data.models.auth.LoginData;
import com.sj56.hfw.data.models.auth.LoginResult;
import com.sj56.hfw.data.models.auth.RegisterActionResult;
import com.sj56.hfw.data.models.auth.RegisterData;
import com.sj56.hfw.data.models.auth.RetrievePsdBody;
import com.sj56.hfw.data.models.auth.UmLoginData;
import com.sj56.hfw.data.models.auth.UserActionResult;
import com.sj56.hfw.data.models.auth.UserBean;
import com.sj56.hfw.data.models.card.BindCardResult;
import com.sj56.hfw.data.models.home.circle.request.UpdateInfoBody;
import com.sj56.hfw.data.models.home.mpass.upgrade.AppVersionResult;
import com.sj56.hfw.data.models.user.CheckCodeResult;
import com.sj56.hfw.data.models.user.GetProjectsResult;
import com.sj56.hfw.data.models.user.HfwDataBooleanResponse;
import com.sj56.hfw.data.models.user.OssTokenStsResult;
import com.sj56.hfw.utils.RxUtil;
import com.sj56.hfw.utils.SharePrefrence;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Binds the UseCase type parameter to Api, so the inherited ApiClient(prefix) returns these
 * endpoints. Each method below picks its prefix per call instead of sharing one client.
 */
public class UserServiceCase extends UseCase<UserServiceCase.Api> {


    interface Api {

        /**
         * Token login returns the same LoginResult type as the password and code logins, so
         * callers can handle all three results alike.
         */
        @POST("auth/app/umLogin/{projectName}")
        Observable<LoginResult> umLogin(@Path("projectName") String projectName, @Body UmLoginData authData);

        //用户登录
        @POST("auth/app/login/{projectName}")
        Observable<LoginResult> login(@Path("projectName") String projectName, @Body LoginData authData);


        //用户注销
        @GET("Auth/logout")
        Observable<BindCardResult> logout();

        //用户注册接口
        @POST("app/userservice/open/register")
        Observable<RegisterActionResult> register(@Body RegisterData name);

        //用户修改接口
        @POST("app/userservice/modify/{user_id}")
        Observable<ActionResult> modify(@Path("user_id") String user_id, @Body UserBean body);

        //更新用户头像
        @POST("user/editUserIconById/{projectName}")
        Observable<BindCardResult> updateUserInfo(@Path("projectName") String projectName, @Body UpdateInfoBody authData);

        /**
         * 更新APP 版本保存用户信息
         *
         * @param userId 用户id
         */
        @GET("auth/app/saveUserUpdateAppVersion/{projectName}")
        Observable<ActionResult> saveUserUpdateAppVersion(@Path("projectName") String projectName, @Query("userId") String userId);

        /**
         * Receives the ImageCodeRequest from sendCode exactly as the caller built it.
         */
        @POST("sms/sendCode/app/v2/{projectName}")
        Observable<ActionResult> sendCode(@Path("projectName") String projectName, @Body ImageCodeRequest authData);

        /**
         * Takes the same body type as sendCode but on the retrieve path; sendChangCode is its only
         * caller here.
         */
        @POST("sms/sendCode/app/retrieve/v2/{projectName}")
        Observable<ActionResult> sendChangCode(@Path("projectName") String projectName, @Body ImageCodeRequest authData);

        /**
         * Carries phone, SMS code and new password in one body, built by retrievePassword below.
         */
        @POST("auth/web/retrievePassword/{projectName}")
        Observable<ActionResult> retrievePassword(@Path("projectName") String projectName, @Body RetrievePsdBody authData);

        /**
         * Both projectName and version are path segments here, so the values passed to
         * idCardVerification shape the URL directly.
         */
        @POST("sms/{projectName}/idCardVerification/{version}")
        Observable<ActionResult> idCardVerification(@Path("projectName") String projectName,
                                                    @Path("version") String version,
                                                    @Body CheckIdCardBody body);

        /**
         * userId is an int query parameter, so the wrapper must parse the stored string id before
         * calling.
         */
        @GET("staff/{projectName}/getAppUserInfo/{version}")
        Observable<UserActionResult> getNewUserInfo(@Path("projectName") String projectName, @Path("version") String version, @Query("userId") int userId);


        /**
         * 修改更换的手机号
         */
        @GET("user/changePhone/{projectName}")
        Observable<ActionResult> chengeNewPhone(@Path("projectName") String projectName, @Query("userPhone") String userPhone,
                                                @Query("userId") String userId, @Query("authCode") String authCode
        );

        /**
         * 发送更换手机号验证码
         */
        @POST("sms/sendCode/changePhone/v2/{projectName}")
        Observable<ChangePhoneCodeResult> formalSendNewChangePhoneCode2(@Path("projectName") String projectName, @Body ImageCodeRequest authData);

        /**
         * 发送提现密码验证码
         */
        @GET("sms/sendSmsCode/changePayPass/{projectName}")
        Observable<CodeResult> formalSendChangePaymentPasswordCode(@Path("projectName") String projectName, @Query("userPhone") String userPhone
        );

        /**
         * 验证短信
         */
        @GET("sms/verifyCode/changePayPass/{projectName}")
        Observable<CheckCodeResult> queryNewCode(@Path("projectName") String projectName, @Query("userPhone") String userPhone,
                                                 @Query("authCode") String authCode);


        //获取阿里巴巴copyright
        @GET("sts/{projectName}/getAliBaBaCopyright/{version}")
        Observable<OssTokenStsResult> getAliBaBaCopyright(@Path("projectName") String projectName, @Path("version") String version);

        //获取阿里巴巴STS
        @GET("sts/{projectName}/getAliBaBaSts/{version}")
        Observable<OssTokenStsResult> getAliBaBaSts(@Path("projectName") String projectName, @Path("version") String version);

        //获取登录验证码
        @GET("imageVerify/getImageCode/{projectName}")
        Observable<ActionResult> getImageCode(@Path("projectName") String projectName);

        //获取登录验证码--新
        @GET("imageVerify/getImageCodeBase64/{projectName}")
        Observable<ImageCodeResponse> getImageCodeBase64(@Path("projectName") String projectName);

        //web端登录时，手机端已扫码
        @GET("auth/app/updateScanned/{projectName}")
        Observable<ActionResult> updateScanned(@Path("projectName") String projectName,
                                               @Query("uuid") String uuid,
                                               @Query("userId") int userId,
                                               @Query("targetProject") String targetProject
        );

        //web端登录时，手机端选择允许登录
        @GET("auth/app/allowWebLogin/{projectName}")
        Observable<ActionResult> allowWebLogin(@Path("projectName") String projectName,
                                               @Query("uuid") String uuid,
                                               @Query("userId") int userId,
                                               @Query("targetProject") String targetProject
        );

        //web端登录时，手机端选择拒绝登录
        @GET("auth/app/cancelWebLogin/{projectName}")
        Observable<ActionResult> cancelWebLogin(@Path("projectName") String projectName,
                                                @Query("uuid") String uuid,
                                                @Query("userId") int userId,
                                                @Query("targetProject") String targetProject
        );

        //获取用户可登录项目
        @GET("user/findUserCanLoginProjects/{projectName}")
        Observable<GetProjectsResult> getProject(@Path("projectName") String projectName,
                                                 @Query("userId") int userId);

        //根据用户id查看是否已认证
        @GET("realName/checkUserCertificationByUserId/{projectName}")
        Observable<HfwDataBooleanResponse> checkUserCertificationByUserId(@Path("projectName") String projectName,
                                                                          @Query("userId") int userId);

        /**
         * 用户登录冲突验证码发送
         */
        @GET("sms/sendCode/conflictingPhoneValid/{projectName}")
        Observable<ActionResult> sendConflictingCode(@Path("projectName") String projectName,
                                                     @Query("userPhone") String userPhone);

        /**
         * 用户登录冲突验证码校验
         */
        @GET("sms/verifyCode/conflictingPhoneValid/{projectName}")
        Observable<ConflictUserInfoResult> verifyConflictingCode(@Path("projectName") String projectName,
                                                                 @Query("userPhone") String userPhone, @Query("authCode") String authCode);

        /**
         * 登录冲突注销用户
         */
        @POST("user/cancelConflictingAccount/{projectName}")
        Observable<ActionResult> cancelConflictingAccount(@Path("projectName") String projectName,
                                                          @Body CancelAccountRequest request);


        /**
         * 根据用户id获取用户基本信息
         */
        @GET("user/getUserBasicInfoById/{projectName}")
        Observable<UserBasicInfoResult> getUserBasicInfoById(@Path("projectName") String projectName,
                                                             @Query("userId") Integer userId);

        /**
         * 修改密码并登陆
         */
        @POST("user/changePassWordAndLogin/{projectName}")
        Observable<ActionResult> changePassWordAndLogin(@Path("projectName") String projectName,
                                                        @Body ChangePwdAndLoginBean bodyBean);

        /**
         * App版本校验更新
         */
        @GET("appversion")
        Observable<AppVersionResult> appVersion();

    }

    /**
     * Password login sends phone, password and loginType 200 and leaves authCode unset. codeLogin
     * posts to the same endpoint, so loginType and the filled credential field are what tell the
     * two requests apart.
     */
    public Observable<LoginResult> login2(String userPhone, String userPassword) {
        // A fresh Api is requested on every call; nothing is cached in this class.
        Api api = ApiClient("stallone/");
        LoginData loginData = new LoginData();
        loginData.userPhone = userPhone;
        loginData.userPassword = userPassword;
        // codeLogin sends 100 on the same endpoint, so changing this value changes which kind of
        // login the request claims to be.
        loginData.loginType = 200;
        return api.login("hfw", loginData).compose(normalSchedulers());
    }

    /**
     * Sends only the token wrapped in UmLoginData; no phone or password is included.
     */
    public Observable<LoginResult> umLogin(String token) {
        Api api = ApiClient("stallone/");
        UmLoginData umLoginData = new UmLoginData();
        umLoginData.setToken(token);
        return api.umLogin("hfw", umLoginData).compose(normalSchedulers());
    }

    /**
     * Uses the same login endpoint as login2, carrying authCode instead of userPassword.
     */
    public Observable<LoginResult> codeLogin(String userPhone, String authCode) {
        Api api = ApiClient("stallone/");
        LoginData loginData = new LoginData();
        loginData.userPhone = userPhone;
        loginData.authCode = authCode;
        // 100 distinguishes this request from the password login's 200.
        loginData.loginType = 100;
        return api.login("hfw", loginData).compose(normalSchedulers());
    }

    /**
     * The id read from SharePrefrence is passed on as a String without parsing, so unlike the
     * int-id calls below this one cannot throw on a malformed id.
     */
    public Observable<ActionResult> saveUserUpdateAppVersion() {
        return ApiClient("stallone/").saveUserUpdateAppVersion("hfw", new SharePrefrence().getUserId()).compose(normalSchedulers());

    }

    /**
     * The user id comes from the caller, not from SharePrefrence; icon and id travel together in
     * one UpdateInfoBody.
     */
    public Observable<BindCardResult> updateUserInfo(int userId, String userIcon) {
        UpdateInfoBody infoBody = new UpdateInfoBody();
        infoBody.setUserIcon(userIcon);
        infoBody.setUserId(userId);
        return ApiClient("stallone/").updateUserInfo("hfw", infoBody).compose(normalSchedulers());

    }

    /**
     * Forwards the caller's projectName and version into the URL; userId and idCard go in the
     * body.
     */
    public Observable<ActionResult> idCardVerification(String projectName, String version, int userId, String idCard) {

        CheckIdCardBody body = new CheckIdCardBody();
        body.userId = userId;
        body.idCard = idCard;
        // Uses the "howard/" prefix rather than "stallone/".
        return ApiClient("howard/").idCardVerification(projectName,version,body).compose(normalSchedulers());
    }

    /**
     * Checks the phone's SMS code on the pay-password verify path, with the project segment fixed
     * to "hfw", and yields a CheckCodeResult.
     */
    public Observable<CheckCodeResult> queryNewCode(String projectName, String version, String userPhone, String authCode) {
        return ApiClient("stallone/").queryNewCode(
                "hfw",
                userPhone,
                authCode
        ).compose(normalSchedulers());
    }


    /**
     * Sends the new phone, user id and SMS code as query parameters on a GET. All three are
     * strings, so no parsing happens here.
     */
    public Observable<ActionResult> chengeNewPhone(String userPhone, String userId, String authCode, boolean isLogin) {
        return ApiClient("stallone/").chengeNewPhone(
                "hfw",
                userPhone,
                userId,
                authCode
        ).compose(normalSchedulers());
    }


    /**
     * Sends the phone-change code through the v2 endpoint with the caller's ImageCodeRequest
     * unchanged.
     */
    public Observable<ChangePhoneCodeResult> formalSendNewChangePhoneCode(ImageCodeRequest request) {
        return ApiClient("stallone/").formalSendNewChangePhoneCode2(
                "hfw",
                request
        ).compose(normalSchedulers());
    }


    /**
     * Requests the pay-password SMS code for userPhone under project "hfw". The matching check is
     * queryNewCode.
     */
    public Observable<CodeResult> formalSendChangePaymentPasswordCode(String projectName, String version, String userPhone) {
        return ApiClient("stallone/").formalSendChangePaymentPasswordCode("hfw", userPhone)
                .compose(normalSchedulers());
    }

    /**
     * 发送验证码
     */
    public Observable<ActionResult> sendChangCode(ImageCodeRequest request) {
        // The request object is passed through as is; this method only fixes prefix and project.
        return ApiClient("stallone/").sendChangCode("hfw", request).compose(normalSchedulers());
    }

    /**
     * 找回密码
     */
    public Observable<ActionResult> retrievePassword(String authCode, String newPass, String userPhone) {
        // Assembles phone, SMS code and new password into one body so the reset is a single POST.
        RetrievePsdBody body = new RetrievePsdBody();
        body.authCode = authCode;
        body.newPass = newPass;
        body.userPhone = userPhone;

        return ApiClient("stallone/").retrievePassword("hfw", body).compose(normalSchedulers());
    }

    /**
     * Older image-code call that yields a generic ActionResult; getImageCodeBase64 is the newer
     * form with a typed ImageCodeResponse.
     */
    public Observable<ActionResult> getImageCode() {
        return ApiClient("stallone/").getImageCode("hfw").compose(normalSchedulers());
    }

    /**
     * 获取登录验证码--新
     */
    public Observable<ImageCodeResponse> getImageCodeBase64() {
        return ApiClient("stallone/").getImageCodeBase64("hfw").compose(normalSchedulers());
    }

    /**
     * 发送验证码
     */
    public Observable<ActionResult> sendCode(ImageCodeRequest request) {
        // The ImageCodeRequest is built by the caller; this method only fixes the project and
        // prefix.
        return ApiClient("stallone/").sendCode("hfw", request).compose(normalSchedulers());
    }


    /**
     * 获取用户认证信息
     */
    public Observable<UserActionResult> getNewUserInfo() {
        // Integer.parseInt runs before the Observable exists, so a null or non-numeric stored id
        // throws NumberFormatException to the caller instead of reaching onError. This call also
        // uses project "sj", version "v2" and RxUtil.normalSchedulers() directly.
        return ApiClient("howard/").getNewUserInfo("sj", "v2", Integer.parseInt(new SharePrefrence().getUserId()))
                .compose(RxUtil.normalSchedulers());
    }

    /**
     * 获取阿里巴巴copyright
     */
    public Observable<OssTokenStsResult> getAliBaBaCopyright(String version) {
        // Uses project "sj" under "natasha/", while getAliBaBaSts uses "hfw" under "faker/". Both
        // take the version from the caller and yield OssTokenStsResult.
        return ApiClient("natasha/").getAliBaBaCopyright("sj", version).compose(normalSchedulers());
    }

    /**
     * 获取阿里巴巴token
     */
    public Observable<OssTokenStsResult> getAliBaBaSts(String version) {
        return ApiClient("faker/").getAliBaBaSts("hfw", version).compose(normalSchedulers());
    }

    /**
     * web端登录时，手机端已扫码
     *
     * @param uuid
     * @param targetProject
     */
    public Observable<ActionResult> updateScanned(String uuid, String targetProject) {
        // Parses the stored user id the same way as getNewUserInfo, so a bad id throws
        // synchronously. uuid and targetProject pass through as query values.
        return ApiClient("stallone/").updateScanned("hfw", uuid, Integer.parseInt(new SharePrefrence().getUserId()), targetProject).compose(normalSchedulers());
    }

    /**
     * web端登录时，手机端选择允许登录
     *
     * @param uuid
     * @param targetProject
     */
    public Observable<ActionResult> allowWebLogin(String uuid, String targetProject) {
        // Takes the same uuid, userId and targetProject as updateScanned and cancelWebLogin; only
        // the path differs between the three calls.
        return ApiClient("stallone/").allowWebLogin
                ("hfw",
                        uuid,
                        Integer.parseInt(new SharePrefrence().getUserId()),
                        targetProject)
                .compose(normalSchedulers());
    }

    /**
     * web端登录时，手机端选择拒绝登录
     *
     * @param uuid
     * @param targetProject
     */
    public Observable<ActionResult> cancelWebLogin(String uuid, String targetProject) {
        // Same inputs as allowWebLogin, sent to the cancel path.
        return ApiClient("stallone/").cancelWebLogin
                ("hfw",
                        uuid,
                        Integer.parseInt(new SharePrefrence().getUserId()),
                        targetProject)
                .compose(normalSchedulers());
    }


    /**
     * 获取用户可登录项目
     */
    public Observable<GetProjectsResult> getProjects() {
        // The stored user id is parsed to int, so a missing or non-numeric id fails here before
        // any request is built.
        return ApiClient("stallone/").getProject("hfw", Integer.parseInt(new SharePrefrence().getUserId()))
                .compose(normalSchedulers());
    }

    /**
     * Checks certification for the stored user under the "faker/" prefix rather than "stallone/".
     */
    public Observable<HfwDataBooleanResponse> checkUserCertificationByUserId() {

        return ApiClient("faker/").checkUserCertificationByUserId(
                "hfw",
                Integer.parseInt(new SharePrefrence().getUserId()))
                .compose(normalSchedulers());
    }

    /**
     * 发送冲突登录的验证码
     */
    public Observable<ActionResult> sendConflictingCode(String userPhone) {
        // Starts the conflict flow for a phone; verifyConflictingCode checks the code and
        // cancelConflictingAccount posts the follow-up request.
        return ApiClient("stallone/").sendConflictingCode("hfw", userPhone)
                .compose(normalSchedulers());
    }

    /**
     * 验证冲突登录的验证码
     */
    public Observable<ConflictUserInfoResult> verifyConflictingCode(String userPhone, String authCode) {
        // Yields a ConflictUserInfoResult rather than a bare ActionResult, so the check hands data
        // back to the caller.
        return ApiClient("stallone/").verifyConflictingCode("hfw", userPhone, authCode)
                .compose(normalSchedulers());
    }

    /**
     * 注销登录冲突用户
     */
    public Observable<ActionResult> cancelConflictingAccount(CancelAccountRequest request) {
        // The CancelAccountRequest body is built by the caller and posted unchanged.
        return ApiClient("stallone/").cancelConflictingAccount("hfw", request)
                .compose(normalSchedulers());
    }

    /**
     * 根据用户id获取用户基本信息
     */
    public Observable<UserBasicInfoResult> getUserBasicInfoById(Integer userId) {
        // Takes a boxed Integer from the caller rather than reading SharePrefrence. Retrofit omits
        // a @Query parameter whose value is null, so a null userId sends no userId at all.
        return ApiClient("stallone/").getUserBasicInfoById("hfw", userId)
                .compose(normalSchedulers());
    }

    /**
     * 修改密码并登陆
     */
    public Observable<ActionResult> changePassWordAndLogin(ChangePwdAndLoginBean bean) {
        // Posts the caller's ChangePwdAndLoginBean as is and yields a generic ActionResult.
        return ApiClient("stallone/").changePassWordAndLogin("hfw", bean)
                .compose(normalSchedulers());
    }

    /**
     * App版本校验更新
     */
    public Observable<AppVersionResult> appVersion() {
        // The only call here that passes the prefix "none_core2", and its endpoint has neither a
        // project nor a version segment.
        return ApiClient("none_core2").appVersion().compose(normalSchedulers());
    }
}
