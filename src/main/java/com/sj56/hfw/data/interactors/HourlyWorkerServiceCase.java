/*
 * Wraps the hourly-worker backend endpoints as RxJava Observables. Each public method gets an Api
 * proxy from ApiClient for a fixed path prefix: one of several rx/gateway service prefixes,
 * "faker/" or "salamanca/". It then calls the one matching declaration in the nested Api
 * interface, passing project name "hfw" or "css" and usually version "v1", and composes
 * normalSchedulers() onto the result. Several methods first read the stored user id from a new
 * SharePrefrence and parse it at call time. The class declares no fields of its own, so its
 * methods need no call order among themselves.
 */
package com.sj56.hfw.data.interactors;

import com.sj56.hfw.data.interactors.base.UseCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;
import com.sj56.hfw.data.models.hourly.AddFaceRecordBody;
import com.sj56.hfw.data.models.hourly.GetCertifyDetailBody;
import com.sj56.hfw.data.models.hourly.GetCertifyDetailResult;
import com.sj56.hfw.data.models.hourly.GetCertifyIdBody;
import com.sj56.hfw.data.models.hourly.GetCertifyIdInfoResult;
import com.sj56.hfw.data.models.hourly.GetUserCollectStateResult;
import com.sj56.hfw.data.models.hourly.HourlyWorkInfoResult;
import com.sj56.hfw.data.models.hourly.HourlyWorkOrderHandleResult;
import com.sj56.hfw.data.models.hourly.PartnerBindBody;
import com.sj56.hfw.data.models.hourly.PartnerInfoResult;
import com.sj56.hfw.data.models.hourly.RealNameDetailResult;
import com.sj56.hfw.data.models.hourly.WareHouseDetailResult;
import com.sj56.hfw.data.models.hourly.WareHouseDistanceResult;
import com.sj56.hfw.data.models.hourly.WareHouseInfoResult;
import com.sj56.hfw.data.models.hourly.WorkRuleResult;
import com.sj56.hfw.data.models.hourly.wallet.HourlyPaymentDetailRequest;
import com.sj56.hfw.data.models.hourly.wallet.HourlyPaymentDetailResult;
import com.sj56.hfw.data.models.hourly.wallet.HourlyWalletDetailResult;
import com.sj56.hfw.data.models.hourly.wallet.WithdrawRequest;
import com.sj56.hfw.data.models.hourly.wallet.WithdrawStatusResult;
import com.sj56.hfw.data.models.hourly.website.AddGPSRecordBody;
import com.sj56.hfw.data.models.hourly.website.ClockInWayResult;
import com.sj56.hfw.data.models.hourly.website.OnLineStoreDetailResult;
import com.sj56.hfw.data.models.hourly.website.ScopeDomainBody;
import com.sj56.hfw.data.models.hourly.website.ScopeDomainResult;
import com.sj56.hfw.data.models.hourly.website.SignInBody;
import com.sj56.hfw.data.models.hourly.website.SignOutBody;
import com.sj56.hfw.data.models.rider.BasicStringResult;
import com.sj56.hfw.data.models.user.HfwDataBooleanResponse;
import com.sj56.hfw.data.models.user.OssTokenStsResult;
import com.sj56.hfw.utils.SharePrefrence;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The type argument ties UseCase to the nested Api interface, so ApiClient(prefix) hands back that
 * interface. Each public method below only supplies the fixed path values that its callers do not
 * pass.
 */
public class HourlyWorkerServiceCase extends UseCase<HourlyWorkerServiceCase.Api> {

    /**
     * Unlike every other call here, this endpoint takes neither project name nor version. It sends
     * the stored phone number and the numeric user id as the phoneNumber and userId query
     * parameters.
     */
    public Observable<ActionResult> rxPublicLogin() {

        // The id is stored as a string and is read again on each call, so the request uses
        // whatever id is stored when the method runs. Parsing happens before the Observable is
        // built. A non-numeric stored value therefore makes Integer.parseInt throw
        // NumberFormatException straight to the caller, not through onError.
        String userIdStr = new SharePrefrence().getUserId();
        // -1 is what gets sent when no id is stored. A null read becomes userId=-1 in the query,
        // while a stored "123" becomes 123.
        int userId = -1;
        if (userIdStr != null) {
            userId = Integer.parseInt(userIdStr);
        }

        // getTel() is also read at call time. If it returns null, Retrofit leaves the phoneNumber
        // parameter out of the URL instead of sending it empty.
        return ApiClient("rx/gateway/durango-service/")
                .rxPublicLogin(new SharePrefrence().getTel(), userId)
                .compose(normalSchedulers());
    }

    public Observable<GetUserCollectStateResult> getUserCollectState() {

        // This is the same stored-id read as in rxPublicLogin, with -1 sent when no id is stored.
        String userIdStr = new SharePrefrence().getUserId();
        int userId = -1;
        if (userIdStr != null) {
            userId = Integer.parseInt(userIdStr);
        }

        // Project name "hfw" and version "v1" fill the path. The user id and a fixed userRole
        // string go into the query.
        return ApiClient("rx/gateway/durango-service/")
                .getUserCollectState("hfw", "v1", userId, "小时工")
                .compose(normalSchedulers());
    }

    /**
     * The invite code is sent as the code query parameter of getHourlyWorkerBingAttribution.
     * Retrofit drops a null code from the URL rather than sending it.
     */
    public Observable<PartnerInfoResult> getPartnerInfoByInviteCode(String inviteCode) {
        return ApiClient("rx/gateway/durango-service/")
                .getPartnerInfoByInviteCode("hfw", "v1", inviteCode)
                .compose(normalSchedulers());
    }

    /**
     * The bind body is POSTed as is to broker/hfw/userRelationBind/v1 on the durango-service
     * prefix; nothing here fills or checks its fields.
     */
    public Observable<ActionResult> userRelationBind(PartnerBindBody partnerBindBody) {
        return ApiClient("rx/gateway/durango-service/")
                .userRelationBind("hfw", "v1", partnerBindBody)
                .compose(normalSchedulers());
    }

    /**
     * Entry and exit scans take the same four inputs but go to different endpoints and return
     * different result types. warehouseId is a primitive int, so it is always sent. The boxed type
     * and certifyId may be null, and Retrofit then omits those query parameters.
     */
    public Observable<WareHouseInfoResult> scanCodeToIntoWarehouse(int warehouseId
            , String intoOutWareHouseResult
            , Integer intoOutWareHouseType
            , String certifyId) {
        // This goes through the burgos-service prefix, as do the clock-in-way and the four sign-in
        // and sign-out calls below.
        return ApiClient("rx/gateway/burgos-service/")
                .scanCodeToIntoWarehouse("hfw", "v1", warehouseId, intoOutWareHouseResult, intoOutWareHouseType, certifyId)
                .compose(normalSchedulers());
    }

    /**
     * This is the exit counterpart of scanCodeToIntoWarehouse. It takes the same query parameters
     * on the same prefix but returns a BasicIntResult instead of a WareHouseInfoResult.
     */
    public Observable<BasicIntResult> newScanCodeToOutWarehouse(int warehouseId
            , String intoOutWareHouseResult
            , Integer intoOutWareHouseType
            , String certifyId) {
        return ApiClient("rx/gateway/burgos-service/")
                .newScanCodeToOutWarehouse("hfw", "v1", warehouseId, intoOutWareHouseResult, intoOutWareHouseType, certifyId)
                .compose(normalSchedulers());
    }


    /*工作台*/
    public Observable<HourlyWorkInfoResult> getUserTheWorkBench() {

        // The work-bench request reads the user id the same way, so a missing id is sent as
        // userId=-1. It is the only call that uses the santona-service prefix.
        String userIdStr = new SharePrefrence().getUserId();
        int userId = -1;
        if (userIdStr != null) {
            userId = Integer.parseInt(userIdStr);
        }

        return ApiClient("rx/gateway/santona-service/")
                .getUserTheWorkBench("hfw", "v1", userId)
                .compose(normalSchedulers());
    }

    /**
     * This is a GET that carries only the project name and version in the path, with no query
     * parameters and no body.
     */
    public Observable<BasicStringResult> createContract() {
        return ApiClient("rx/gateway/durango-service/")
                .createContract("hfw", "v1")
                .compose(normalSchedulers());
    }


    /**
     * handleTaskId is boxed, so a null id is accepted here and simply leaves the handleTaskId
     * parameter off the query.
     */
    public Observable<HourlyWorkOrderHandleResult> getTaskResultAndName(Integer handleTaskId) {
        return ApiClient("rx/gateway/celaya-service/")
                .getTaskResultAndName("hfw", "v1", handleTaskId)
                .compose(normalSchedulers());
    }


    /**
     * Wallet detail, money flow, withdrawal submit and withdrawal status all use the
     * celaya-service prefix under the withdraw/ path.
     */
    public Observable<HourlyWalletDetailResult> queryWalletDetail() {
        return ApiClient("rx/gateway/celaya-service/")
                .queryWalletDetail("hfw", "v1")
                .compose(normalSchedulers());
    }

    /**
     * Every field of the request object travels in a POST body rather than as query parameters.
     */
    public Observable<HourlyPaymentDetailResult> queryMoneyFlowDetails(HourlyPaymentDetailRequest request) {
        return ApiClient("rx/gateway/celaya-service/")
                .queryMoneyFlowDetails("hfw", "v1", request)
                .compose(normalSchedulers());
    }


    public Observable<RealNameDetailResult> getRealDetailDtoByUserId() {

        // Real-name detail goes to the faker/ prefix, whose endpoints take the project name as the
        // last path segment and no version. The user id again falls back to -1.
        String userIdStr = new SharePrefrence().getUserId();
        int userId = -1;
        if (userIdStr != null) {
            userId = Integer.parseInt(userIdStr);
        }

        return ApiClient("faker/")
                .getRealDetailDtoByUserId("hfw", userId)
                .compose(normalSchedulers());
    }


    /**
     * Withdrawal submit and status use project name "css" instead of "hfw". Their paths are
     * therefore withdraw/css/…/v1, while wallet detail and money flow use withdraw/hfw/…/v1.
     */
    public Observable<ActionResult> submitWithdrawalRequest(WithdrawRequest request) {
        return ApiClient("rx/gateway/celaya-service/")
                .submitWithdrawalRequest("css", "v1", request)
                .compose(normalSchedulers());
    }

    /**
     * payNumber goes out as the payNumber query parameter, and a null value is omitted from the
     * URL.
     */
    public Observable<WithdrawStatusResult> getWithdrawalResponse(String payNumber) {
        return ApiClient("rx/gateway/celaya-service/")
                .getWithdrawalResponse("css", "v1", payNumber)
                .compose(normalSchedulers());
    }

    /**
     * The phone is sent as the userPhone query parameter, and the reply is read as an
     * HfwDataBooleanResponse.
     */
    public Observable<HfwDataBooleanResponse> findUserExistedByPhone(String userPhone) {
        return ApiClient("rx/gateway/durango-service/")
                .findUserExistedByPhone("hfw", "v1", userPhone)
                .compose(normalSchedulers());
    }

    /**
     * getWarehouseInfo and getWarehouseDetailById send the same warehouseId query on the same
     * prefix. They hit different endpoints and return WareHouseDistanceResult and
     * WareHouseDetailResult respectively.
     */
    public Observable<WareHouseDistanceResult> getWarehouseInfo(Integer warehouseId) {
        return ApiClient("rx/gateway/durango-service/")
                .getWarehouseInfo("hfw", "v1", warehouseId)
                .compose(normalSchedulers());
    }

    public Observable<ActionResult> updateUserRealName() {

        // This is sent as a GET whose only query parameter is the stored user id, or -1 when none
        // is stored.
        String userIdStr = new SharePrefrence().getUserId();
        int userId = -1;
        if (userIdStr != null) {
            userId = Integer.parseInt(userIdStr);
        }

        return ApiClient("rx/gateway/durango-service/")
                .updateUserRealName("hfw", "v1", userId)
                .compose(normalSchedulers());
    }

    /**
     * Like createContract, this sends only the project name and version, with no user id read.
     */
    public Observable<ActionResult> asynchronousConfirm() {
        return ApiClient("rx/gateway/durango-service/")
                .asynchronousConfirm("hfw", "v1")
                .compose(normalSchedulers());
    }

    /**
     * warehouseId is a String here, unlike the Integer ids elsewhere. It is passed unchanged as
     * the warehouseId query of the getWorkRuleBywarehouseId endpoint.
     */
    public Observable<WorkRuleResult> getWorkRuleList(String warehouseId) {
        return ApiClient("rx/gateway/celaya-service/")
                .getWorkRuleList("hfw", "v1", warehouseId)
                .compose(normalSchedulers());
    }

    /**
     * Face records go to the salamanca/ prefix, which only addGpsRecord shares, and the body
     * object is POSTed as given.
     */
    public Observable<ActionResult> addFaceRecord(AddFaceRecordBody recordBody) {
        return ApiClient("salamanca/")
                .addFaceRecord("hfw", "v1", recordBody)
                .compose(normalSchedulers());
    }

    /**
     * Both faker/ face-verify calls take no version segment; the project name ends the path and
     * the body carries the request.
     */
    public Observable<GetCertifyIdInfoResult> initFaceVerifyForCertifyId(GetCertifyIdBody getCertifyIdBody) {
        return ApiClient("faker/")
                .initFaceVerifyForCertifyId("hfw", getCertifyIdBody)
                .compose(normalSchedulers());
    }

    /**
     * This takes a GetCertifyDetailBody and returns a GetCertifyDetailResult, while the init call
     * above returns a GetCertifyIdInfoResult.
     */
    public Observable<GetCertifyDetailResult> getDescribeFaceVerifyByCertifyId(GetCertifyDetailBody getCertifyDetailBody) {
        return ApiClient("faker/")
                .getDescribeFaceVerifyByCertifyId("hfw", getCertifyDetailBody)
                .compose(normalSchedulers());
    }


    /**
     * The same warehouseId query is used as in getWarehouseInfo, but on the getWarehouseDetailById
     * endpoint.
     */
    public Observable<WareHouseDetailResult> getWarehouseDetailById(Integer warehouseId) {
        return ApiClient("rx/gateway/durango-service/")
                .getWarehouseDetailById("hfw", "v1", warehouseId)
                .compose(normalSchedulers());
    }


    /**
     * The scope body is POSTed to onlineStoreInfo/hfw/scopeDemandList/v1 on the durango-service
     * prefix.
     */
    public Observable<ScopeDomainResult> scopeDemandList(ScopeDomainBody requestBody) {
        return ApiClient("rx/gateway/durango-service/")
                .scopeDemandList("hfw", "v1", requestBody)
                .compose(normalSchedulers());
    }

    /**
     * id becomes the final path segment; for example, id 7 gives
     * onlineStoreInfo/hfw/selectOnlineStoreInfoDetail/v1/7. Being a primitive int, it can never be
     * null, which Retrofit would reject for a path value.
     */
    public Observable<OnLineStoreDetailResult> selectOnlineStoreInfoDetail(int id) {
        return ApiClient("rx/gateway/durango-service/")
                .selectOnlineStoreInfoDetail("hfw", "v1", id)
                .compose(normalSchedulers());
    }

    /**
     * demandId is a primitive int, boxed into the demandId query parameter, so it is always
     * present.
     */
    public Observable<ClockInWayResult> selectClockInWayByDemandId(int demandId) {
        return ApiClient("rx/gateway/burgos-service/")
                .selectClockInWayByDemandId("hfw", "v1", demandId)
                .compose(normalSchedulers());
    }

    /**
     * signIn and signInCode share SignInBody and differ only in endpoint. signOut and signOutCode
     * mirror them with SignOutBody, and all four POST to signRecord/hfw/…/v1.
     */
    public Observable<ActionResult> signIn(SignInBody signInBody) {
        return ApiClient("rx/gateway/burgos-service/")
                .signIn("hfw", "v1", signInBody)
                .compose(normalSchedulers());
    }

    public Observable<ActionResult> signInCode(SignInBody signInBody) {
        return ApiClient("rx/gateway/burgos-service/")
                .signInCode("hfw", "v1", signInBody)
                .compose(normalSchedulers());
    }

    public Observable<ActionResult> signOut(SignOutBody signOutBody) {
        return ApiClient("rx/gateway/burgos-service/")
                .signOut("hfw", "v1", signOutBody)
                .compose(normalSchedulers());
    }

    public Observable<ActionResult> signOutCode(SignOutBody signOutBody) {
        return ApiClient("rx/gateway/burgos-service/")
                .signOutCode("hfw", "v1", signOutBody)
                .compose(normalSchedulers());
    }

    /**
     * GPS records go to salamanca/ like face records, as a POST body.
     */
    public Observable<ActionResult> addGpsRecord(AddGPSRecordBody addGPSRecordBody) {
        return ApiClient("salamanca/")
                .addGpsRecord("hfw", "v1", addGPSRecordBody)
                .compose(normalSchedulers());
    }

    /**
     * This is the only method whose version comes from the caller. version fills the {version}
     * segment of sts/hfw/getAliBaBaCopyright/{version}, so a null version makes Retrofit fail the
     * request instead of omitting the segment.
     */
    public Observable<OssTokenStsResult> getAliBaBaSts(String version) {
        return ApiClient("rx/gateway/durango-service/")
                .getAliBaBaSts("hfw", version)
                .compose(normalSchedulers());
    }

    /**
     * This uses project name "css" on the celaya-service prefix, like the withdrawal calls.
     */
    public Observable<HfwDataBooleanResponse> checkCompensate() {
        return ApiClient("rx/gateway/celaya-service/")
                .checkCompensate("css", "v1")
                .compose(normalSchedulers());
    }

    interface Api {

        /**
         * There are no placeholders, so userLogin/rxPublicLogin is the whole path after the
         * gateway prefix.
         */
        @GET("userLogin/rxPublicLogin")
        Observable<ActionResult> rxPublicLogin(@Query(value = "phoneNumber") String phoneNumber,
                                               @Query(value = "userId") Integer userId);

        @GET("userLogin/{projectName}/getUserCollectState/{version}")
        Observable<GetUserCollectStateResult> getUserCollectState(@Path(value = "projectName") String projectName,
                                                                  @Path(value = "version") String version,
                                                                  @Query(value = "userId") Integer userId,
                                                                  @Query(value = "userRole") String userRole);

        @GET("hourlyWorkers/{projectName}/getHourlyWorkerBingAttribution/{version}")
        Observable<PartnerInfoResult> getPartnerInfoByInviteCode(@Path(value = "projectName") String projectName,
                                                                 @Path(value = "version") String version,
                                                                 @Query(value = "code") String inviteCode);

        @POST("broker/{projectName}/userRelationBind/{version}")
        Observable<ActionResult> userRelationBind(@Path(value = "projectName") String projectName,
                                                  @Path(value = "version") String version,
                                                  @Body PartnerBindBody partnerBindBody);

        /**
         * All four scan inputs travel in the query string of a GET; none go in a body.
         */
        @GET("commute/{projectName}/scanCodeToIntoWarehouse/{version}")
        Observable<WareHouseInfoResult> scanCodeToIntoWarehouse(@Path(value = "projectName") String projectName,
                                                                @Path(value = "version") String version,
                                                                @Query(value = "warehouseId") Integer warehouseId,
                                                                @Query(value = "intoOutWareHouseResult") String intoOutWareHouseResult,
                                                                @Query(value = "intoOutWareHouseType") Integer intoOutWareHouseType,
                                                                @Query(value = "certifyId") String certifyId);

        @GET("commute/{projectName}/newScanCodeToOutWarehouse/{version}")
        Observable<BasicIntResult> newScanCodeToOutWarehouse(@Path(value = "projectName") String projectName,
                                                             @Path(value = "version") String version,
                                                             @Query(value = "warehouseId") Integer warehouseId,
                                                             @Query(value = "intoOutWareHouseResult") String intoOutWareHouseResult,
                                                             @Query(value = "intoOutWareHouseType") Integer intoOutWareHouseType,
                                                             @Query(value = "certifyId") String certifyId);

        @GET("startWork/{projectName}/getUserTheWorkBench/{version}")
        Observable<HourlyWorkInfoResult> getUserTheWorkBench(@Path(value = "projectName") String projectName,
                                                             @Path(value = "version") String version,
                                                             @Query(value = "userId") Integer userId);

        @GET("userLogin/{projectName}/createContract/{version}")
        Observable<BasicStringResult> createContract(@Path(value = "projectName") String projectName,
                                                     @Path(value = "version") String version);

        @GET("Task/{projectName}/getTaskResultAndName/{version}")
        Observable<HourlyWorkOrderHandleResult> getTaskResultAndName(@Path(value = "projectName") String projectName,
                                                                     @Path(value = "version") String version,
                                                                     @Query(value = "handleTaskId") Integer handleTaskId);

        @GET("withdraw/{projectName}/queryWalletDetail/{version}")
        Observable<HourlyWalletDetailResult> queryWalletDetail(@Path(value = "projectName") String projectName,
                                                               @Path(value = "version") String version);

        @POST("withdraw/{projectName}/queryMoneyFlowDetails/{version}")
        Observable<HourlyPaymentDetailResult> queryMoneyFlowDetails(@Path(value = "projectName") String projectName,
                                                                    @Path(value = "version") String version,
                                                                    @Body HourlyPaymentDetailRequest body);

        /**
         * projectName comes last in this path, and there is no version segment.
         */
        @GET("realName/getRealDetailDtoByUserId/{projectName}")
        Observable<RealNameDetailResult> getRealDetailDtoByUserId(@Path(value = "projectName") String projectName,
                                                                  @Query(value = "userId") Integer userId);

        @POST("withdraw/{projectName}/submitWithdrawalRequest/{version}")
        Observable<ActionResult> submitWithdrawalRequest(@Path(value = "projectName") String projectName,
                                                         @Path(value = "version") String version,
                                                         @Body WithdrawRequest request);

        @GET("withdraw/{projectName}/getWithdrawalResponse/{version}")
        Observable<WithdrawStatusResult> getWithdrawalResponse(@Path(value = "projectName") String projectName,
                                                               @Path(value = "version") String version,
                                                               @Query(value = "payNumber") String payNumber);

        @GET("userLogin/{projectName}/findUserExistedByPhone/{version}")
        Observable<HfwDataBooleanResponse> findUserExistedByPhone(@Path(value = "projectName") String projectName,
                                                                  @Path(value = "version") String version,
                                                                  @Query(value = "userPhone") String userPhone);

        @GET("warehouse/{projectName}/getWarehouseInfo/{version}")
        Observable<WareHouseDistanceResult> getWarehouseInfo(@Path(value = "projectName") String projectName,
                                                             @Path(value = "version") String version,
                                                             @Query(value = "warehouseId") Integer warehouseId);

        @GET("userLogin/{projectName}/updateUserRealName/{version}")
        Observable<ActionResult> updateUserRealName(@Path(value = "projectName") String projectName,
                                                    @Path(value = "version") String version,
                                                    @Query(value = "userId") Integer userId);

        @GET("userLogin/{projectName}/asynchronousConfirm/{version}")
        Observable<ActionResult> asynchronousConfirm(@Path(value = "projectName") String projectName,
                                                     @Path(value = "version") String version);

        /**
         * The path segment is getWorkRuleBywarehouseId, while callers use the Java name
         * getWorkRuleList.
         */
        @GET("workRule/{projectName}/getWorkRuleBywarehouseId/{version}")
        Observable<WorkRuleResult> getWorkRuleList(@Path(value = "projectName") String projectName,
                                                   @Path(value = "version") String version,
                                                   @Query(value = "warehouseId") String warehouseId);

        @POST("face/{projectName}/addFaceRecord/{version}")
        Observable<ActionResult> addFaceRecord(@Path(value = "projectName") String projectName,
                                               @Path(value = "version") String version,
                                               @Body AddFaceRecordBody recordBody);

        /**
         * The faker/ endpoints place projectName last and carry no version, matching
         * getRealDetailDtoByUserId.
         */
        @POST("faceVerify/initFaceVerifyForCertifyId/{projectName}")
        Observable<GetCertifyIdInfoResult> initFaceVerifyForCertifyId(@Path(value = "projectName") String projectName,
                                                                      @Body GetCertifyIdBody getCertifyIdBody);

        @POST("faceVerify/getDescribeFaceVerifyByCertifyId/{projectName}")
        Observable<GetCertifyDetailResult> getDescribeFaceVerifyByCertifyId(@Path(value = "projectName") String projectName,
                                                                            @Body GetCertifyDetailBody getCertifyDetailBody);

        @GET("warehouse/{projectName}/getWarehouseDetailById/{version}")
        Observable<WareHouseDetailResult> getWarehouseDetailById(@Path(value = "projectName") String projectName,
                                                                 @Path(value = "version") String version,
                                                                 @Query(value = "warehouseId") Integer warehouseId);

        @POST("onlineStoreInfo/{projectName}/scopeDemandList/{version}")
        Observable<ScopeDomainResult> scopeDemandList(@Path(value = "projectName") String projectName,
                                                      @Path(value = "version") String version,
                                                      @Body ScopeDomainBody requestBody);

        /**
         * The {id} placeholder follows the version segment, so all three path values must be
         * non-null.
         */
        @GET("onlineStoreInfo/{projectName}/selectOnlineStoreInfoDetail/{version}/{id}")
        Observable<OnLineStoreDetailResult> selectOnlineStoreInfoDetail(@Path(value = "projectName") String projectName,
                                                                        @Path(value = "version") String version,
                                                                        @Path(value = "id") Integer id);

        @GET("grouping/{projectName}/selectClockInWayByDemandId/{version}")
        Observable<ClockInWayResult> selectClockInWayByDemandId(@Path(value = "projectName") String projectName,
                                                                @Path(value = "version") String version,
                                                                @Query(value = "demandId") Integer demandId);

        @POST("signRecord/{projectName}/signIn/{version}")
        Observable<ActionResult> signIn(@Path(value = "projectName") String projectName,
                                        @Path(value = "version") String version,
                                        @Body SignInBody signInBody);

        @POST("signRecord/{projectName}/signInCode/{version}")
        Observable<ActionResult> signInCode(@Path(value = "projectName") String projectName,
                                            @Path(value = "version") String version,
                                            @Body SignInBody signInBody);

        @POST("signRecord/{projectName}/signOut/{version}")
        Observable<ActionResult> signOut(@Path(value = "projectName") String projectName,
                                         @Path(value = "version") String version,
                                         @Body SignOutBody signOutBody);

        @POST("signRecord/{projectName}/signOutCode/{version}")
        Observable<ActionResult> signOutCode(@Path(value = "projectName") String projectName,
                                             @Path(value = "version") String version,
                                             @Body SignOutBody signOutBody);

        @POST("gps/{projectName}/addGpsRecord/{version}")
        Observable<ActionResult> addGpsRecord(@Path(value = "projectName") String projectName,
                                              @Path(value = "version") String version,
                                              @Body AddGPSRecordBody addGPSRecordBody);

        /**
         * The path segment is getAliBaBaCopyright, while the Java method is getAliBaBaSts; both
         * names refer to this one endpoint.
         */
        @GET("sts/{projectName}/getAliBaBaCopyright/{version}")
        Observable<OssTokenStsResult> getAliBaBaSts(@Path(value = "projectName") String projectName,
                                                    @Path(value = "version") String version);

        @GET("compensate/{projectName}/checkCompensate/{version}")
        Observable<HfwDataBooleanResponse> checkCompensate(@Path(value = "projectName") String projectName,
                                                           @Path(value = "version") String version);
    }
}
