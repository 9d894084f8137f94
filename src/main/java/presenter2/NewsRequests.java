/*
 * Builds the form or query parameters for the news app's endpoints and returns the matching call.
 * The endpoints cover subscriptions, favourite cars, share images, inquiries, likes, reports,
 * comments, follows, tasks, dealer phones, related cars, star lists, share config and publish
 * permission. Most methods fill a ParamBuilder or a HashMap, get an API implementation from
 * HttpRequests.createService and call one annotated method with a full URL, handing the
 * unsubscribed Observable back to the caller. The follow, share-config and publish-permission
 * requests instead go through RxHttp.newRequest(...).setCache(callback).execute(). The class keeps
 * no state between calls, so its methods can be called in any order.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.constant.ApiUrls;
import com.ralvadex.news.model.CommentActivity;
import com.ralvadex.news.model.CommentCommitModel;
import com.ralvadex.news.model.CommentListModel;
import com.ralvadex.news.model.FavCarModel;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.InquiryModel;
import com.ralvadex.news.model.JoinedGroupChatModel;
import com.ralvadex.news.model.LikeBatchCountModel;
import com.ralvadex.news.model.LikeResultModel;
import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.PublishEnable;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.news.model.RelevantRecommCarModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.ShareDataModel;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.VendorPhoneBean;
import com.ralvadex.news.model.VideoPathModel;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.ParamBuilder;
import com.ralvadex.news.untils.UrlConfig;
import com.ralvadex.news.untils.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Builds the parameters for each news, share, comment, report and follow endpoint and returns the
 * Retrofit call. Most methods pass the call through observeOn with MainScheduler's scheduler before
 * returning it.
 */
public class NewsRequests {

    public interface NewsApi {

        // 获取群聊信息
        @GET
        Observable<HttpResult<List<JoinedGroupChatModel>>> queryJoinedGroups(@Url String url);

        /**
         * executeTask calls this with the task endpoint and reads the payload as a plain String.
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<String>> postSubscribe(@Url String url, @FieldMap Map<String, String> params);

        /**
         * reportObjectByMap, reportObjectByForm, reportComment and syncArticleCollect all post
         * through this one method and differ only in URL and map keys; each reads a String
         * payload.
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<String>> postReport(@Url String url, @FieldMap Map<String, String> params);

        /**
         * 点赞
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<LikeResultModel>> postLike(@Url String url, @FieldMap Map<String, String> params);

        /**
         * 点赞接口
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<PariseModel>> postPraise(@Url String url, @FieldMap Map<String, String> params);

        /**
         * 评论的点赞数量
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<List<LikeBatchCountModel>>> postLikeBatchCount(@Url String url, @FieldMap Map<String, String> params);

        /**
         * 评论列表
         */
        @GET
        Observable<HttpResult<CommentListModel>> getCommentList(@Url String url, @QueryMap Map<String, String> params);

        /**
         * 评论接口
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<CommentCommitModel>> postCommentCommit(@Url String url, @FieldMap Map<String, String> params);

        /**
         * followUser calls this through RxHttp for both follow and unfollow; only the URL it is
         * given tells the two apart.
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<FollowResultModel>> postFollow(@Url String url, @FieldMap Map<String, String> params);

        /**
         * 获取普通视频的地址
         */
        @GET
        Observable<HttpResult<VideoPathModel>> getVideoPath(@Url String url, @QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Observable<HttpResult<String>> postString(@Url String url, @FieldMap Map<String, String> params);

        /**
         * 内容不感兴趣接口， 返回String类型
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<String>> postReportContent(@Url String url, @FieldMap Map<String, String> params);

        /**
         * 取消专题订阅
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<String>> postCancelProgram(@Url String url, @FieldMap Map<String, String> params);

        /**
         * 提交询价
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<InquiryModel>> postInquiry(@Url String url, @FieldMap Map<String, String> params);

        /**
         * 分享图片获取
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<ShareDataModel>> postShareData(@Url String url, @FieldMap Map<String, String> params);

        /**
         * subscribeProgram calls this with the subscribe URL; the method itself only fixes the
         * String result type.
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<String>> postSyncCollect(@Url String url, @FieldMap Map<String, String> params);

        /**
         * 获取可能感兴趣作者的信息
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<List<RecommendUser>>> postFocusUsers(@Url String url, @FieldMap Map<String, String> params);

        /**
         * 关注车系
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<FavCarModel>> postFavCars(@Url String url, @FieldMap Map<String, String> params);

        /**
         * 获取相关车型
         */
        @GET
        Observable<HttpResult<List<RelevantRecommCarModel.RelevantRecommCar>>> getRelatedSerials(@Url String url, @QueryMap Map<String, String> params);

        /**
         * 在线询价获取经销商热线
         */
        @GET
        Observable<HttpResult<VendorPhoneBean>> getVendorPhone(@Url String url, @QueryMap Map<String, String> params);

        /**
         * 评论活动
         */
        @GET
        Observable<HttpResult<CommentActivity>> getCommentActivity(@Url String url, @QueryMap Map<String, String> params);

        /**
         * 星级评价列表
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<StarLevelFooterBean>> postStarList(@Url String url, @FieldMap Map<String, String> params);

        /**
         * 是否显示发布按钮
         */
        @GET
        Observable<HttpResult<PublishEnable>> getPublishEnable(@Url String url, @QueryMap Map<String, String> params);

        /**
         * 获取分享数据
         */
        @GET
        Observable<HttpResult<ShareConfig>> getShareConfig(@Url String url, @QueryMap Map<String, String> params);

    }

    /**
     * fetchVideoShareImage builds its service from this interface rather than from NewsApi, even
     * though NewsApi.postShareData has the same signature.
     */
    public interface ShareApi {
        /**
         * 获取视频分享图片
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<ShareDataModel>> postShareForm(@Url String url, @FieldMap Map<String, String> params);

    }

    /**
     * The class has no fields; each request method builds a fresh parameter map and service on
     * every call.
     */
    public NewsRequests() {
    }

    public Observable<HttpResult<String>> subscribeProgram(String programId) {
        // subjectType is fixed at 1 and subjectId carries programId; cancelProgram sends the same
        // two keys to the cancel endpoint, so a change to one should be mirrored in the other.
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("subjectType", 1);
        paramBuilder.put("subjectId", programId);

        // observeOn only moves downstream delivery onto MainScheduler's scheduler; it does not
        // choose where the request itself runs, and nothing is sent until the caller subscribes.
        return HttpRequests.createService(NewsApi.class)
                .postSyncCollect("https://mapi.autonews.example/app_news/api/v1/channel/add_program_subscribe", paramBuilder.getParams())
                .observeOn(MainScheduler.getScheduler());
    }

    public Observable<HttpResult<FavCarModel>> fetchFavCars(int serialId) {
        // Sends the single serialId under serialids, alongside the fixed productid of 16.
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("productid", 16);
        paramBuilder.put("serialids", serialId);

        return HttpRequests.createService(NewsApi.class)
                .postFavCars(ApiUrls.SwitchUrls.ADD_FAVOURITE_SERIALS_URL, paramBuilder.getParams())
                .observeOn(MainScheduler.getScheduler());
    }

    public Observable<HttpResult<List<RecommendUser>>> fetchRecommendUsers(String triggerType) {
        // lat and lng come from NewsPrefs and default to "0" when no city coordinates are stored,
        // so both keys are always present.
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("cityId", LocationHelper.getCityId());
        paramBuilder.put("lat", NewsPrefs.getString("latitude_city", "0"));
        paramBuilder.put("lng", NewsPrefs.getString("longitude_city", "0"));
        paramBuilder.put("model", DeviceInfo.getInstance().getModelSafe());
        paramBuilder.put("brand", DeviceInfo.getInstance().getModelSafe());
        // source is fixed at "2"; triggerType is passed on unchanged as requestTrigger.
        paramBuilder.put("source", "2");
        paramBuilder.put("netType", CommonUtils.getNetworkType());
        paramBuilder.put("requestTrigger", triggerType);

        return HttpRequests.createService(NewsApi.class)
                .postFocusUsers("https://mapi.autonews.example/app_news/api/v1/focus/get_focus_user", paramBuilder.getParams())
                .observeOn(MainScheduler.getScheduler());
    }

    /**
     * 获取分享图片
     */
    public Observable<HttpResult<ShareDataModel>> fetchVideoShareImage(String id, String duration, String publishTime, String link, String title, int constsType, int source) {
        // Seven keys are sent, and only publishTime is checked before it goes in.
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("videoId", id);
        paramBuilder.put("duration", duration);
        // A null or empty publishTime both become "", so this key always carries a non-null value;
        // the other arguments are passed as given.
        paramBuilder.put("publishTime", TextUtils.isEmpty(publishTime) ? "" : publishTime);
        paramBuilder.put("cover", link);
        // constsType becomes a decimal string by concatenation, for example 3 becomes "3".
        paramBuilder.put("sourceType", "" + constsType);
        paramBuilder.put("title", title);
        // dtype carries whatever name EventNameMapper returns for source.
        paramBuilder.put("dtype", EventNameMapper.getVideoOrNewsName(source));

        return HttpRequests.createService(ShareApi.class)
                .postShareForm("https://mapi.autonews.example/app_news/api/v1/share/get_video_share_Image", paramBuilder.getParams())
                .observeOn(MainScheduler.getScheduler())
                // 请求出错时返回空结果
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        // onErrorReturn hands apply the Throwable, so this cast holds; the typed
                        // helper below supplies the value.
                        return onErrorResult((Throwable) o);
                    }

                    // e is not read, so every failure yields the same empty result.
                    public HttpResult<ShareDataModel> onErrorResult(Throwable e) throws Exception {
                        return new HttpResult<>();
                    }
                });
    }

    public Observable<HttpResult<ShareDataModel>> fetchNewsGraph(ShareData shareData) {
        // Every field is read straight from shareData, so it must not be null; appletlink goes out
        // as wxNewsPath and img as cover.
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("newsId", shareData.id);
        paramBuilder.put("title", shareData.title);
        paramBuilder.put("remind", shareData.remind);
        paramBuilder.put("wxNewsPath", shareData.appletlink);
        paramBuilder.put("cover", shareData.img);
        paramBuilder.put("summary", shareData.summary);
        paramBuilder.put("publishTime", shareData.publishTime);

        // Same service and method as modifyNewCover, and errors again become an empty HttpResult
        // rather than onError.
        return HttpRequests.createService(NewsRepository.ShareDataApi.class)
                .fetchShareData("https://mapi.autonews.example/app_news/api/v1/share/get_news_graph", paramBuilder.getParams())
                .observeOn(MainScheduler.getScheduler())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onErrorResult((Throwable) o);
                    }

                    public HttpResult<ShareDataModel> onErrorResult(Throwable e) throws Exception {
                        return new HttpResult<>();
                    }
                });
    }

    public Observable<HttpResult<ShareDataModel>> modifyNewCover(String newsId, String remind, String title, String url, int imgType) {
        // newsId is sent as objectId, title as showname, and imgType as businessType in decimal
        // form, for example 2 becomes "2".
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("objectId", newsId);
        paramBuilder.put("remind", remind);
        paramBuilder.put("showname", title);
        paramBuilder.put("cover", url);
        paramBuilder.put("businessType", "" + imgType);

        return HttpRequests.createService(NewsRepository.ShareDataApi.class)
                .fetchShareData("https://mapi.autonews.example/app_news/api/v1/share/modity_new_cover", paramBuilder.getParams())
                .observeOn(MainScheduler.getScheduler())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onErrorResult((Throwable) o);
                    }

                    public HttpResult<ShareDataModel> onErrorResult(Throwable e) throws Exception {
                        return new HttpResult<>();
                    }
                });
    }

    /**
     * 取消专题订阅
     */
    public Observable<HttpResult<String>> cancelProgram(String programId) {
        // Sends the same subjectType and subjectId pair as subscribeProgram, so a program can be
        // subscribed and cancelled with the same id.
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("subjectType", 1);
        paramBuilder.put("subjectId", programId);
        return HttpRequests.createService(NewsApi.class)
                .postCancelProgram("https://mapi.autonews.example/app_news/api/v1/channel/cancel_program", paramBuilder.getParams())
                .observeOn(MainScheduler.getScheduler());
    }

    /**
     * 提交询价
     */
    public Observable<HttpResult<InquiryModel>> submitInquiry(String carId, String phoneNum, String name) {
        // Caller values go out as csId, mobile and name; uid, deviceId, the coordinates and both
        // city ids are read from the session, device and location helpers at call time. platFormId
        // 6, clueTypeId 1, page "1", the three fixed tracking strings and the empty pfrom are
        // constants.
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("platFormId", 6);
        paramBuilder.put("clueTypeId", 1);
        paramBuilder.put("cityId", LocationHelper.getCityId());
        paramBuilder.put("csId", carId);
        paramBuilder.put("mobile", phoneNum);
        paramBuilder.put("name", name);
        paramBuilder.put("uid", UserSession.getInstance().getUserId());
        paramBuilder.put("deviceId", DeviceInfo.getInstance().getDeviceId());
        paramBuilder.put("ctitle", "lijixunjia");
        paramBuilder.put("ptitle", "shouye");
        paramBuilder.put("crgn", "chexixunjiakapian");
        paramBuilder.put("pfrom", "");
        paramBuilder.put("longitude", LocationHelper.getLongitude());
        paramBuilder.put("latitude", LocationHelper.getLatitude());
        paramBuilder.put("locatedCityId", LocationHelper.getLocatedCityId());
        paramBuilder.put("page", "1");

        return HttpRequests.createService(NewsApi.class)
                .postInquiry("https://mapi.autonews.example/app_carmodel/api/v1/inquiry/add", paramBuilder.getParams())
                .observeOn(MainScheduler.getScheduler());
    }


    /**
     * 评论点赞
     */
    public Observable<HttpResult<Object>> likeComment(String guid) {
        // Unlike the other methods here, this gets its service from ActionApi and declares
        // HttpResult<Object> as its result type.
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("uuid", guid);
        paramBuilder.put("deviceid", DeviceInfo.getInstance().getDeviceId());
        return HttpRequests.createService(ActionApi.class)
                .postLike("https://newsapi.autonews.example/comment/app/like", paramBuilder.getParams())
                .observeOn(MainScheduler.getScheduler());
    }

    /**
     * 获取群聊信息
     */
    public Observable<HttpResult<List<JoinedGroupChatModel>>> fetchJoinedGroups() {
        // A GET with no parameters, so the URL alone identifies the request.
        return HttpRequests.createService(NewsApi.class)
                .queryJoinedGroups("https://gw.autonews.example/provider-rong-cloud/group/queryjoinedgroups")
                .observeOn(MainScheduler.getScheduler());
    }

    /**
     * 点赞请求
     */
    public Observable<HttpResult<PariseModel>> praiseObject(String bizId, String bizType, String estimate, String authorId) {

        // This builds a plain HashMap instead of a ParamBuilder, so every value must already be a
        // String. userId falls back to "0" when nobody is logged in, so a guest praise sends
        // userId=0. userName is read whether or not the user is logged in.
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", DeviceInfo.getInstance().getDeviceId());
        params.put("bizId", bizId);
        params.put("bizType", bizType);
        params.put("userId", UserSession.getInstance().isLogin() ? UserSession.getInstance().getUserId() + "" : "0");
        params.put("userName", UserSession.getInstance().getUserName());
        params.put("client", "3");
        params.put("estimate", estimate);
        // occurTime is the client clock in milliseconds when this method runs, not when the
        // returned Observable is subscribed, so a delayed subscription sends an older time.
        params.put("occurTime", "" + System.currentTimeMillis());
        params.put("authorId", authorId);

        return HttpRequests.createService(NewsApi.class)
                .postPraise(ApiUrls.SwitchUrls.ESTIMATE_ADD_URL, params)
                .observeOn(MainScheduler.getScheduler());
    }

    /**
     * 上报数据
     */
    public Observable<HttpResult<String>> reportObjectByMap(int userId, String nid, String guid, String reason, String from, String content, int newsType) {

        // Sends the same seven keys to REPORT_SET_URL as reportObjectByForm, converting ints with
        // "" + value; for example userId 42 becomes "42" and newsType 1 becomes "1".
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + userId);
        params.put("objectId", nid);
        params.put("guid", guid);
        params.put("reportType", reason);
        params.put("reportUrl", from);
        params.put("content", content);
        params.put("bizType", "" + newsType);

        return HttpRequests.createService(NewsApi.class)
                .postReport(ApiUrls.SwitchUrls.REPORT_SET_URL, params)
                .observeOn(MainScheduler.getScheduler());
    }

    public Observable<HttpResult<String>> reportObjectByForm(int userId, String nid, String guid, String reason, String from, String content, int newsType) {

        // These are the same keys as reportObjectByMap, but userId and newsType go to
        // ParamBuilder's int overloads unconverted, in a single chained call.
        ParamBuilder paramsBuilder = new ParamBuilder();
        paramsBuilder.put("userId", userId)
                .put("objectId", nid)
                .put("guid", guid)
                .put("reportType", reason)
                .put("reportUrl", from)
                .put("content", content)
                .put("bizType", newsType);

        return HttpRequests.createService(NewsApi.class)
                .postReport(ApiUrls.SwitchUrls.REPORT_SET_URL, paramsBuilder.getParams())
                .observeOn(MainScheduler.getScheduler());
    }

    /**
     * 评论举报接口
     * @param content 举报备注
     * @param guid 评论的guid
     * @param reporterid 用户userId
     */
    public Observable<HttpResult<String>> reportComment(String userid, String content, String guid, String reporterid, String category, String reportType) {
        // reportSource "10" and platform "3" are fixed. userid fills userId and reporterid fills
        // reporterId, so callers must keep the two apart.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userid);
        params.put("reportSource", "10");
        params.put("reportType", reportType);
        params.put("content", content);
        params.put("guid", guid);
        params.put("platform", "3");
        params.put("reporterId", reporterid);
        // reportUrl 与 category 取相同的值
        params.put("category", category);
        params.put("reportUrl", category);

        return HttpRequests.createService(NewsApi.class)
                .postReport("https://newsapi.autonews.example/comment/app/report", params)
                .observeOn(MainScheduler.getScheduler());
    }

    /**
     * 同步收藏
     *
     * @param bizId 对应业务类型的ID
     * @param link 链接地址
     * @param title 标题
     * @param thumbLink 缩略图
     * @param publishTime 发布时间
     * @param action 操作 0叫取消收藏 1叫点击收藏
     */
    public Observable<HttpResult<String>> syncArticleCollect(String bizId, String bizType, String link, String title, String thumbLink, String publishTime, String action) {
        // status carries action unchanged, and the same value also picks the endpoint below.
        Map<String, String> params = new HashMap<>();
        params.put("bizId", bizId);
        params.put("bizType", bizType);
        params.put("userId", "" + UserSession.getInstance().getUserId());
        params.put("client", "3");
        params.put("link", link);
        params.put("title", title);
        params.put("thumbLink", thumbLink);
        params.put("publishTime", publishTime);
        params.put("status", action);

        // The timestamp is taken when the map is built, as in praiseObject.
        params.put("occurTime", "" + System.currentTimeMillis());
        // Only an action of exactly "1" selects FAVORITE_SET_URL. "0", any other text and null all
        // select FAVORITE_CANCEL_URL, because TextUtils.equals treats null as unequal to "1".
        return HttpRequests.createService(NewsApi.class)
                .postReport(TextUtils.equals(action, "1") ? ApiUrls.SwitchUrls.FAVORITE_SET_URL : ApiUrls.SwitchUrls.FAVORITE_CANCEL_URL, params)
                .observeOn(MainScheduler.getScheduler());
    }

    /**
     * 评论上传接口
     */
    public Observable<HttpResult<CommentCommitModel>> syncCommentCommit(String channelId, String nid, String title, String createTime, String parentUserId, String guid, String content) {
        // guid is sent as parentuuId and parentUserId as parentId; objectuuId, commentuuId, url
        // and url_m are always sent empty.
        Map<String, String> params = new HashMap<>();

        params.put("productId", channelId);
        params.put("objectId", nid);
        params.put("objectuuId", "");
        params.put("commentuuId", "");
        params.put("parentuuId", guid);
        params.put("title", title);
        params.put("url", "");
        params.put("url_m", "");
        params.put("createtime", createTime);
        params.put("parentId", parentUserId);
        // The user id and name are read from UserSession at call time, with no login check here.
        params.put("userId", String.valueOf(UserSession.getInstance().getUserId()));
        params.put("userName", UserSession.getInstance().getUserName());
        params.put("content", content);
        params.put("client", "3");

        // client "3" and source "16" are fixed, and deviceId is read from DeviceInfo.
        params.put("source", "16");
        params.put("deviceId", DeviceInfo.getInstance().getDeviceId());

        return HttpRequests.createService(NewsApi.class)
                .postCommentCommit("https://newsapi.autonews.example/comment/app/syncsava", params)
                .observeOn(MainScheduler.getScheduler());
    }

    /**
     * 关注和取消关注
     */
    public Disposable followUser(String friendId, boolean isFollow, ResponseCallback<HttpResult<FollowResultModel>> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("friendId", friendId);
        // A true isFollow picks ADD_ATTENTION_URL and false picks CANCEL_ATTENTION_URL; the body
        // is friendId alone either way.
        String url = isFollow ? ApiUrls.SwitchUrls.ADD_ATTENTION_URL : ApiUrls.SwitchUrls.CANCEL_ATTENTION_URL;

        // This goes through RxHttp instead of HttpRequests. The outcome reaches callback, and the
        // The Disposable from execute() is handed back to the caller.
        return RxHttp.newRequest(RxHttp.createService(NewsApi.class)
                .postFollow(url, params))
                .setCache(callback)
                .execute();
    }

    /**
     * 任务执行接口
     */
    public Observable<HttpResult<String>> executeTask(int action, String nid) {
        Map<String, String> params = new HashMap<>();
        params.put("objectId", nid);
        // action is sent as a decimal string, for example 2 becomes "2".
        params.put("action", "" + action);
        return HttpRequests.createService(NewsApi.class)
                .postSubscribe("https://appapi-gw.autonews.example/task-svc/task/executeTask", params)
                .observeOn(MainScheduler.getScheduler());
    }

    /**
     * 举报内容接口
     */
    public Observable<HttpResult<String>> reportContent(int type, String id, int pageFrom, int wemediaId, String pageName) {

        ParamBuilder paramBuilder = new ParamBuilder();
         // pageFrom is sent as reason and wemediaId as authorId; as in praiseObject, userId is "0"
         // for a guest.
         paramBuilder.put("bizId", id)
                 .put("bizType", type)
                 .put("userId", UserSession.getInstance().isLogin() ? "" + UserSession.getInstance().getUserId() : "0")
                 .put("reason", pageFrom)
                 .put("authorId", wemediaId)
                 .put("pageTitle", pageName);

        return HttpRequests.createService(NewsApi.class)
                .postReportContent(ApiUrls.SwitchUrls.INTEREST_HATE_ADD_URL, paramBuilder.getParams())
                .observeOn(MainScheduler.getScheduler());
    }

    /**
     * 获取经销商热线
     */
    public Observable<HttpResult<VendorPhoneBean>> fetchVendorPhone(int carId, int cityId, String ptitle, String pfrom, String crgn) {
        ParamBuilder paramBuilder = new ParamBuilder();
         // Every value, cityId included, comes from the caller, and the five are sent as query
         // parameters of a GET.
         paramBuilder.put("serialId", carId)
                 .put("cityId", cityId)
                 .put("ptitle", ptitle)
                 .put("pfrom", pfrom)
                 .put("crgn", crgn);
        return HttpRequests.createService(NewsApi.class)
                .getVendorPhone("https://mapi.autonews.example/app_news/api/v1/news/get_vendor_phone", paramBuilder.getParams())
                .observeOn(MainScheduler.getScheduler());
    }

    public Observable<HttpResult<List<RelevantRecommCarModel.RelevantRecommCar>>> fetchRelatedSerials(String carIdStr) {

        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("cityId", UrlConfig.getApiBaseUrl());
        // carIdStr goes out unchanged as serialIds; any error is again turned into an empty
        // HttpResult.
        paramBuilder.put("serialIds", carIdStr);

        return HttpRequests.createService(NewsApi.class)
                .getRelatedSerials("https://mapi.autonews.example/app_carmodel/api/v1/summary/get_relate_serial_v2", paramBuilder.getParams())
                .observeOn(MainScheduler.getScheduler())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onErrorResult((Throwable) o);
                    }

                    public HttpResult<List<RelevantRecommCarModel.RelevantRecommCar>> onErrorResult(Throwable e) throws Exception {
                        return new HttpResult<>();
                    }
                });
    }

    public Observable<HttpResult<StarLevelFooterBean>> fetchStarList(String bizType, String bizId, String requestTrigger) {
        ParamBuilder paramBuilder = new ParamBuilder();
        // The arguments are placed under other keys: bizType is sent as starType and
        // requestTrigger as bizType, so callers must pass them in the declared order.
        paramBuilder.put("starType", bizType);
        paramBuilder.put("bizId", bizId);
        paramBuilder.put("bizType", requestTrigger);
        // On failure the subscriber gets an empty HttpResult, the same as with the share-image
        // requests.
        return HttpRequests.createService(NewsApi.class)
                .postStarList("https://mapi.autonews.example/app_news/api/v1/star/star_list", paramBuilder.getParams())
                .observeOn(MainScheduler.getScheduler())
                .onErrorReturn(new ResponseMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return onErrorResult((Throwable) o);
                    }

                    public HttpResult<StarLevelFooterBean> onErrorResult(Throwable e) throws Exception {
                        return new HttpResult<>();
                    }
                });
    }

    public Disposable fetchShareConfig(String contentType, String detailId, String type, ResponseCallback<HttpResult<ShareConfig>> callback) {
        ParamBuilder builder = new ParamBuilder();
        builder.put("contentType",contentType);
        builder.put("detailId",detailId);
        builder.put("type",type);

        // Reads builder.params directly rather than getParams(). The Disposable from execute() is
        // returned, so the caller can dispose of the request.
        return RxHttp.newRequest(RxHttp.createService(NewsApi.class)
                .getShareConfig("https://mapi.autonews.example/app_third/api/v1/column/get_config",builder.params))
                .setCache(callback)
                .execute();
    }

    /**
     * 获取发布按钮权限
     */
    public void queryPublishEnable(ResponseCallback<HttpResult<PublishEnable>> callback) {
        ParamBuilder builder = new ParamBuilder();
        // The builder gets no keys of its own. This method returns nothing, so the value from
        // execute() is not kept and the caller holds no handle to dispose of.
        RxHttp.newRequest(RxHttp.createService(NewsApi.class)
                .getPublishEnable("https://mapi.autonews.example/app_trend/api/v1/trend/query_is_enble_send",builder.params)
                .timeout(700l, TimeUnit.MILLISECONDS))
                .setCache(callback)
                .execute();
    }
}
