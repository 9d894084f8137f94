/*
 * Builds the requests behind the video playback and interaction screens: state and nearby lists,
 * like or estimate submissions, follow toggling, detail and sale lookups, reports, share images
 * and raw downloads. Each method turns its arguments, together with device, account and location
 * data, into parameters for the api field from BaseApi. Most results are moved to the main thread
 * with observeOn. getPraiseInfo subscribes and observes on the IO scheduler instead. getCallByUrl
 * returns a bare Retrofit Call, and getRawResponse returns the stream with no scheduler applied.
 * No state is kept between calls.
 */
package com.ralvadex.shortvideo.datasource;

import presenter2.BaseApi;
import presenter2.IoScheduler;
import presenter2.LocationHelper;
import presenter2.VideoApi2;

import android.os.Build;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.interaction.InteractionNavigator;
import com.ralvadex.shortvideo.ShortVideoSdk;
import com.ralvadex.shortvideo.database.model.InteractionPriseBean;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.finals.RequestKeys;
import com.ralvadex.shortvideo.finals.VideoUrlConfig;
import com.ralvadex.shortvideo.model.AskStateBean;
import com.ralvadex.shortvideo.model.FollowState;
import com.ralvadex.shortvideo.model.PriaseBean;
import com.ralvadex.shortvideo.model.ShareUrl;
import com.ralvadex.shortvideo.model.VideoDataWithOperation;
import com.ralvadex.shortvideo.model.VideoDetAlertBean;
import com.ralvadex.shortvideo.model.VideoList;
import com.ralvadex.shortvideo.model.VideoPhoneBean;
import com.ralvadex.shortvideo.model.VideoSaleDetailBean;
import com.drarono.router.Router;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class VideoInteractionDataSource  extends BaseApi<VideoApi2> {
    /**
     * Binds the inherited api to the VideoApi2 interface.
     */
    public VideoInteractionDataSource() {
        super(VideoApi2.class);
    }

    /**
     * 根据状态获取视频列表
     *
     * @param pageNum 页码
     * @param state   状态
     * @return 视频列表
     */
    public Observable<HttpResult<VideoList>> getVideoListByState(int pageNum, int state, int serial,
                                                              int pageSize, String dateTime) {
        // pageNum, pageSize and state are always sent; dateTime is added only when non-empty.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("state", state);
        if(!StringUtils.isEmpty(dateTime)){
            params.put("dateTime", dateTime);
        }
        // A serial of 0 means no filter; any other value is sent under the topic-id key, so serial
        // 7 adds topicId 7.
        if (serial != 0) {
            params.put(RequestKeys.topicIdCamelKey, serial);
        }
        return api.getVideoList(VideoUrlConfig.videoAppListUrl, params).observeOn(MainScheduler.mainThread());
    }

    /**
     * 视频点赞等互动
     *
     * @param bizId     视频ID
     * @param estimate  互动类型
     * @param androidId
     */
    public Observable<HttpResult<InteractionPriseBean>> postInteraction(long bizId, int estimate, String androidId) {
        // userId stays 0 and userName stays empty unless ServiceLocator returns an account
        // service.
        HashMap<String, Object> params = new HashMap<>();
        int userId = 0;
        String userName = "";
        UserAccountService userAccountService = ServiceLocator.getUserAccountService();
        if (null != userAccountService) {
            // Both values are fetched through Router calls by method name; the result is cast to
            // int, so the router must return an Integer.
            userId = (int) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserId")
                    .execute();
            userName = (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserName")
                    .execute();
        }
        // bizId goes out as a string, authorId takes the androidId argument, bizType 33 and client
        // 3 are fixed, and occurTime is the current epoch milliseconds.
        params.put("bizId", bizId + "");
        params.put("bizType", 33);
        params.put("deviceId", DeviceInfo.getInstance().getDeviceId());
        params.put("authorId", androidId);
        params.put("userId", userId);
        params.put("userName", userName);
        params.put("client", 3);
        params.put("estimate", estimate);
        params.put("occurTime", System.currentTimeMillis());
        return api.submitInteraction(VideoUrlConfig.estimateAddUrl, params).observeOn(MainScheduler.mainThread());
    }

    /**
     * 获取点赞相关资源
     */
    public Observable<HttpResult<PriaseBean>> getPraiseInfo() {
        // The resource group name and platform 1 are fixed; appver is the app's version name.
        Map<String, Object> params = new HashMap<>();
        params.put("groupnames", "draronoPlus");
        params.put("appver", DeviceInfo.getInstance().getVersionName());
        params.put("platform", 1);
        // Subscribes and observes on the IO scheduler, so subscribers run off the main thread and
        // must switch threads before touching views.
        return api.getPraiseList(VideoUrlConfig.resourceByGroupsUrl, params).subscribeOn(IoScheduler.io())
                .observeOn(IoScheduler.io());
    }

    /**
     * 视频点赞状态
     *
     * @param bizId 视频id
     */
    public Observable<HttpResult<String>> getVideoState(long bizId) {
        // Sends the video id to praiseCancelUrl through getVideoLink and returns the string
        // result.
        return api.getVideoLink(VideoUrlConfig.praiseCancelUrl, bizId).observeOn(MainScheduler.mainThread());
    }

    /**
     * 视频点不喜欢接口
     *
     * @param bizId 视频id
     */
    public Observable<HttpResult<String>> unlikeVideo(long bizId) {
        // Sends the video id to dislikeUrl through getVideoText.
        return api.getVideoText(VideoUrlConfig.dislikeUrl, bizId).observeOn(MainScheduler.mainThread());
    }

    /**
     * 关注（取消）
     *
     * @param userId 用户id
     * @param status true关注 false为取关
     */
    public Observable<HttpResult<FollowState>> setFollowState(int userId, boolean status) {
        // true posts to addAttentionUrl with followUser; false posts to the fixed cancel-attention
        // endpoint with unfollowUser.
        if (status) {
            return api.followUser(VideoUrlConfig.addAttentionUrl, userId).observeOn(MainScheduler.mainThread());
        } else {
            return api.unfollowUser("https://appapi-gw.autoportal.example/app-biz-svc/friend/cancelattention", userId).observeOn(MainScheduler.mainThread());
        }
    }

    /**
     * 获取视频播放详情
     *
     * @param videoId 视频id
     * @return 视频详情
     */
    public Observable<HttpResult<VideoData>> getVideoDetail(long videoId) {
        // Looks up the playback detail by id at videoDetailUrl.
        return api.getVideoDetail(VideoUrlConfig.videoDetailUrl, videoId).observeOn(MainScheduler.mainThread());
    }

    /**
     * 获取视频的信息
     */
    public Observable<HttpResult<VideoData>> getVideoInfo(long videoId) {
        // Looks up the video info by id at videoInfoUrl.
        return api.getVideoInfo(VideoUrlConfig.videoInfoUrl, videoId).observeOn(MainScheduler.mainThread());
    }

    /**
     * 询价车型
     */
    public Observable<HttpResult<AskStateBean>> getCarAskState(String pageNum, int serialId) {
        // The pageNum argument is sent as serialId, and the serialId argument is sent as carId
        // only when it is non-zero, so ("12", 0) sends just serialId "12".
        Map<String, Object> params = new HashMap<>();
        params.put("serialId", pageNum);
        if (serialId != 0) {
            params.put("carId", serialId);
        }
        return api.getAskState(VideoUrlConfig.isShowEnquiryUrl, params).observeOn(MainScheduler.mainThread());
    }

    /**
     * 获取销售信息
     *
     * @param pFrom    页面来源
     */
    public Observable<HttpResult<VideoSaleDetailBean>> getSaleDetail(long model, int serialId, int pageNum, String pFrom) {
        // model is sent as salerId; serialId is omitted only when it is -1, so 0 is still sent.
        Map<String, Object> params = new HashMap<>();
        params.put("salerId", model);
        if (serialId != -1) {
            params.put("serialId", serialId);
        }
        params.put("cityId", LocationHelper.getCityId());
        // pageNum picks the page title: 50 and 40 map to their own titles, and any other value,
        // for example 1, gets the detail-page title.
        if (pageNum == 50) {
            params.put("ptitle", "shipinshuomingshubiaozhunshipinye");
        } else if (pageNum == 40) {
            params.put("ptitle", "shipinshuomingshuxiaoshipinye");
        } else {
            params.put("ptitle", "xiaoshipinxiangqingye");
        }
        params.put("pfrom", pFrom);
        return api.getSaleDetail(VideoUrlConfig.salerTelUrl, params).observeOn(MainScheduler.mainThread());
    }

    /**
     * 获取经销商信息
     */
    public Observable<HttpResult<VideoPhoneBean>> getVideoPhone(String model) {
        Map<String, Object> params = new HashMap<>();
        // The model argument is sent as uid.
        params.put("uid", model);
        return api.getPhoneInfo(VideoUrlConfig.salerTelV1Url, params).observeOn(MainScheduler.mainThread());
    }

    /**
     * 获取附近视频列表
     *
     * @param pageNum 页码
     * @param lng     经度
     * @param lat     纬度
     * @param cityId  城市id
     * @return 视频列表
     */
    public Observable<HttpResult<VideoDataWithOperation>> getNearbyVideos(int pageNum, String lng, String lat, String cityId, boolean sceneStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        if (!StringUtils.isEmpty(cityId)) {
            params.put(RequestKeys.cityIdCamelKey, cityId);
        }
        // lng and lat are always sent; String.valueOf turns a null argument into the text "null".
        params.put("lng", String.valueOf(lng));
        params.put("lat", String.valueOf(lat));
        String model = DeviceInfo.getInstance().getDeviceId();
        if (!StringUtils.isEmpty(model)) {
            params.put("model", model);
        }
        String brand = Build.MODEL;
        if (!StringUtils.isEmpty(brand)) {
            params.put("brand", brand);
        }
        //视频来源
        if(!sceneStatus){
            params.put("scene", 4);
        }
        params.put("netType", NetworkUtils.getNetworkType(ShortVideoSdk.
                getInstance().getApplication()));
        // Uses the same recommended-list endpoint as VideoDataSource.getRecommendVideos.
        return api.getVideoWithOperation(VideoUrlConfig.recommendAppListUrl, params).observeOn(MainScheduler.mainThread());
    }


    /**
     * 获取发布列表
     */
    public Observable<HttpResult<VideoList>> getReleaseList(int uid, long nextMinId, int count) {
        // nextMinId and count are passed straight to the release-list endpoint along with uid.
        return api.getUserVideos("https://gw.app.autoportal.example/provider-video-cloud/video/releaseList", uid, nextMinId, count).observeOn(MainScheduler.mainThread());
    }

    /**
     * 施礼
     * @param currentId id
     */
    public Observable<HttpResult<Object>> executeTask(long currentId) {
        // Sends the id with a fixed task code of 13.
        return api.praiseObject("https://appapi-gw.autoportal.example/task-svc/task/executeTask", currentId, 13).observeOn(MainScheduler.mainThread());
    }

    public Observable<HttpResult<String>> reportVideo(VideoData data, int reportType) {
        Map<String, Object> params = new HashMap<>();
        // userId is the current user from InteractionNavigator, while reporterID takes the user id stored
        // on the video. The video id is written under both "id" and "guid".
        params.put("userId", InteractionNavigator.getUserId());
        // platform 3 and reportSource 13 are fixed for every report.
        params.put("reportType", reportType);
        params.put("platform", 3);
        params.put("reportSource", 13);
        params.put("id", data.getId());
        params.put("guid", data.getId());
        params.put("reporterID", data.getUserId());
        return api.submitText(VideoUrlConfig.commentReportUrl, params).observeOn(MainScheduler.mainThread());
    }


    /**
     * 获取视频列表
     */
    public Observable<HttpResult<List<VideoData>>> getVideoListByIds(long... videoIds) {
        // The device id goes with the ids joined by joinIds; a call with no ids sends an empty id
        // string.
        String deviceId = DeviceInfo.getInstance().getDeviceId();
        return api.getVideosByIds(VideoUrlConfig.allVideoDetailsUrl, deviceId, joinIds(videoIds)).observeOn(MainScheduler.mainThread());
    }

    /**
     * Joins ids with commas and no trailing comma, so {5, 7, 9} becomes "5,7,9", one id stays as
     * it is, and an empty array gives "".
     */
    private String joinIds(long[] videoId) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0, len = videoId.length; i < len; i++) {
            if (i == len - 1) {
                sb.append(videoId[i]);
            } else {
                sb.append(videoId[i]);
                sb.append(",");
            }
        }
        return sb.toString();
    }
   /**
     * 获取topic相关的视频
     *
     * @param topicName
     */
    public Observable<HttpResult<List<VideoData>>> getVideosByTag(String topicName) {

        // Sends the topic name as the only parameter and delivers on the main thread.
        return api.getVideosByParam(VideoUrlConfig.videoListDetailUrl, topicName).observeOn(MainScheduler.mainThread());
    }
    /**
     * 获取视频发布弹框
     *
     */
    public Observable<HttpResult<VideoDetAlertBean>>getVideoDetAlert(){
        // Fetches the publish alert from videoDetAlertUrl.
        return api.getVideoAlert(VideoUrlConfig.videoDetAlertUrl).observeOn(MainScheduler.mainThread());

    }

    /**
     * 文件下载
     *
     * @param path 全路径地址
     */
    public retrofit2.Call<ResponseBody> getCallByUrl(String path) {
        // Returns the Retrofit Call without running it; the caller must execute or enqueue it and
        // picks the thread.
        return api.downloadFile(path);
    }
    /**
     * 获取原始响应
     *
     * @param path 全路径地址
     */
    public Observable<ResponseBody> getRawResponse(String path) {
        // No scheduler is applied, so threading is left entirely to the caller.
        return api.downloadStream(path);
    }

    /**
     * 获取视频分享url(自定义封面)
     */
    public Observable<HttpResult<ShareUrl>> getVideoShareImage(String id, String nickName,String coverUrl ,int userId, long videoId, String serialTags, int tagId) {
        // All share fields are forwarded unchanged to the custom-cover share endpoint.
        return api.createShareUrl("https://mapi.autoportal.example/app-video/api/v1/share/get_video_share_Image", id, nickName,coverUrl, userId, videoId, serialTags, tagId).observeOn(MainScheduler.mainThread());
    }

    /**
     * 获取视频分享url(更新封面)
     */
    public Observable<HttpResult<ShareUrl>> modifyShareCover(String id, String coverUrl) {
        // Sends only the id and the new cover URL to the cover-update endpoint.
        return api.createCoverShare("https://mapi.autoportal.example/app-video/api/v1/share/modity_new_cover", id, coverUrl).observeOn(MainScheduler.mainThread());
    }
}
