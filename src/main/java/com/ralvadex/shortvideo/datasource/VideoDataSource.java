/*
 * Wraps VideoApi2 endpoints, through the service field from ApiProvider, for recommended feeds,
 * topics, live users, banners, the long-video rights popup and per-serial short-video lists. Most
 * methods build a parameter map, call service and return an observable delivered on the main
 * thread. getHotTopics is the exception and adds no observeOn. The cached variants hand the call
 * to RequestHelper.subscribeWithCache, or compose an RxCacheProvider transformer, with a cache
 * key, a Gson TypeToken and a CachePolicy. The key decides which calls share a stored response.
 * The class keeps no state of its own beyond the service.
 */
package com.ralvadex.shortvideo.datasource;

import presenter2.ApiProvider;
import presenter2.CachePolicy;
import presenter2.CallbackObserver;
import presenter2.RequestHelper;
import presenter2.ResultObserver;
import presenter2.VideoApi2;

import android.os.Build;
import android.text.TextUtils;

import com.ralvadex.libcommon.filecache.rxcache.RxCacheProvider;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.ShortVideoSdk;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.finals.RequestKeys;
import com.ralvadex.shortvideo.finals.VideoUrlConfig;
import com.ralvadex.shortvideo.model.BannerVideoActivityModel;
import com.ralvadex.shortvideo.model.HotTopic;
import com.ralvadex.shortvideo.model.LiveUsers;
import com.ralvadex.shortvideo.model.RecordVipBean;
import com.ralvadex.shortvideo.model.SignData;
import com.ralvadex.shortvideo.model.TopicVideo;
import com.ralvadex.shortvideo.model.VideoDataWithOperation;
import com.ralvadex.shortvideo.model.VideoList;
import com.ralvadex.shortvideo.model.VideoTopicModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDataSource extends ApiProvider<VideoApi2> {



    /**
     * Prefix of the per-serial cache key; the serialId is appended to it, so serial "123" is
     * stored under this string followed by "123", and each serial keeps its own cached list.
     */
    public static final String SERIAL_LIST_CACHE_KEY = "com.ralvadex.shortvideo." +
            "datasource.VideoDataSource.getSerialShortVideoListWithCache";

    /**
     * 直播状态
     */
    public enum LiveStatus {
        /**
         * 准备
         */
        READY,
        /**
         * 预览
         */
        PREVIEW,
        /**
         * 直播中
         */
        ON_LIVE,
        /**
         * 转码
         */
        TRANS,
        /**
         * 回放
         */
        WILL_VISIT,
        /**
         * 过期
         */
        OVERDUE
    }

    /**
     * Binds the inherited service to the VideoApi2 interface.
     */
    public VideoDataSource() {
        super(VideoApi2.class);
    }

    /**
     * @category 获取签名
     */
    public Observable<HttpResult<SignData>> getUploadSignature() {
        return service.getSignInfo("https://gw.app.autoportal.example/tencent-cloud/lite-av/get-upload-signature").observeOn(MainScheduler.mainThread());
    }


    /**
     * 获取推荐视频列表
     *
     * @param pageNum
     * @param cityId
     */
    public Observable<HttpResult<VideoDataWithOperation>> getRecommendVideos(int pageNum, float lng, float lat, String cityId) {
        // pageNum is always sent; cityId is added only when it is neither null nor empty.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        if (!TextUtils.isEmpty(cityId)) {
            params.put(RequestKeys.cityIdCamelKey, cityId);
        }
        // A coordinate of exactly 0 is treated as unknown and left out; other values are sent as
        // strings, so lng 116.4f becomes "116.4".
        if (lng != 0)
            params.put("lng", String.valueOf(lng));
        if (lat != 0)
            params.put("lat", String.valueOf(lat));

        // The "model" key carries the device id from DeviceInfo, and the "brand" key below carries
        // Build.MODEL.
        String model = DeviceInfo.getInstance().getDeviceId();

        if (!TextUtils.isEmpty(model)) {
            params.put("model", model);
        }
        String brand = Build.MODEL;

        if (!TextUtils.isEmpty(brand)) {
            params.put("brand", brand);
        }
        // Network type is read from the SDK's Application at call time, so ShortVideoSdk must
        // already hold an Application.
        params.put("netType", NetworkUtils.getNetworkType(ShortVideoSdk.getInstance().getApplication()));
        return service.getVideoWithOperation(VideoUrlConfig.recommendAppListUrl, params)
                .observeOn(MainScheduler.mainThread());
    }

    /**
     * 获取用户推荐视频
     */
    public void getRecommendVideosWithCache(int pageNum, float lng, float lat, String cityId,
                                            CallbackObserver<CacheResult<HttpResult<VideoDataWithOperation>>> callback) {
        // Builds the same parameters as getRecommendVideos and adds a fixed pageSize of 10; the
        // result reaches the caller only through the callback, wrapped in a CacheResult.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        if (!TextUtils.isEmpty(cityId)) {
            params.put(RequestKeys.cityIdCamelKey, cityId);
        }
        if (lng != 0)
            params.put("lng", String.valueOf(lng));
        if (lat != 0)
            params.put("lat", String.valueOf(lat));
        params.put("pageSize",10);
        String model = DeviceInfo.getInstance().getDeviceId();

        if (!TextUtils.isEmpty(model)) {
            params.put("model", model);
        }
        String brand = Build.MODEL;

        if (!TextUtils.isEmpty(brand)) {
            params.put("brand", brand);
        }
        params.put("netType", NetworkUtils.getNetworkType(ShortVideoSdk.getInstance().getApplication()));
        Observable<HttpResult<VideoDataWithOperation>> call = service.getVideoWithOperation(
                VideoUrlConfig.recommendAppListUrl, params);
        // The TypeToken keeps the full generic type, so the cache layer can deserialize a stored
        // HttpResult<VideoDataWithOperation>.
        Type type = new TypeToken<HttpResult<VideoDataWithOperation>>() {
        }.getType();
        // The key contains neither pageNum nor cityId, so every page and city reads and writes the
        // same cache entry under the firstLoad policy.
        String cacheKey = "com.ralvadex.shortvideo.datasource.VideoDataSource:getRecommendVideoListWithCache";
        RequestHelper.subscribeWithCache(call, callback, cacheKey, type, CachePolicy.firstLoad());

    }

    /**
     * 获取关注列表的热门话题(对应)
     */
    public Observable<HttpResult<List<TopicVideo>>> getTopicVideos(Map<String, Object> params) {
        // Caller-built params are forwarded unchanged to the recommended-topic endpoint.
        return service.getTopicVideos(VideoUrlConfig.recommendTopicListUrl, params).observeOn(MainScheduler.mainThread());
    }

    /**
     * 获取热门的topics
     */
    public Observable<HttpResult<List<HotTopic>>> getHotTopics() {
        // Shares the endpoint with getBannerActivities and differs only in the tag string; no
        // observeOn is applied, so subscribers run on whatever scheduler the service call uses.
        return service.getHotTopics("https://api.app.autoportal.example/usecar/GetUseCarByTagsType", "VideoHomeActivity", 1,
                ResourceUtils.getCityCode(ShortVideoSdk.getInstance().getApplication()));
    }


    /**
     * 根据状态获取视频直播列表
     *
     * @param status 直播状态
     */
    public Observable<HttpResult<LiveUsers>> getLiveUsers(int status) {
        // The int status is sent as given; this method takes a plain int, not a LiveStatus value.
        return service.getLiveUsers("https://newsapi.autoportal.example/liveapp/live/livevideousersbystate", status).observeOn(MainScheduler.mainThread());
    }

    /**
     * 获取视频活动列表
     */
    public Observable<HttpResult<List<BannerVideoActivityModel>>> getBannerActivities() {
        // Uses the "VideoActivityTab" tag with the same fixed 1 and the current city code, and
        // delivers on the main thread.
        return service.getBannerVideos("https://api.app.autoportal.example/usecar/GetUseCarByTagsType", "VideoActivityTab", 1,
                ResourceUtils.getCityCode(ShortVideoSdk.getInstance().getApplication()))
                .observeOn(MainScheduler.mainThread());
    }

    /**
     * 获取话题
     */
    public Observable<HttpResult<List<VideoTopicModel>>> getVideoTopics(int pageNum) {
        return service.getVideoTopics(VideoUrlConfig.videoTopicListUrl, pageNum).observeOn(MainScheduler.mainThread());
    }

    /**
     * 获取话题
     */
    public Observable<CacheResult<HttpResult<List<VideoTopicModel>>>> getVideoTopicsWithCache(int pageNum) {
        // Applies the cache transformer after observeOn; the key does not include pageNum, so all
        // pages share one cached entry under firstLoad.
        RxCacheProvider rxCacheProvider = RxCacheProvider.getInstance();
        return service.getVideoTopics(VideoUrlConfig.videoTopicListUrl, pageNum)
                .observeOn(MainScheduler.mainThread())
                .compose(rxCacheProvider.transformer("com.ralvadex.shortvideo.datasource.VideoDataSource:getTopicsWithCache",
                        new TypeToken<HttpResult<List<VideoTopicModel>>>() {
                        }.getType(), CachePolicy.firstLoad()));
    }

    /**
     * 获取topic相关的视频
     *
     * @param topicName
     */
    public Observable<HttpResult<List<VideoData>>> getVideosByTagName(String topicName) {
        // Sends the topic name as the only parameter to the video-list detail endpoint.
        return service.getVideosByParam(VideoUrlConfig.videoListDetailUrl, topicName)
                .observeOn(MainScheduler.mainThread());
    }

    /**
     * 获取视频列表页面
     *
     * @return 获取视频列表
     */
    public Observable<HttpResult<VideoList>> getVideoList(Map<String, Object> params) {
        // Forwards the caller's params unchanged to the release-list feed endpoint.
        return service.getVideoFeed(VideoUrlConfig.videoReleaseListUrl, params)
                .observeOn(MainScheduler.mainThread());
    }


    /**
     * 获取视频里长权益弹框内容
     *
     * @return 视频弹框内容实体
     */
    public Observable<HttpResult<RecordVipBean>> getLongVideoRights() {
        // Fetches the long-video rights popup from a fixed endpoint.
        return service.downloadVipRecord("https://mapi.autoportal.example/app-video/api/v1/video/long_video_rights").observeOn(MainScheduler.mainThread());
    }

    /**
     * @param serialId 车系id
     * @param pageNum  页码
     * @param observer 回调
     * @category 获取车系小视频列表
     */
    public void getSerialVideoListWithCache(String serialId, int pageNum,
                                            ResultObserver<CacheResult<HttpResult<VideoList>>> observer) {
        // The page size is fixed at 20; the serialId goes both into the request and into the cache
        // key.
        Map<String, Object> params = new HashMap<>();
        params.put("serialId", serialId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        Observable<HttpResult<VideoList>> call =
                service.getVideoPage("https://mapi.autoportal.example/app-video/api/v1/video/small/get_serial_small_video_list", params);

        // Page 1 uses firstLoad and any other page uses loadMore; for example, pageNum 2 for
        // serial "123" reads the key ending in "123" with loadMore.
        RequestHelper.subscribeWithCache(call, observer, SERIAL_LIST_CACHE_KEY + serialId,
                new TypeToken<HttpResult<VideoList>>() {
                }.getType(), pageNum == 1 ? CachePolicy.firstLoad() :
                        CachePolicy.loadMore());
    }

    /**
     * @param serialId
     * @param pageNum
     * @category 获取车系小视频列表
     */
    public Observable<HttpResult<VideoList>> getSerialVideoList(String serialId, int pageNum) {
        // Sends the same request as getSerialVideoListWithCache with no cache involved.
        Map<String, Object> params = new HashMap<>();
        params.put("serialId", serialId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        return service.getVideoPage("https://mapi.autoportal.example/app-video/api/v1/video/small/get_serial_small_video_list", params)
                .observeOn(MainScheduler.mainThread());
    }

    private <T> ObservableTransformer<T, CacheResult<T>> buildSerialCache(String serialId, int pageNum) {
        if (pageNum == 1) {
            return RxCacheProvider.getInstance()
                    .transformer(SERIAL_LIST_CACHE_KEY + serialId,
                            new TypeToken<HttpResult<VideoList>>() {
                            }.getType(), CachePolicy.firstLoad());
        }
        return RxCacheProvider.getInstance()
                .transformer(SERIAL_LIST_CACHE_KEY + serialId,
                        new TypeToken<HttpResult<VideoList>>() {
                        }.getType(), CachePolicy.loadMore());
    }

}
