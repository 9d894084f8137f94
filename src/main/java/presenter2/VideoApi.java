package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.constant.RequestParams2;
import com.ralvadex.news.model.CarVideoTabModel;
import com.ralvadex.news.model.ContinuePlayModel;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.ParamBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Handles video-related API calls using RxHttp's fluent API.
 */
public class VideoApi {

    /**
     * Fetches continue-play / recommend ad list.
     *
     * @param actionType action type
     * @param adParam    ad parameter string
     * @return observable with continue play model
     */
    public Observable<HttpResult<ContinuePlayModel>> fetchContinuePlay(
            int actionType, String adParam) {

        // Values go into a plain string map, so actionType is converted with Integer.toString. For
        // example, 2 becomes "2". Unset coordinates are sent as empty strings.
        Map<String, String> map = new HashMap<>();
        map.put("deviceid", DeviceInfo.getInstance().getDeviceId());
        map.put("actionType", Integer.toString(actionType));
        map.put("nettype", CommonUtils.getNetworkType());
        map.put("os", DeviceInfo.getReleaseVersion());
        map.put("lat", NewsPrefs.getString("latitude_city", ""));
        map.put("lng", NewsPrefs.getString("longitude_city", ""));
        map.put("cityid", LocationHelper.getCityId());
        map.put("model", DeviceInfo.getInstance().getModelSafe());
        map.put("brand", DeviceInfo.getInstance().getModelSafe());
        map.put(RequestParams2.AD_PARAM, adParam);

        // No error mapper is attached here, so a failure reaches subscribers as an error, unlike
        // the feed and focus requests.
        return HttpRequests.createService(VideoService.class)
                .postRecommendAdList("https://api.newsapp.example/app-video/api/v1/video/get_recommend_adlist", map)
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * Fetches continuous play list for a video.
     *
     * @param serialId series ID
     * @param collectionId collection ID
     * @param type request type; the page number is only sent when it is 1
     * @param pageNum current page number
     * @param isVideoInfos true for video_infos endpoint, false for relation_videos
     * @return observable with continuous play list
     */
    public Observable<HttpResult<List<ContinuousPlayListModel>>> fetchContinuousPlayList(
            String serialId, String collectionId, int type, int pageNum, boolean isVideoInfos) {

        ParamBuilder params = new ParamBuilder();
        params.put("serialId", serialId);
        params.put("type", type);
        params.put("collectionId", collectionId);
        // pageNum is sent only when type is 1. For any other type the request carries no page
        // number.
        if (type == 1) {
            params.put("pageNum", pageNum);
        }

        // Both endpoints get the same parameters and response type; only the path differs.
        String url = isVideoInfos
                ? "https://api.newsapp.example/app-video/api/v1/video/video_infos"
                : "https://api.newsapp.example/app-video/api/v1/video/relation_videos";

        return HttpRequests.createService(VideoService.class)
                .getVideoInfos(url, params.getParams())
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * Fetches car video tab show info.
     */
    public Observable<HttpResult<CarVideoTabModel>> fetchCarVideoTab(String serialId) {
        ParamBuilder params = new ParamBuilder();
        params.put("serialId", serialId);

        // As with the other video calls, errors are passed through unchanged.
        return HttpRequests.createService(VideoService.class)
                .getTabShow("https://api.newsapp.example/app-video/api/v1/video/tab_show", params.getParams())
                .compose(MainScheduler.applySchedulers());
    }

    // ========== Retrofit Interfaces ==========

    public interface VideoService {

        /**
         * Only the ad list is a form POST. The other two video methods are GETs with query
         * parameters.
         */
        @FormUrlEncoded
        @POST
        Observable<HttpResult<ContinuePlayModel>> postRecommendAdList(
                @Url String url, @FieldMap Map<String, String> params);

        @GET
        Observable<HttpResult<List<ContinuousPlayListModel>>> getVideoInfos(
                @Url String url, @QueryMap Map<String, String> params);

        @GET
        Observable<HttpResult<CarVideoTabModel>> getTabShow(
                @Url String url, @QueryMap Map<String, String> params);
    }
}
