/*
 * Wraps a LiveApi service for one live broadcast: comment paging, posting comments, likes,
 * first-watch red-packet checks, subscription state, and recommended or related lives. Many calls
 * read the liveId field, which is set by the constructor or setLiveId(), so it must be set before
 * they run. Most methods return an Observable, but only some apply
 * MainScheduler.applySchedulers(); the subscribe methods instead run through RxHttp with a
 * callback. Relevant cars are delegated to a RelevantCarRepository.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.DigestUtils;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.CommentBack;
import com.ralvadex.news.model.FirstWatchLive;
import com.ralvadex.news.model.LiveCommentsModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.model.RedPackageActivityModel;
import com.ralvadex.news.model.ShareLiveModel;
import com.ralvadex.news.untils.ParamBuilder;
import com.ralvadex.news.untils.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import presenter2.ApiUrls5.LiveUrls;

public class LiveRepository {

    private LiveApi liveApi;
    private String liveId;
    private RelevantCarRepository relevantCarApi;
    public static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    public LiveRepository() {
        liveApi = HttpRequests.createService(LiveApi.class);
        relevantCarApi = new RelevantCarRepository();
    }

    /**
     * Runs the default constructor first so the service and the relevant-car repository exist
     * before the id is stored.
     */
    public LiveRepository(String liveId) {
        this();
        this.liveId = liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public Observable<HttpResult<LiveModel>> getLiveDetail() {
        return liveApi.getLiveInfo(LiveUrls.enterLive20, liveId)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * Page -1 switches to the minid-based request on the latestComments URL; any other page asks
     * the liveComments URL by page number. Both request 20 comments.
     */
    public Observable<HttpResult<LiveCommentsModel>> getLiveComments(int page, int minId) {
        //page=-1
        if (page == -1) {
            ParamBuilder builder = new ParamBuilder();
            builder.put("liveid", liveId).put("minid", minId).put("length", 20);
            return liveApi.getLiveComments(LiveUrls.latestComments, builder.getParams())
                    .compose(MainScheduler.applySchedulers());
        }
        ParamBuilder builder = new ParamBuilder();
        builder.put("liveid", liveId).put("page", page).put("length", 20);
        return liveApi.getLatestComments(LiveUrls.liveComments, builder.getParams())
                .compose(MainScheduler.applySchedulers());
    }

    public Observable<HttpResult<LiveCommentsModel>> getLiveCommentsByMinId(int minId, int pageSize) {
        // Clamps the page size into 1..100: 0 becomes 1, 250 becomes 100, and 30 stays 30.
        pageSize = Math.max(Math.min(pageSize, 100), 1);
        ParamBuilder builder = new ParamBuilder();
        builder.put("liveid", liveId).put("minid", minId).put("length", pageSize);
        // This request, like postComment and likeLive, is returned without the scheduler
        // transform.
        return liveApi.getLiveComments(LiveUrls.latestComments, builder.getParams());
    }

    /**
     * Uses the liveId argument, not the field, and adds the user's nickname and current city id.
     */
    public Observable<HttpResult<CommentBack>> postComment(String liveId, long timePoint, String comment) {
        String cityId = LocationHelper.getCityId();
        ParamBuilder builder = new ParamBuilder();
        builder.put("liveid", liveId)
                .put("timePoint", timePoint)
                .put("content", comment)
                .put("source", 16)
                .put("showname", UserSession.getInstance().getNickname())
                .put("cityid", cityId);
        return liveApi.postLiveComment(LiveUrls.commentUrl, builder.getParams());
    }

    /**
     * Sends the given like count for the current liveId.
     */
    public Observable<HttpResult<Object>> likeLive(int likes) {
        ParamBuilder builder = new ParamBuilder()
                .put("liveid", liveId)
                .put("likes", likes);
        return liveApi.postLiveAction(LiveUrls.like20, builder.getParams());
    }

    public Observable<HttpResult<FirstWatchLive>> getFirstWatchLive() {
        String guid = DeviceInfo.getInstance().getDeviceId();
        int userId = UserSession.getInstance().getUserId();
        // A user id of -1 goes into the signature as an empty string; any other id, such as 42,
        // goes in as its decimal text "42".
        String sUserId = userId + "";
        if (userId == -1)
            sUserId = "";
        // The signed text is SIGN_SECRET, live id, user id string and device id joined in that
        // order and closed with SIGN_SECRET again; only its digest is sent, alongside liveid.
        String sign = new StringBuilder()
                .append(SIGN_SECRET)
                .append(liveId)
                .append(sUserId)
                .append(guid)
                .append(SIGN_SECRET)
                .toString();
        String signStr = DigestUtils.digest(sign);
        ParamBuilder builder = new ParamBuilder();
        builder.put("liveid", liveId).put("sign", signStr);
        return liveApi.getFirstWatch(LiveUrls.isFirstRedPacket, builder.getParams());
    }

    public Observable<HttpResult<RedPackageActivityModel>> getRedPackageActivity(int seriesId, String cityId) {
        // Builds the map by hand, turning the series id into text under the key serialId.
        Map<String, String> params = new HashMap<>();
        params.put("serialId", seriesId + "");
        params.put("cityId", cityId);
        return liveApi.getRedPackageActivity("https://api.newsapp.example/app_third/api/v1/package/get_active", params);
    }

    public Observable<HttpResult<ShareLiveModel>> getShareLive(String videoId) {
        ParamBuilder builder = new ParamBuilder();
        builder.put("videoId", videoId);
        return liveApi.getShareLive("https://api.newsapp.example/app-video/api/v1/live_share/live_video_share", builder.getParams());
    }

    public Observable<HttpResult<List<RelevantCarNewModel>>> getRelevantCars(String link) {
        return relevantCarApi.fetchRelevantCars(link);
    }

    public void getSubscribeStatus(int liveId, int userId, RequestCallback2<HttpResult<Integer>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId + "");
        params.put("userId", userId + "");
        // The callback is given to the request through setCache before execute(), and no
        // Observable is returned.
        RxHttp.newRequest(liveApi.getLiveCount("https://api.newsapp.example/app-video/api/v1/live/get_subscribe_status", params))
                .setCache(callback)
                .execute();
    }

    public void subscribeLive(int liveId, int userId, RequestCallback2<HttpResult<Object>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId + "");
        params.put("userId", userId + "");
        RxHttp.newRequest(liveApi.getLiveStatus("https://api.newsapp.example/app-video/api/v1/live/subscribe_live", params))
                .setCache(callback)
                .execute();
    }

    public Observable<HttpResult<List<LiveModel>>> getRollEnterLive(int liveId) {
        ParamBuilder builder = new ParamBuilder();
        // Adds the current city id from LocationHelper to the live id.
        builder.put("liveId", liveId).put("cityId", LocationHelper.getCityId());
        return liveApi.getLiveList("https://api.newsapp.example/app-video/api/v1/live/roll_enter_live", builder.getParams());
    }

    /**
     * The caller's map is sent unchanged.
     */
    public Observable<HttpResult<List<NewsRecommendLive>>> getRecommendLives(Map<String, String> params) {
        return liveApi.getRecommendLives(LiveUrls.getRecommendLive, params)
                .compose(MainScheduler.applySchedulers());
    }
}
