/*
 * Exposes job listing, job detail, banner, user-sync, dictionary and address lookups as RxJava
 * Observables. The nested Api interface declares Retrofit routes with a {projectName} segment and,
 * on most routes, a {version} segment. The public methods fill these with fixed values ("hfw" or
 * "hrp", plus "v1" where the route has a version), choose the ApiClient prefix ("caesar/" or
 * "address/") and apply normalSchedulers(). Three methods read the stored user id from
 * SharePrefrence and turn it into an Integer before the call; the rest use only their arguments
 * and fixed constants.
 */
package com.sj56.hfw.data.interactors;

import com.sj56.hfw.data.interactors.base.UseCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.banner.HomeBannerResult;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;
import com.sj56.hfw.data.models.home.position.request.DictRequest;
import com.sj56.hfw.data.models.home.position.request.JobListRequest;
import com.sj56.hfw.data.models.home.position.request.UserDataRequest;
import com.sj56.hfw.data.models.home.position.result.AddressListResult;
import com.sj56.hfw.data.models.home.position.result.CityListResult;
import com.sj56.hfw.data.models.home.position.result.DictResult;
import com.sj56.hfw.data.models.home.position.result.JobBannerResult;
import com.sj56.hfw.data.models.home.position.result.JobDetailResult;
import com.sj56.hfw.data.models.home.position.result.JobListResult;
import com.sj56.hfw.data.models.home.position.result.JobRecommendListResult;
import com.sj56.hfw.data.models.rider.BasicStringResult;
import com.sj56.hfw.utils.SharePrefrence;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public class PositionServiceCase extends UseCase<PositionServiceCase.Api> {

    interface Api {
        /**
         * 职位列表
         */
        @POST("appJobZp/{projectName}/{version}/appJobList")
        Observable<JobListResult> appJobList(@Path("projectName") String projectName,
                                             @Path("version") String version,
                                             @Body JobListRequest jobListRequest);

        /**
         * 职位详情
         */
        @GET("appJobZp/{projectName}/{version}/appJobDetails")
        Observable<JobDetailResult> appJobDetails(@Path("projectName") String projectName,
                                                  @Path("version") String version,
                                                  @Query("jobId") int jobId,
                                                  @Query("userId") Integer userId);

        /**
         * 相关推荐职位列表
         */
        @GET("appJobZp/{projectName}/{version}/appCorrelationJob")
        Observable<JobRecommendListResult> appCorrelationJob(@Path("projectName") String projectName,
                                                             @Path("version") String version,
                                                             @Query("jobId") int jobId,
                                                             @Query("userId") Integer userId);

        /**
         * 判断岗位是否失效
         */
        @GET("appJob/{projectName}/{version}/getJobStatus")
        Observable<BasicIntResult> getJobStatus(@Path("projectName") String projectName,
                                                @Path("version") String version,
                                                @Query("jobId") int jobId);

        /**
         * 获取job详情页面图片
         * @param jobId
         */
        @GET("appJob/{projectName}/{version}/getJobImages")
        Observable<JobBannerResult> getJobImages(@Path("projectName") String projectName,
                                                 @Path("version") String version,
                                                 @Query("jobId") int jobId);

        /**
         * 获取首页banner图
         * @param type
         * @param city
         */
        @GET("appAdvert/{projectName}/{version}/getBannerImagesConfig")
        Observable<HomeBannerResult> getBannerImagesConfig(@Path("projectName") String projectName,
                                                           @Path("version") String version,
                                                           @Query("miniType") int type,
                                                           @Query("city") String city);

        /**
         * 数据同步接口
         * @param userDataRequest
         */
        @POST("appUser/{projectName}/{version}/syncUserData")
        Observable<ActionResult> syncUserData(@Path("projectName") String projectName,
                                              @Path("version") String version,
                                              @Body UserDataRequest userDataRequest);

        /**
         * 获取所有省级城市列表
         */
        @GET("v1/getAllProvice/{projectName}")
        Observable<CityListResult> getAllProvice(@Path("projectName") String projectName);

        @POST("dict/{projectName}/{version}/getDictList")
        Observable<DictResult> getDictList(@Path("projectName") String projectName,
                                           @Path("version") String version, @Body DictRequest dictRequest);

        @GET("v1/getAddress/{projectName}")
        Observable<AddressListResult> getAddress(@Path("projectName") String projectName,
                                                 @Query("parentAreaCode") String code);

        /**
         * Here jobId is an Integer, so a null would drop the query parameter, but the wrapper
         * below always passes a value.
         */
        @GET("rewardRuleConfig/{projectName}/{version}/queryActivityRuleByJobId")
        Observable<BasicStringResult> queryActivityRuleByJobId(@Path("projectName") String projectName,
                                                               @Path("version") String version,
                                                               @Query("jobId") Integer jobId,
                                                               @Query("type") String type);

    }


    /**
     * Writes the logged-in user id into the caller's request object before sending it, so the
     * passed JobListRequest is modified as a side effect. When no id is stored, loginUserId is set
     * to null.
     */
    public Observable<JobListResult> appJobList(String projectName, String version, JobListRequest jobListRequest) {
        String userId = new SharePrefrence().getUserId();
        // A stored "42" becomes loginUserId 42. parseInt throws NumberFormatException if the
        // stored id is not a decimal integer, and it throws before any request is built.
        jobListRequest.setLoginUserId(userId == null ? null : Integer.parseInt(userId));
        return ApiClient("caesar/").appJobList("hfw","v1", jobListRequest).compose(normalSchedulers());
    }

    /**
     * With no stored user id, uId is null and Retrofit leaves the userId query parameter out. For
     * example, jobId 7 with user 42 sends ?jobId=7&userId=42, while jobId 7 with no user sends
     * only ?jobId=7.
     */
    public Observable<JobDetailResult> appJobDetails(int jobId) {
        String userId = new SharePrefrence().getUserId();
        Integer uId = userId == null ? null : Integer.parseInt(userId);
        return ApiClient("caesar/").appJobDetails("hfw","v1", jobId,uId).compose(normalSchedulers());
    }

    /**
     * Handles the user id the same way as appJobDetails: jobId and the optional userId become
     * query parameters of a GET on the appCorrelationJob route.
     */
    public Observable<JobRecommendListResult> appCorrelationJob(String projectName, String version, int jobId) {
        String userId = new SharePrefrence().getUserId();
        Integer uId = userId == null ? null : Integer.parseInt(userId);
        return ApiClient("caesar/").appCorrelationJob("hfw","v1", jobId,uId).compose(normalSchedulers());
    }

    /**
     * Uses the appJob route family rather than appJobZp, and jobId is the only query parameter.
     */
    public Observable<BasicIntResult> getJobStatus(int jobId) {
        return ApiClient("caesar/").getJobStatus("hfw","v1",jobId).compose(normalSchedulers());
    }

    public Observable<JobBannerResult> getJobImages(int jobId) {
        return ApiClient("caesar/").getJobImages("hfw","v1",jobId).compose(normalSchedulers());
    }

    /**
     * The caller's type is sent as the miniType query parameter. The city parameter is not taken
     * from the caller; it is always filled with a fixed value.
     */
    public Observable<HomeBannerResult> getBannerImagesConfig(int type) {
        return ApiClient("caesar/").getBannerImagesConfig("hfw","v1",type, "").compose(normalSchedulers());
    }

    /**
     * Builds a fresh UserDataRequest with only lastLoginCity set. Every other field keeps the
     * default that UserDataRequest gives it.
     */
    public Observable<ActionResult> syncUserData(String city) {
        UserDataRequest request = new UserDataRequest();
        request.setLastLoginCity(city);
        return ApiClient("caesar/").syncUserData("hfw","v1",request).compose(normalSchedulers());
    }

    /**
     * Overload that posts a new UserDataRequest with nothing set, not even lastLoginCity, to the
     * same syncUserData route.
     */
    public Observable<ActionResult> syncUserData() {
        UserDataRequest request = new UserDataRequest();
        return ApiClient("caesar/").syncUserData("hfw","v1",request).compose(normalSchedulers());
    }

    /**
     * The province list comes through the "address/" client. Its route takes only a projectName
     * segment and has no version.
     */
    public Observable<CityListResult> getAllProvice() {
        return ApiClient("address/").getAllProvice("hfw").compose(normalSchedulers());
    }


    /**
     * The dictionary route receives "hrp" as its project segment, unlike the "hfw" used by the job
     * routes, although it goes through the same "caesar/" client.
     */
    public Observable<DictResult> getDictList(DictRequest dictRequest){
        return ApiClient("caesar/").getDictList("hrp", "v1",dictRequest).compose(normalSchedulers());
    }

    /**
     * The caller's code is sent as the parentAreaCode query parameter, with "hrp" as the project
     * segment.
     */
    public Observable<AddressListResult> getAddress(String code){
        return ApiClient("address/").getAddress("hrp",code).compose(normalSchedulers());
    }

    /**
     * The int jobId is boxed for the Integer route parameter, so it is always present in the
     * query. The type parameter is fixed to "zp".
     */
    public Observable<BasicStringResult> queryActivityRuleByJobId(int jobId){
        return ApiClient("caesar/").queryActivityRuleByJobId("hfw", "v1", jobId, "zp").compose(normalSchedulers());
    }

}
