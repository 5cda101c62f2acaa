/*
 * Exposes resume, delivery-record, offer-letter and job-sharing endpoints as RxJava Observables.
 * The Api interface declares Retrofit routes built from {projectName} and {version}. Each public
 * wrapper fixes these to "hfw" and "v1", chooses the ApiClient prefix ("caesar/" for the appUser
 * resume routes, "nerva/" for the delivery and share routes) and applies normalSchedulers(). Two
 * wrappers read values from SharePrefrence: the user id for the resume detail and the stored
 * telephone for sending a resume. The others use only their arguments and fixed constants.
 */
package com.sj56.hfw.data.interactors;

import com.sj56.hfw.data.interactors.base.UseCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;
import com.sj56.hfw.data.models.home.resume.request.DeliveryRecordListRequest;
import com.sj56.hfw.data.models.home.resume.request.JobShareRequest;
import com.sj56.hfw.data.models.home.resume.request.UpdateDeliveryStatusRequest;
import com.sj56.hfw.data.models.home.resume.request.UserResumeRequest;
import com.sj56.hfw.data.models.home.resume.result.DeliveryDetailResult;
import com.sj56.hfw.data.models.home.resume.result.DeliveryRecordListResult;
import com.sj56.hfw.data.models.home.resume.result.DeliveryRedDotResult;
import com.sj56.hfw.data.models.home.resume.result.UserResumeDetailResult;
import com.sj56.hfw.utils.SharePrefrence;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public class ResumeServiceCase extends UseCase<ResumeServiceCase.Api> {

    interface Api {
        /**
         * wxAppType is an Integer, so a null would drop the query parameter, but the wrapper
         * always passes 1.
         */
        @GET("appDelivery/{projectName}/{version}/getAppDeliveryRedDot")
        Observable<DeliveryRedDotResult> getAppDeliveryRedDot(@Path("projectName") String projectName,
                                                              @Path("version") String version, @Query("wxAppType") Integer wxAppType);
        /**
         * 用户简历详情
         * @param userId
         */
        @GET("appUser/{projectName}/{version}/userResumeDetail")
        Observable<UserResumeDetailResult> userResumeDetail(@Path("projectName") String projectName,
                                                            @Path("version") String version, @Query("userId") Integer userId, @Query("type") Integer type);


        /**
         * 保存或修改用户简历
         */
        @POST("appUser/{projectName}/{version}/saveOrEditMyResume")
        Observable<ActionResult> saveOrEditMyResume(@Path("projectName") String projectName,
                                                    @Path("version") String version, @Body UserResumeRequest requestData);



        /**
         * 一键投递简历
         * @param recruitId
         */
        @GET("appDelivery/{projectName}/{version}/sendResumeWxzp")
        Observable<BasicIntResult> sendResume(@Path("projectName") String projectName,
                                              @Path("version") String version,
                                              @Query("jobId") Integer recruitId,
                                              @Query("phoneNo") String recruitTel
        );

        /**
         * 自己的投递简历列表（求职端）
         */
        @POST("appDelivery/{projectName}/{version}/findAppDeliveryList")
        Observable<DeliveryRecordListResult> findDeliveryResumeList(@Path("projectName") String projectName,
                                                                    @Path("version") String version,
                                                                    @Body DeliveryRecordListRequest q);

        /**
         * 用户是否投递过此班岗位
         * @param jobId
         */
        @GET("appDelivery/{projectName}/{version}/userDeliveryJob")
        Observable<BasicIntResult> userDeliveryJob(@Path("projectName") String projectName,
                                                   @Path("version") String version, @Query("jobId") Integer jobId);

        /**
         * 根据投递的简历查是否有offerLatter
         */
        @GET("appDelivery/{projectName}/{version}/offerLetter")
        Observable<BasicIntResult> offerLetter(@Path("projectName") String projectName,
                                               @Path("version") String version);

        /**
         * The status change travels in the request body as a POST, unlike the GET lookups around
         * it, which carry everything in query parameters.
         */
        @POST("appDelivery/{projectName}/{version}/updateAppDeliveryStatus")
        Observable<BasicIntResult> updateAppDeliveryStatus(@Path("projectName") String projectName,
                                                           @Path("version") String version, @Body UpdateDeliveryStatusRequest requestData);

        @GET("appDelivery/{projectName}/{version}/getAppDeliveryInfo")
        Observable<DeliveryDetailResult> getAppDeliveryInfo(@Path("projectName") String projectName,
                                                            @Path("version") String version, @Query("deliveryResumeId") Integer id,@Query("status") Integer status);

        @POST("appUserShare/{projectName}/{version}/shareLink")
        Observable<BasicIntResult> shareLink(@Path("projectName") String projectName,
                                             @Path("version") String version, @Body JobShareRequest jobShareRequest);

        /**
         * The server route is named createQRCodeStream. The Java parameter pageId is sent under
         * the query name shareId, and uId is sent as userId.
         */
        @GET("appUserShare/{projectName}/{version}/createQRCodeStream")
        Observable<ActionResult> createQRCodeBase(@Path("projectName") String projectName,
                                                  @Path("version") String version,
                                                  @Query("jobId") Integer jobId,
                                                  @Query("shareId") Integer pageId,
                                                  @Query("appletsType") String appletsType,
                                                  @Query("userId") Integer uId
        );

    }


    /**
     * With no stored user id, uid falls back to -1, and that value is still sent as userId=-1,
     * because a primitive int is never omitted. This differs from the null used in
     * PositionServiceCase, which drops the parameter. A stored non-numeric id makes parseInt throw
     * NumberFormatException before any request is built. The type query parameter is fixed to 1.
     */
    public Observable<UserResumeDetailResult> userResumeDetail(){
        String userId = new SharePrefrence().getUserId();
        int uid = userId == null ? -1 : Integer.parseInt(userId);
        return ApiClient("caesar/").userResumeDetail("hfw","v1", uid,1).compose(normalSchedulers());
    }

    public Observable<ActionResult> saveOrEditMyResume(UserResumeRequest requestData){
        return ApiClient("caesar/").saveOrEditMyResume("hfw","v1", requestData).compose(normalSchedulers());
    }

    /**
     * The phone number comes from SharePrefrence.getTel(), not from the caller. If it is null,
     * Retrofit omits phoneNo and sends only jobId.
     */
    public Observable<BasicIntResult> sendResume(Integer jobId){
        String mobile = new SharePrefrence().getTel();
        return ApiClient("nerva/").sendResume("hfw","v1",jobId,mobile).compose(normalSchedulers());
    }

    /**
     * The caller-built DeliveryRecordListRequest is posted as the request body exactly as passed
     * in. This wrapper adds nothing to it.
     */
    public Observable<DeliveryRecordListResult> findDeliveryResumeList(DeliveryRecordListRequest q){
        return ApiClient("nerva/").findDeliveryResumeList("hfw","v1", q).compose(normalSchedulers());
    }

    public Observable<DeliveryRedDotResult> getAppDeliveryRedDot() {
        return ApiClient("nerva/").getAppDeliveryRedDot("hfw", "v1", 1).compose(normalSchedulers());
    }

    /**
     * The GET carries no query parameters, only the fixed project and version path segments.
     */
    public Observable<BasicIntResult> offerLetter(){
        return ApiClient("nerva/").offerLetter("hfw","v1").compose(normalSchedulers());
    }

    /**
     * jobId is boxed, so a null argument is left out of the query rather than sent.
     */
    public Observable<BasicIntResult> userDeliveryJob(Integer jobId){
        return ApiClient("nerva/").userDeliveryJob("hfw", "v1", jobId).compose(normalSchedulers());
    }

    public Observable<ActionResult> updateAppDeliveryStatus(UpdateDeliveryStatusRequest requestData){
        return ApiClient("nerva/").updateAppDeliveryStatus("hfw", "v1", requestData).compose(normalSchedulers());
    }

    /**
     * Both id and status are optional Integers, and a null drops its query parameter. For example,
     * (15, null) sends only deliveryResumeId=15.
     */
    public Observable<DeliveryDetailResult> getAppDeliveryInfo(Integer id,Integer status) {

        return ApiClient("nerva/").getAppDeliveryInfo("hfw", "v1", id,status).compose(normalSchedulers());
    }

    public Observable<BasicIntResult> shareLink(JobShareRequest jobShareRequest) {
        return ApiClient("nerva/").shareLink("hfw", "v1", jobShareRequest).compose(normalSchedulers());
    }

    /**
     * appletsType is always "app". A null pageId or userId drops shareId or userId from the query,
     * while jobId is forwarded as given.
     */
    public Observable<ActionResult> createQRCodeBase(Integer jobId,Integer pageId,Integer userId){
        return ApiClient("nerva/").createQRCodeBase("hfw", "v1", jobId,pageId,"app",userId).compose(normalSchedulers());
    }
}
