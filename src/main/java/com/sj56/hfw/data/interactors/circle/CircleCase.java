/*
 * Wraps the circle, post, topic, comment, message and user-action endpoints behind methods that
 * return Observables. Each public method calls ApiClient with a service directory (LEO, SEVEN or
 * TIGA), calls the matching Api method with the fixed values "sj" and "v1" for the projectName and
 * version path segments, and composes a scheduler transformer so the call runs off the main
 * thread. Because UseCase caches newUrl, the directory chosen by the first call on an instance is
 * reused for every later call on that instance, whatever constant the later method passes.
 */
package com.sj56.hfw.data.interactors.circle;

import com.sj56.hfw.data.interactors.base.ServiceTypeEnum;
import com.sj56.hfw.data.interactors.base.UseCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.api.action.ScoreActionResult;
import com.sj56.hfw.data.models.auth.FixedNameBean;
import com.sj56.hfw.data.models.auth.UserInfoBean;
import com.sj56.hfw.data.models.home.circle.request.CommentBody;
import com.sj56.hfw.data.models.home.circle.request.CommentDelBody;
import com.sj56.hfw.data.models.home.circle.request.FansRequest;
import com.sj56.hfw.data.models.home.circle.request.FollowsRequest;
import com.sj56.hfw.data.models.home.circle.request.PostCommentBody;
import com.sj56.hfw.data.models.home.circle.request.PostDelBody;
import com.sj56.hfw.data.models.home.circle.request.PostLikeBody;
import com.sj56.hfw.data.models.home.circle.request.PostPublishBody;
import com.sj56.hfw.data.models.home.circle.request.PostRequestBody;
import com.sj56.hfw.data.models.home.circle.request.SystemMsgBody;
import com.sj56.hfw.data.models.home.circle.request.TopicRequestBody;
import com.sj56.hfw.data.models.home.circle.request.UserInfoBody;
import com.sj56.hfw.data.models.home.circle.result.BasicIntResult;
import com.sj56.hfw.data.models.home.circle.result.CircleDetailResult;
import com.sj56.hfw.data.models.home.circle.result.CircleHotListResult;
import com.sj56.hfw.data.models.home.circle.result.CircleListResult;
import com.sj56.hfw.data.models.home.circle.result.CommentDetailResult;
import com.sj56.hfw.data.models.home.circle.result.PostDetailCommentResult;
import com.sj56.hfw.data.models.home.circle.result.PostDetailResult;
import com.sj56.hfw.data.models.home.circle.result.PostListResult;
import com.sj56.hfw.data.models.home.circle.result.SelectTopicListResult;
import com.sj56.hfw.data.models.home.circle.result.SyncUserDataResult;
import com.sj56.hfw.data.models.home.circle.result.SystemMsgResult;
import com.sj56.hfw.data.models.home.circle.result.TopicDetailResult;
import com.sj56.hfw.data.models.home.circle.result.UserFractionResult;
import com.sj56.hfw.data.models.message.UnReadMsgNumResult;
import com.sj56.hfw.data.models.user.OssTokenStsResult;
import com.sj56.hfw.presentation.main.circle.mine.minefans.MIneFansBean;
import com.sj56.hfw.utils.RxUtil;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Binding the type argument to CircleCase.Api is what lets UseCase.getType hand this nested
 * interface to Retrofit, so a subclass of CircleCase would break that lookup. Each wrapper builds
 * a new proxy through ApiClient, so the token stored in preferences is re-read for every request.
 */
public class CircleCase extends UseCase<CircleCase.Api> {



//------------------------------------------------------------APP圈子start-----------------------------------------------------------------

    /**
     * 查询热门圈列表
     **/
    public Observable<CircleHotListResult> selectHotCircleList() {
        // Issues GET app/circle/sj/selectHotCircleList/v1 relative to the resolved base; on a new
        // instance that base is HfwUrl2 plus leo/, and it stays so for the instance afterwards.
        return ApiClient(ServiceTypeEnum.LEO).selectHotCircleList("sj", "v1")
                .compose(normalSchedulers());
    }

    /**
     * 获取所有圈子列表
     */
    public Observable<CircleListResult> selectCircleList() {
        // Sent as POST app/circle/sj/selectCircleList/v1 with no @Body parameter, so only the two
        // fixed path values identify the request.
        return ApiClient(ServiceTypeEnum.LEO).selectCircleList("sj", "v1")
                .compose(normalSchedulers());
    }

    /**
     * 关注圈子
     **/

    public Observable<ActionResult> followCircle(int circleId, int status) {
        // Both ints go out as query parameters of a GET; for circleId 12 and status 1 the relative
        // path is app/circle/sj/user/followCircle/v1?circleId=12&status=1, with status passed
        // through unchanged.
        return ApiClient(ServiceTypeEnum.LEO).followCircle("sj", "v1", circleId, status)
                .compose(normalSchedulers());
    }

    /**
     * 获取圈子信息
     **/
    public Observable<CircleDetailResult> getCircleInfo(int circleId) {
        // GET with circleId as a query parameter; being an int, any value including 0 or a
        // negative number is sent as is, with no check on this side.
        return ApiClient(ServiceTypeEnum.LEO).getCircleInfo("sj", "v1", circleId)
                .compose(normalSchedulers());
    }

    /**
     * 根据条件查询帖子数据集合
     **/
    public Observable<PostListResult> selectAppPosterByPage(PostRequestBody postRequestBody) {
        // POST to app/poster/sj/selectAppPosterByPage/v1 with postRequestBody as the request body;
        // whatever filtering or paging it carries is passed through untouched.
        return ApiClient(ServiceTypeEnum.LEO).selectAppPosterByPage("sj", "v1", postRequestBody)
                .compose(normalSchedulers());
    }

    /**
     * 发布帖子
     **/
    public Observable<ScoreActionResult> pushAppPoster(PostPublishBody postPublishBody) {
        // Publishing returns a ScoreActionResult rather than the plain ActionResult used by delete
        // and follow calls; the post content travels in postPublishBody as the POST body.
        return ApiClient(ServiceTypeEnum.LEO).pushAppPoster("sj", "v1", postPublishBody)
                .compose(normalSchedulers());
    }

    /**
     * 分页查询话题数据集合
     **/
    public Observable<SelectTopicListResult> selectAppTopicList(TopicRequestBody topicRequestBody) {
        // POST with topicRequestBody as the body to the app/topic path, still resolved under the
        // LEO directory on a new instance.
        return ApiClient(ServiceTypeEnum.LEO).selectAppTopicList("sj", "v1", topicRequestBody)
                .compose(normalSchedulers());
    }

    /**
     * 获取话题信息
     **/
    public Observable<TopicDetailResult> getAppTopicInfo(int topicId) {
        // GET app/topic/sj/getAppTopicInfo/v1 with topicId as a query parameter, e.g. topicId 7
        // appends ?topicId=7.
        return ApiClient(ServiceTypeEnum.LEO).getAppTopicInfo("sj", "v1", topicId)
                .compose(normalSchedulers());
    }

    /**
     * 删除帖子
     **/
    public Observable<ActionResult> delAppPoster(PostDelBody postDelBody) {
        // Deletion is a POST whose target is carried in postDelBody, not a path or query id, and
        // the reply is a plain ActionResult.
        return ApiClient(ServiceTypeEnum.LEO).delAppPoster("sj", "v1", postDelBody)
                .compose(normalSchedulers());
    }

    /**
     * 获取帖子信息
     **/
    public Observable<PostDetailResult> getAppPosterById(int postId) {
        // GET with postId as a query parameter; the same postId shape is used by
        // updatePosterCheckNum and getAppPosterStatusById below.
        return ApiClient(ServiceTypeEnum.LEO).getAppPosterById("sj", "v1", postId)
                .compose(normalSchedulers());
    }

    /**
     * 根据条件查询评论数据集合
     **/
    public Observable<PostDetailCommentResult> selectAppCommentByPage(PostCommentBody postDetailCommentBody) {
        // Passes SEVEN, but that directory only applies if this is the first ApiClient call on the
        // instance; after any LEO call on the same instance, this comment query is sent under leo/
        // instead.
        return ApiClient(ServiceTypeEnum.SEVEN).selectAppCommentByPage("sj", "v1", postDetailCommentBody)
                .compose(normalSchedulers());
    }

    /**
     * 保存评论
     **/
    public Observable<ScoreActionResult> saveComment(CommentBody commentBody) {
        // Saving a comment returns a ScoreActionResult, like publishing a post and liking, and
        // sends commentBody as the POST body to the app/comment path.
        return ApiClient(ServiceTypeEnum.SEVEN).saveComment("sj", "v1", commentBody)
                .compose(normalSchedulers());
    }

    /**
     * 根据评论ID获取帖子评论信息
     **/
    public Observable<CommentDetailResult> getAppCommentInfo(int commentId) {
        // GET with commentId as a query parameter; the directory follows the same first-call rule,
        // so SEVEN applies only on an instance that has not resolved newUrl yet.
        return ApiClient(ServiceTypeEnum.SEVEN).getAppCommentInfo("sj", "v1", commentId)
                .compose(normalSchedulers());
    }

    /**
     * 同步用户模块数据字典
     **/
    public Observable<SyncUserDataResult> syncUserData() {
        // GET app/userAction/sj/syncUserData/v1 with no inputs beyond the fixed path values; TIGA
        // is used only if no earlier call on this instance set newUrl.
        return ApiClient(ServiceTypeEnum.TIGA).syncUserData("sj", "v1")
                .compose(normalSchedulers());
    }

    /**
     * 统计未读系统消息数
     **/
    public Observable<UnReadMsgNumResult> countUnreadSystemMessage() {
        // GET on the app/message path with no parameters besides the fixed path values, returning
        // an UnReadMsgNumResult.
        return ApiClient(ServiceTypeEnum.TIGA).countUnreadSystemMessage("sj", "v1")
                .compose(normalSchedulers());
    }

    /**
     * 进行点赞、取消点赞操作
     **/
    public Observable<ScoreActionResult> handlePosterLike(PostLikeBody postLikeBody) {
        // Liking and unliking share this one POST; the only varying input is postLikeBody, so
        // whatever tells the two apart is carried there.
        return ApiClient(ServiceTypeEnum.TIGA).handlePosterLike("sj", "v1", postLikeBody)
                .compose(normalSchedulers());
    }

    /**
     * 评论点赞操作
     **/
    public Observable<ActionResult> handleCommentLike(PostLikeBody postLikeBody) {
        // Uses the same PostLikeBody type as post likes but posts to handleCommentLike and returns
        // a plain ActionResult instead of a ScoreActionResult.
        return ApiClient(ServiceTypeEnum.TIGA).handleCommentLike("sj", "v1", postLikeBody)
                .compose(normalSchedulers());
    }

    /**
     * 删除评论
     **/
    public Observable<ActionResult> delAppComment(CommentDelBody commentDelBody) {
        // Passes SEVEN and posts commentDelBody to app/comment/sj/delAppComment/v1; the directory
        // again depends on whether newUrl is still unresolved.
        return ApiClient(ServiceTypeEnum.SEVEN).delAppComment("sj", "v1", commentDelBody)
                .compose(normalSchedulers());
    }

    /**
     * 根据用户ID获取用户信息
     **/
    public Observable<UserInfoBean> getUserInfo(UserInfoBody userInfoBody) {
        // The Api method is named getUserInfo but targets the getUserHomeDataNum path; this
        // wrapper composes RxUtil.normalSchedulers() instead of the inherited transformer.
        return ApiClient(ServiceTypeEnum.TIGA).getUserInfo("sj", "v1", userInfoBody)
                .compose(RxUtil.normalSchedulers());
    }

    /**
     * 修改昵称
     **/

    public Observable<FixedNameBean> fixedName(String userNickName) {
        // userNickName travels as a GET query parameter, which Retrofit URL-encodes, so spaces or
        // non-ASCII characters in a nickname are escaped in the request URL.
        return ApiClient(ServiceTypeEnum.TIGA).fixedName("sj", "v1", userNickName)
                .compose(RxUtil.normalSchedulers());
    }

    /**
     * 获取他人中心的粉丝列表
     **/
    public Observable<MIneFansBean> getOtherUserFansList(FansRequest fansRequest) {
        // POST with fansRequest as the body to getOtherUserFansList; it shares its request and
        // result types with fansList and the two follow-list calls.
        return ApiClient(ServiceTypeEnum.TIGA).getOtherUserFansList("sj", "v1", fansRequest)
                .compose(RxUtil.normalSchedulers());
    }


    /**
     * 获取个人中心的粉丝列表
     **/
    public Observable<MIneFansBean> fansList(FansRequest fansRequest) {
        // The wrapper name differs from the path: this posts to
        // app/userAction/sj/getUserFansList/v1 with fansRequest as the body.
        return ApiClient(ServiceTypeEnum.TIGA).fansList("sj", "v1", fansRequest)
                .compose(RxUtil.normalSchedulers());
    }


    /**
     * 关注用户、取消关注
     **/
    public Observable<FixedNameBean> follows(FollowsRequest fansRequest) {
        // Posts a FollowsRequest to the handleUpdateFollow path, one endpoint for both follow and
        // unfollow, and scheduling goes through RxUtil.normalSchedulers().
        return ApiClient(ServiceTypeEnum.TIGA).follows("sj", "v1", fansRequest)
                .compose(RxUtil.normalSchedulers());
    }


    /**
     * 帖子详情查看数
     **/
    public Observable<ActionResult> updatePosterCheckNum(int postId) {
        // GET with postId as a query parameter on the userAction path, returning an ActionResult;
        // scheduling goes through the inherited normalSchedulers.
        return ApiClient(ServiceTypeEnum.TIGA).updatePosterCheckNum("sj", "v1", postId)
                .compose(normalSchedulers());
    }

    /**
     * 消息列表
     **/
    public Observable<SystemMsgResult> querySystemMessage(SystemMsgBody systemMsgBody) {
        // POST with systemMsgBody as the body to app/message/sj/querySystemMessage/v1, returning a
        // SystemMsgResult.
        return ApiClient(ServiceTypeEnum.TIGA).querySystemMessage("sj", "v1", systemMsgBody)
                .compose(normalSchedulers());
    }

    /**
     * 帖子是否删除
     **/
    public Observable<BasicIntResult> getAppPosterStatusById(int postId) {
        // GET with postId as a query parameter, returning a BasicIntResult; like the other poster
        // calls it passes LEO.
        return ApiClient(ServiceTypeEnum.LEO).getAppPosterStatusById("sj", "v1", postId)
                .compose(normalSchedulers());
    }

    /**
     * 个人中心的 关注列表
     **/
    public Observable<MIneFansBean> getUserFollowList(FansRequest fansRequest) {
        // POST with fansRequest as the body to getUserFollowList; same request type as the fans
        // calls, only the path differs.
        return ApiClient(ServiceTypeEnum.TIGA).getUserFollowList("sj", "v1", fansRequest)
                .compose(RxUtil.normalSchedulers());
    }

    /**
     * 他人信息的 关注列表
     **/
    public Observable<MIneFansBean> getOtherUserFollowList(FansRequest fansRequest) {
        // POST to getOtherUserFollowList with fansRequest as the body, scheduled through
        // RxUtil.normalSchedulers() like the other fans and follow lists.
        return ApiClient(ServiceTypeEnum.TIGA).getOtherUserFollowList("sj", "v1", fansRequest)
                .compose(RxUtil.normalSchedulers());
    }

    //------------------------------------------------------------APP圈子end-----------------------------------------------------------------

    /**
     * 版权图片
     **/
    public Observable<OssTokenStsResult> getAliBaBaCopyright() {
        // Uses the sts/ path prefix rather than app/, sends only the two fixed path values, and
        // returns an OssTokenStsResult.
        return ApiClient(ServiceTypeEnum.LEO).getAliBaBaCopyright("sj", "v1")
                .compose(normalSchedulers());
    }

//------------------------------------------------------------APP圈子积分start-----------------------------------------------------------------

    /**
     * 获取app用户积分页面信息
     **/
    public Observable<UserFractionResult> getAppUserFraction() {
        // GET on the app/poster path under LEO with only the fixed path values, returning a
        // UserFractionResult.
        return ApiClient(ServiceTypeEnum.LEO).getAppUserFraction("sj", "v1")
                .compose(normalSchedulers());
    }
//------------------------------------------------------------APP圈子积分end-----------------------------------------------------------------


    interface Api {
        //------------------------------------------------------------APP圈子start-----------------------------------------------------------------
        /**
         * 查询热门圈列表
         */
        @GET("app/circle/{projectName}/selectHotCircleList/{version}")
        Observable<CircleHotListResult> selectHotCircleList(@Path("projectName") String projectName,
                                                            @Path("version") String version);

        /**
         * 获取所有圈子列表
         */
        @POST("app/circle/{projectName}/selectCircleList/{version}")
        Observable<CircleListResult> selectCircleList(@Path("projectName") String projectName,
                                                      @Path("version") String version);

        /**
         * 关注圈子
         */

        @GET("app/circle/{projectName}/user/followCircle/{version}")
        Observable<ActionResult> followCircle(@Path("projectName") String projectName,
                                              @Path("version") String version,
                                              @Query("circleId") int circleId,
                                              @Query("status") int status);

        /**
         * 获取圈子信息
         */

        @GET("app/circle/{projectName}/getCircleInfo/{version}")
        Observable<CircleDetailResult> getCircleInfo(@Path("projectName") String projectName,
                                                     @Path("version") String version,
                                                     @Query("circleId") int circleId);

        /**
         * 根据条件查询帖子数据集合
         */
        @POST("app/poster/{projectName}/selectAppPosterByPage/{version}")
        Observable<PostListResult> selectAppPosterByPage(@Path("projectName") String projectName,
                                                         @Path("version") String version,
                                                         @Body PostRequestBody postRequestBody);

        /**
         * 发布帖子
         */
        @POST("app/poster/{projectName}/pushAppPoster/{version}")
        Observable<ScoreActionResult> pushAppPoster(@Path("projectName") String projectName,
                                                    @Path("version") String version,
                                                    @Body PostPublishBody postPublishBody);

        /**
         * 分页查询话题数据集合
         */
        @POST("app/topic/{projectName}/selectAppTopicList/{version}")
        Observable<SelectTopicListResult> selectAppTopicList(@Path("projectName") String projectName,
                                                             @Path("version") String version,
                                                             @Body TopicRequestBody topicRequestBody);

        /**
         * 获取话题信息
         */
        @GET("app/topic/{projectName}/getAppTopicInfo/{version}")
        Observable<TopicDetailResult> getAppTopicInfo(@Path("projectName") String projectName,
                                                      @Path("version") String version,
                                                      @Query("topicId") int topicId);

        /**
         * 删除帖子
         */
        @POST("app/poster/{projectName}/delAppPoster/{version}")
        Observable<ActionResult> delAppPoster(@Path("projectName") String projectName,
                                              @Path("version") String version,
                                              @Body PostDelBody postDelBody);

        /**
         * 获取帖子信息
         */
        @GET("app/poster/{projectName}/getAppPosterById/{version}")
        Observable<PostDetailResult> getAppPosterById(@Path("projectName") String projectName,
                                                      @Path("version") String version,
                                                      @Query("postId") int postId);

        /**
         * 根据条件查询评论数据集合
         */
        @POST("app/comment/{projectName}/selectAppCommentByPage/{version}")
        Observable<PostDetailCommentResult> selectAppCommentByPage(@Path("projectName") String projectName,
                                                                   @Path("version") String version,
                                                                   @Body PostCommentBody postDetailCommentBody);

        /**
         * 保存评论
         */
        @POST("app/comment/{projectName}/saveComment/{version}")
        Observable<ScoreActionResult> saveComment(@Path("projectName") String projectName,
                                                  @Path("version") String version,
                                                  @Body CommentBody postDetailCommentBody);

        /**
         * 根据评论ID获取帖子评论信息
         */
        @GET("app/comment/{projectName}/getAppCommentInfo/{version}")
        Observable<CommentDetailResult> getAppCommentInfo(@Path("projectName") String projectName,
                                                          @Path("version") String version,
                                                          @Query("commentId") int commentId);

        /**
         * 同步用户模块数据字典
         */
        @GET("app/userAction/{projectName}/syncUserData/{version}")
        Observable<SyncUserDataResult> syncUserData(@Path("projectName") String projectName,
                                                    @Path("version") String version);

        /**
         * 统计未读系统消息数
         */
        @GET("app/message/{projectName}/countUnreadSystemMessage/{version}")
        Observable<UnReadMsgNumResult> countUnreadSystemMessage(@Path("projectName") String projectName,
                                                                @Path("version") String version);

        /**
         * 进行点赞、取消点赞操作
         */
        @POST("app/userAction/{projectName}/handlePosterLike/{version}")
        Observable<ScoreActionResult> handlePosterLike(@Path("projectName") String projectName,
                                                       @Path("version") String version,
                                                       @Body PostLikeBody postLikeBody);

        /**
         * 评论点赞操作
         */
        @POST("app/userAction/{projectName}/handleCommentLike/{version}")
        Observable<ActionResult> handleCommentLike(@Path("projectName") String projectName,
                                                   @Path("version") String version,
                                                   @Body PostLikeBody postLikeBody);

        /**
         * 删除评论
         */
        @POST("app/comment/{projectName}/delAppComment/{version}")
        Observable<ActionResult> delAppComment(@Path("projectName") String projectName,
                                               @Path("version") String version,
                                               @Body CommentDelBody commentDelBody);


        /**
         * 根据用户ID获取用户信息
         */
        @POST("app/userAction/{projectName}/getUserHomeDataNum/{version}")
        Observable<UserInfoBean> getUserInfo(@Path("projectName") String projectName,
                                             @Path("version") String version,
                                             @Body UserInfoBody userInfoBody);


        /**
         * 修改昵称
         */
        @GET("app/userAction/{projectName}/updateUserNickName/{version}")
        Observable<FixedNameBean> fixedName(@Path("projectName") String projectName,
                                            @Path("version") String version,
                                            @Query("userNickName") String userNickName);

        /**
         * 获取他人中心的粉丝列表
         */
        @POST("app/userAction/{projectName}/getOtherUserFansList/{version}")
        Observable<MIneFansBean> getOtherUserFansList(@Path("projectName") String projectName,
                                                      @Path("version") String version,
                                                      @Body FansRequest fansRequest);

        /**
         * 获取个人中心的粉丝列表
         */
        @POST("app/userAction/{projectName}/getUserFansList/{version}")
        Observable<MIneFansBean> fansList(@Path("projectName") String projectName,
                                          @Path("version") String version,
                                          @Body FansRequest fansRequest);


        /**
         * 关注用户、取消关注
         */
        @POST("app/userAction/{projectName}/handleUpdateFollow/{version}")
        Observable<FixedNameBean> follows(@Path("projectName") String projectName,
                                          @Path("version") String version,
                                          @Body FollowsRequest fansRequest);

        /**
         * 帖子详情查看数
         */
        @GET("app/userAction/{projectName}/updatePosterCheckNum/{version}")
        Observable<ActionResult> updatePosterCheckNum(@Path("projectName") String projectName,
                                                      @Path("version") String version,
                                                      @Query("postId") int postId);

        /**
         * 消息列表
         */
        @POST("app/message/{projectName}/querySystemMessage/{version}")
        Observable<SystemMsgResult> querySystemMessage(@Path("projectName") String projectName,
                                                       @Path("version") String version,
                                                       @Body SystemMsgBody systemMsgBody);

        /**
         * 帖子是否删除
         */
        @GET("app/poster/{projectName}/getAppPosterStatusById/{version}")
        Observable<BasicIntResult> getAppPosterStatusById(@Path("projectName") String projectName,
                                                          @Path("version") String version,
                                                          @Query("postId") int postId);

        /**
         * 个人中心的 关注列表
         */
        @POST("app/userAction/{projectName}/getUserFollowList/{version}")
        Observable<MIneFansBean> getUserFollowList(@Path("projectName") String projectName,
                                                   @Path("version") String version,
                                                   @Body FansRequest fansRequest);

        /**
         * 他人信息的 关注列表
         */
        @POST("app/userAction/{projectName}/getOtherUserFollowList/{version}")
        Observable<MIneFansBean> getOtherUserFollowList(@Path("projectName") String projectName,
                                                        @Path("version") String version,
                                                        @Body FansRequest fansRequest);
        //------------------------------------------------------------APP圈子end-----------------------------------------------------------------

        /**
         * 版权图片
         */
        @GET("sts/{projectName}/getAliBaBaCopyright/{version}")
        Observable<OssTokenStsResult> getAliBaBaCopyright(@Path("projectName") String projectName,
                                                          @Path("version") String version);

//------------------------------------------------------------APP圈子积分start-----------------------------------------------------------------
        /**
         * 获取app用户积分页面信息
         */
        @GET("app/poster/{projectName}/getAppUserFraction/{version}")
        Observable<UserFractionResult> getAppUserFraction(@Path("projectName") String projectName,
                                                          @Path("version") String version);
//------------------------------------------------------------APP圈子积分end-----------------------------------------------------------------

    }

}
