/*
 * Central table of endpoint URLs for the short-video module, each built by joining a base host
 * string with a service path. Final fields are fixed when the class loads. Non-final fields act as
 * switchable slots: their initializers hold the gateway paths, and setSmallVideoMode stores the
 * flag and calls refreshUrls, which rewrites sixteen of those slots to either the small-video
 * paths or the gateway paths. Callers read the static fields directly, so a string fetched before
 * a mode switch keeps the old URL.
 */
package com.ralvadex.shortvideo.finals;

public class VideoUrlConfig {

    /**
     * Base hosts end with a slash, and every path appended to them in this class starts without
     * one.
     */
    public static final String ycappApiBase = "https://api.app.carportal.example/";

    public static final String newsApiBase = "https://newsapi.carportal.example/";

    public static final String gatewayBase = "https://gw.app.carportal.example/";

    public static final String appApiGatewayBase = "https://appapi-gw.carportal.example/";

    public static final String cmsApiBase = "https://cmsapi.autonews.example/";

    public static final String newsApiRalvadexBase = "https://newsapi.autonews.example/";

    public static final String appVideoBase = "https://mapi.carportal.example/app-video/";

    /**
     * Resolves to appVideoBase plus api/v1/video/small/, the same prefix that the other
     * small-video paths in refreshUrls spell out in full.
     */
    public static final String smallVideoBase = appVideoBase + "api/v1/video/small/";

    public static final String mapiBase = "https://mapi.carportal.example/";

    /**
     * The initial value equals the non-small branch in refreshUrls, so before any mode switch the
     * slots behave as if smallVideoMode were false.
     */
    public static String recommendAppListUrl = gatewayBase + "provider-video-cloud/video/recomment/applist";

    public static String recommendTopicListUrl = gatewayBase + "provider-video-cloud/video/recomment/topiclist";

    public static String estimateAddUrl = newsApiBase + "uzan/estimate/add";

    /**
     * 删除视频
     */
    public static String videoDeleteUrl = gatewayBase + "provider-video-cloud/video/delete";

    /**
     * 评论举报
     */
    public static String commentReportUrl = gatewayBase + "provider-video-cloud/comment/report";

    public static String videoAppListUrl = gatewayBase + "provider-video-cloud/video/applist";

    /**
     * 话题详情
     */
    public static String videoTopicDetailUrl = gatewayBase + "provider-video-cloud/videotopic/detail";

    /**
     * 短视频详情
     */
    public static String videoDetailUrl = gatewayBase + "provider-video-cloud/video/getdetail";

    public static String videoListDetailUrl = gatewayBase + "provider-video-cloud/video/listdetail";

    /**
     * Final URLs such as this one are never touched by refreshUrls and point to the same endpoint
     * in both modes.
     */
    public static final String videoInfoUrl = gatewayBase + "provider-video-cloud/video/getinfo";

    public static final String dislikeUrl = gatewayBase + "provider-video-cloud/video/dislike";

    public static final String videoDetAlertUrl = appVideoBase + "api/v1/video/detail_alert";

    public static String allVideoDetailsUrl = gatewayBase + "provider-video-cloud/video/getalldetails";

    public static String videoReleaseListUrl = gatewayBase + "provider-video-cloud/video/releaseList";

    /**
     * 话题列表
     */
    public static String videoTopicListUrl = gatewayBase + "provider-video-cloud/videotopic/list";

    /**
     * 添加关注
     */
    public static String addAttentionUrl = appApiGatewayBase + "app-biz-svc/friend/addattention";

    /**
     * 广告视频详情
     */
    public static String adDetailUrl = gatewayBase + "provider-video-cloud/video/getAdDetail";

    public static String reportSongsUrl = gatewayBase + "provider-video-cloud/aiting/reportsongs";

    /**
     * 点赞
     */
    public static String praiseAddUrl = gatewayBase + "provider-video-cloud/praise/add";

    /**
     * 取消点赞
     */
    public static String praiseCancelUrl = gatewayBase + "provider-video-cloud/praise/cancel";

    /**
     * 获取上传签名
     */
    public static final String uploadSignatureUrl = gatewayBase + "tencent-cloud/lite-av/get-upload-signature";

    /**
     * Non-final, yet refreshUrls does not reassign it, so it keeps this value in both modes unless
     * other code writes to it.
     */
    public static String resourceByGroupsUrl = ycappApiBase + "portalapp/getresourcebygroups";

    public static final String audioByIdUrl = cmsApiBase + "audiobase/PlayList/AudioByIdWithPlayLog";

    /**
     * Fixed copy of the gateway release-list path; unlike videoReleaseListUrl it does not follow
     * the small-video mode.
     */
    public static final String releaseListConstUrl = gatewayBase + "provider-video-cloud/video/releaseList";

    /**
     * 执行任务
     */
    public static final String executeTaskUrl = appApiGatewayBase + "task-svc/task/executeTask";

    /**
     * 取消关注
     */
    public static final String cancelAttentionUrl = appApiGatewayBase + "app-biz-svc/friend/cancelattention";

    public static final String useCarByTagsUrl = ycappApiBase + "usecar/GetUseCarByTagsType";

    public static final String useCarByTagsAltUrl = ycappApiBase + "usecar/GetUseCarByTagsType";

    public static final String liveVideoUsersByStateUrl = newsApiBase + "liveapp/live/livevideousersbystate";

    /**
     * 点赞评论
     */
    public static final String commentLikeUrl = newsApiBase + "comment/app/like";

    public static final String commentSyncUrl = newsApiRalvadexBase + "comment/app/syncsava";

    /**
     * Already carries a query string, so any further parameter must be joined with & rather than
     * ?.
     */
    public static String resourceByGroupPlusUrl = ycappApiBase + "portalapp/getresourcebygroup?groupname=portalPlus";

    /**
     * 音频回调
     */
    public static final String audioCallbackUrl = cmsApiBase + "audiobase/PlayList/CallbackTaiHe";

    /**
     * 设置视频封面
     */
    public static final String modifyCoverUrl = appVideoBase + "api/v1/share/modity_new_cover";

    /**
     * 获取分享使用的图片
     */
    public static final String videoShareImageUrl = appVideoBase + "api/v1/share/get_video_share_Image";

    /**
     * 是否显示询价
     */
    public static String isShowEnquiryUrl = appVideoBase + "api/v1/instruction/is_show_enquiry";

    /**
     * 获取销售电话
     */
    public static String salerTelUrl = mapiBase + "app_third/api/v1/dealer/get_saler_tel";

    /**
     * 黑名单用户
     */
    public static final String blacklistUserUrl = appVideoBase + "api/v1/video/get_blacklist_user";

    public static String salerTelV1Url = mapiBase + "app_third/v1/video/get_saler_tel";

    /**
     * Built on smallVideoBase but final, so it targets the small-video path whatever the mode.
     */
    public static final String serialSmallVideoListUrl = smallVideoBase + "get_serial_small_video_list";

    /**
     * 长视频权限
     */
    public static final String longVideoRightsUrl = appVideoBase + "api/v1/video/long_video_rights";

    public static final String audioListByPlayIdUrl = cmsApiBase + "audiobase/PlayList/AudioListByPlayId";

    /**
     * 添加视频
     */
    public static String videoAddUrl = gatewayBase + "provider-video-cloud/video/add";

    /**
     * 获取评论数据
     */
    public static String commentGetDataUrl = newsApiBase + "comment/app/getdata";

    /**
     * Mode flag read by refreshUrls; assigning it directly without calling refreshUrls leaves
     * every URL slot unchanged, so switch modes through setSmallVideoMode.
     */
    public static boolean smallVideoMode = false;

    /**
     * 切换模式并刷新 URL
     */
    public static void setSmallVideoMode(boolean enable) {
        // The flag must be stored before refreshUrls runs, because refreshUrls picks each branch
        // from this field; passing the current value still rebuilds every slot and yields the same
        // strings.
        smallVideoMode = enable;
        refreshUrls();
    }

    /**
     * 根据当前模式刷新所有可覆盖的 URL 字段
     */
    public static void refreshUrls() {
        // Every assignment tests the same flag, so all sixteen slots switch together, and each
        // false branch repeats the field initializer, so switching back restores the original
        // values exactly.
        recommendAppListUrl = smallVideoMode
                ? appVideoBase + "api/v1/video/small/get_recomment_applist"
                : gatewayBase + "provider-video-cloud/video/recomment/applist";
        recommendTopicListUrl = smallVideoMode
                ? appVideoBase + "api/v1/video/small/get_recomment_topiclist"
                : gatewayBase + "provider-video-cloud/video/recomment/topiclist";
        videoTopicDetailUrl = smallVideoMode
                ? appVideoBase + "api/v1/video/small/get_video_topic_detail"
                : gatewayBase + "provider-video-cloud/videotopic/detail";
        videoAppListUrl = smallVideoMode
                ? appVideoBase + "api/v1/video/small/get_video_topic_applist"
                : gatewayBase + "provider-video-cloud/video/applist";
        videoDeleteUrl = smallVideoMode
                ? appVideoBase + "api/v1/video/small/delete_video"
                : gatewayBase + "provider-video-cloud/video/delete";
        commentReportUrl = smallVideoMode
                ? appVideoBase + "api/v1/video/small/comment_report"
                : gatewayBase + "provider-video-cloud/comment/report";
        // This slot and addAttentionUrl change host in small mode, moving to the mapi host's
        // app_news switch paths rather than the app-video prefix.
        estimateAddUrl = smallVideoMode
                ? mapiBase + "app_news/api/v1/switch/estimate_add"
                : newsApiBase + "uzan/estimate/add";
        videoListDetailUrl = smallVideoMode
                ? appVideoBase + "api/v1/video/small/list_detail"
                : gatewayBase + "provider-video-cloud/video/listdetail";
        // Example: with smallVideoMode true this becomes appVideoBase followed by
        // api/v1/video/small/get_detail; with it false it becomes gatewayBase followed by
        // provider-video-cloud/video/getdetail.
        videoDetailUrl = smallVideoMode
                ? smallVideoBase + "get_detail"
                : gatewayBase + "provider-video-cloud/video/getdetail";
        allVideoDetailsUrl = smallVideoMode
                ? smallVideoBase + "get_all_details"
                : gatewayBase + "provider-video-cloud/video/getalldetails";
        videoReleaseListUrl = smallVideoMode
                ? smallVideoBase + "get_release_List"
                : gatewayBase + "provider-video-cloud/video/releaseList";
        addAttentionUrl = smallVideoMode
                ? mapiBase + "app_news/api/v1/switch/add_attention"
                : appApiGatewayBase + "app-biz-svc/friend/addattention";
        videoTopicListUrl = smallVideoMode
                ? appVideoBase + "api/v1/video/small/video_topic_list"
                : gatewayBase + "provider-video-cloud/videotopic/list";
        adDetailUrl = smallVideoMode
                ? smallVideoBase + "get_advert_Details"
                : gatewayBase + "provider-video-cloud/video/getAdDetail";
        reportSongsUrl = smallVideoMode
                ? smallVideoBase + "aiting_report_songs"
                : gatewayBase + "provider-video-cloud/aiting/reportsongs";
        videoAddUrl = smallVideoMode
                ? smallVideoBase + "add_samll_video"
                : gatewayBase + "provider-video-cloud/video/add";
    }

    public static void setPlaceholderFlag(boolean flag) {
    }
}
