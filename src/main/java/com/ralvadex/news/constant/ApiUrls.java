/*
 * Collects the app's request and page addresses as static strings, most formed by joining one
 * private base prefix with an endpoint path. Almost all are fixed at class load; the exception is
 * SwitchUrls, whose fields refreshUrls reassigns according to useNewApi. setUseNewApi is the path
 * for changing the flag: it stores the value, then rebuilds the SwitchUrls fields from it. A
 * caller that copied a SwitchUrls field into its own variable keeps the old address after a
 * switch, so those fields are best read when each request is made.
 */
package com.ralvadex.news.constant;

public class ApiUrls {

    /** 为 true 时 SwitchUrls 使用直连服务地址，否则使用 switch 地址 */
    public static boolean useNewApi = false;

    /**
     * Stores the flag first because refreshUrls reads useNewApi; swapping the two steps would
     * rebuild the addresses from the previous value. Example: starting from false,
     * setUseNewApi(true) moves ADD_ATTENTION_URL from switch/add_attention on the MAPI_BASE host
     * to friend/addattention on the APPAPI_GW_BASE host, and setUseNewApi(false) moves it back.
     * Since useNewApi is public, assigning it directly skips this refresh and leaves SwitchUrls on
     * the old addresses.
     */
    public static void setUseNewApi(boolean value) {
        useNewApi = value;
        SwitchUrls.refreshUrls();
    }

    /**
     * Each base ends in a slash so an endpoint path without a leading slash can be appended
     * directly. The bases, and every concatenation of one with a literal, are compile-time
     * constants, so Java inlines the joined strings into classes that use them; after editing a
     * base, those classes must be recompiled to pick up the new value.
     */
    private static final String APPAPI_GW_BASE = "https://appapi-gw.newsapp.example/";
    private static final String MAPI_BASE = "https://mapi.newsapp.example/";
    private static final String API_YCAPP_BASE = "https://api.carapp.example/";
    private static final String EXTAPI_BASE = "https://extapi.carapp.example/";
    private static final String GW_YCAPP_BASE = "https://gw.carapp.example/";
    private static final String NEWSAPI_BASE = "https://newsapi.newsapp.example/";
    /**
     * These bases already carry a service path, yet the endpoint constants below write that path
     * out after MAPI_BASE instead of building on them, so editing one of these bases alone does
     * not move any endpoint declared in this class.
     */
    private static final String MAPI_NEWS_V1_BASE = "https://mapi.newsapp.example/app_news/api/v1/";
    private static final String MAPI_NEWS_V2_BASE = "https://mapi.newsapp.example/app_news/api/v2/";
    private static final String WEB_EXHIBITION_BASE = "https://mapi.newsapp.example/web_exhibition/api/v1/";
    private static final String CARMODEL_BASE = "https://mapi.newsapp.example/app_carmodel/api/v1/";
    private static final String VIDEO_BASE = "https://mapi.newsapp.example/app-video/api/v1/";
    private static final String THIRD_BASE = "https://mapi.newsapp.example/app_third/api/v1/";
    private static final String CONFIG_BASE = "https://mapi.newsapp.example/app_config/api/v1/";
    private static final String APP_FLOW_BASE = "https://mapi.newsapp.example/app_info/app_flow/api/v1/";
    private static final String MAPI_CHANNEL_V2_BASE = "https://mapi.newsapp.example/app_channel/api/v2/";
    private static final String TREND_BASE = "https://mapi.newsapp.example/app_trend/api/v1/";
    private static final String MAPI_CHANNEL_V1_BASE = "https://mapi.newsapp.example/app_channel/api/v1/";

    /**
     * Worked join: APPAPI_GW_BASE, which ends in a slash, plus
     * app-biz-svc/hao/getrecommenduserlist gives its host followed by exactly one slash and that
     * path; a leading slash in the path would double it.
     */
    public static final String RECOMMEND_USER_LIST_URL = APPAPI_GW_BASE + "app-biz-svc/hao/getrecommenduserlist";
    public static final String RECOMMEND_AD_LIST_URL = MAPI_BASE + "app-video/api/v1/video/get_recommend_adlist";
    public static final String SWITCH_RECOMMEND_USER_LIST_URL = MAPI_BASE + "app_news/api/v1/switch/recommend_user_list";
    public static final String RELATED_IMAGES_URL = MAPI_BASE + "app_news/api/v1/news/get_relate_images";
    public static final String VIDEO_BY_ID_URL = MAPI_BASE + "app-video/api/v1/video/get_video_by_id";
    public static final String ALL_VIDEO_URL = MAPI_BASE + "app-video/api/v1/instruction/all_video";
    public static final String POSITION_VIDEO_BY_ID_URL = MAPI_BASE + "app-video/api/v1/video/get_position_video_by_id";
    public static final String SERIAL_ALL_VIDEO_URL = MAPI_BASE + "app-video/api/v1/instruction/serial_all_video";
    public static final String PARTNER_ARTICLE_DETAIL_URL = MAPI_BASE + "app_news/api/v1/area/get_partner_article_detail";
    public static final String SIGN_UP_ADD_URL = GW_YCAPP_BASE + "provider-activity-cloud/sign/up/add";
    public static final String MEMBER_LIST_URL = APPAPI_GW_BASE + "app-biz-svc/hao/getMemberList";
    /**
     * Written as a full literal instead of from API_YCAPP_BASE, it resolves to the same address as
     * USE_CAR_BY_TAGS_ALT_URL_2 and USE_CAR_BY_TAGS_URL; the three are separate constants, so an
     * edit to one leaves the other two as they were.
     */
    public static final String USE_CAR_BY_TAGS_ALT_URL = "https://api.carapp.example/usecar/GetUseCarByTagsType";
    public static final String COMMON_MATERIAL_SHOW_URL = MAPI_BASE + "app_config/api/v1/home/material/common_show";

    public static final String PASSIVE_TASK_ADD_VIEW_URL = APPAPI_GW_BASE + "trigged-svc/passiveTask/addForView";

    // === API_YCAPP_BASE ===

    public static final String USE_CAR_BY_TAGS_ALT_URL_2 = API_YCAPP_BASE + "usecar/GetUseCarByTagsType";

    /**
     * Built on MAPI_BASE despite sitting under the API_YCAPP_BASE heading; in this class the
     * nearest heading does not tell which base a constant uses, only its initializer does.
     */
    public static final String INFORMATION_FLOW_LIST_URL = MAPI_BASE + "app_info/app_flow/api/v1/flow/information_list";
    /**
     * This constant, INFORMATION_FLOW_URL, RECOMMEND_LIST_URL and SPECIAL_NEWS_DETAIL_URL are the
     * only ones in the class built on EXTAPI_BASE.
     */
    public static final String STATION_NEWS_URL = EXTAPI_BASE + "appnews/chezhan";
    public static final String INFORMATION_FLOW_URL = EXTAPI_BASE + "appnews/informationflow";
    public static final String COLLECT_URL = MAPI_BASE + "app_news/api/v1/user/collect";
    public static final String RECOMMEND_LIST_URL = EXTAPI_BASE + "appnews/recommendlist";
    public static final String SPECIAL_NEWS_DETAIL_URL = EXTAPI_BASE + "appnews/specialnewsdetail";

    /**
     * A full literal with the same host and prefix as GW_YCAPP_BASE; unlike
     * RED_PACKET_RAIN_TIME_URL on the next line, it would not follow an edit to that base.
     */
    public static final String QUERY_JOINED_GROUPS_URL = "https://gw.carapp.example/provider-rong-cloud/group/queryjoinedgroups";
    public static final String RED_PACKET_RAIN_TIME_URL = GW_YCAPP_BASE + "provider-red-packets/red-packet-rain/get-time";
    public static final String FOCUS_LIVES_URL = NEWSAPI_BASE + "liveapp/live/foucslives";
    public static final String VIDEO_INFORMATION_FLOW_URL = MAPI_BASE + "app-video/api/v1/video/informationflow";
    /**
     * This media feed uses API_YCAPP_BASE, while MEDIA_INFORMATION_LIST_URL on the next line uses
     * MAPI_BASE.
     */
    public static final String MEDIA_INFORMATION_FLOW_URL = API_YCAPP_BASE + "media/informationflow";
    public static final String MEDIA_INFORMATION_LIST_URL = MAPI_BASE + "app-video/api/v1/media/informationList";
    public static final String AREA_CHANNEL_URL = MAPI_BASE + "app_news/api/v2/area/get_area_channel";
    public static final String AREA_BANNER_URL = MAPI_BASE + "app_channel/api/v2/area/get_area_banner";
    public static final String USE_CAR_BY_TAGS_URL = API_YCAPP_BASE + "usecar/GetUseCarByTagsType";

    public static final String CAR_DETAIL_URL = MAPI_BASE + "app_news/api/v2/car/detail";
    public static final String CAR_NEWS_TAB_OPTION_URL = MAPI_BASE + "app_carmodel/api/v1/car/get_news_tab_option";
    public static final String PROGRAM_DETAIL_URL = MAPI_BASE + "app_news/api/v1/channel/program_detail";
    public static final String RECOMMEND_CARMODEL_URL = MAPI_BASE + "app_news/api/v1/recommend/get_recommend_carmodel";
    public static final String PROGRAM_INFOS_URL = MAPI_BASE + "app_news/api/v1/channel/program_infos";
    public static final String PROGRAMS_URL = MAPI_BASE + "app_news/api/v1/channel/get_programs";
    public static final String CHANNEL_PROGRAMS_URL = MAPI_BASE + "app_news/api/v1/channel/get_chanelprograms";
    public static final String MEDIA_INFO_URL = MAPI_BASE + "app_news/api/v1/channel/media_info";
    public static final String PROGRAM_USER_LIST_URL = MAPI_BASE + "app_news/api/v1/channel/program_user_list";
    public static final String FOOTPRINT_NEWS_LIST_URL = MAPI_BASE + "app_news/api/v1/user/footprint/get_news_list";
    public static final String SELL_CHANNEL_URL = MAPI_BASE + "app_news/api/v1/sell/get_sell_channel";
    public static final String SELL_MATERIALS_URL = MAPI_BASE + "app_news/api/v1/sell/get_materialsV2";
    public static final String HOME_AREA_TAB_SHOW_URL = MAPI_BASE + "app_news/api/v1/news/home/area_tab_show";
    public static final String FOCUS_USER_URL = MAPI_BASE + "app_news/api/v1/focus/get_focus_user";
    /**
     * Same address as RESOURCE_BY_GROUPS_ALT_URL, which spells it out as a literal; editing
     * API_YCAPP_BASE changes this one but not that one.
     */
    public static final String RESOURCE_BY_GROUPS_URL = API_YCAPP_BASE + "newsapp/getresourcebygroups";
    public static final String FOOTPRINT_LIVE_LIST_URL = MAPI_BASE + "app_news/api/v1/footprint/live_list_v2";
    public static final String FOOTPRINT_VIDEO_LIST_URL = MAPI_BASE + "app_news/api/v1/footprint/video_list_v2";
    public static final String RELATE_VIDEOS_URL = MAPI_BASE + "app_news/api/v1/news/get_relate_videos";
    public static final String RESOURCE_BY_GROUPS_ALT_URL = "https://api.carapp.example/newsapp/getresourcebygroups";

    public static final String RELATE_SERIAL_URL = MAPI_BASE + "app_carmodel/api/v1/summary/get_relate_serial";
    public static final String RELATE_SERIAL_V2_URL = MAPI_BASE + "app_carmodel/api/v1/summary/get_relate_serial_v2";

    public static final String VENDOR_PHONE_URL = MAPI_BASE + "app_news/api/v1/news/get_vendor_phone";

    public static final String INDEX_FIRST_URL = MAPI_BASE + "web_exhibition/api/v1/index/getFirst";
    public static final String INDEX_SECOND_URL = MAPI_BASE + "web_exhibition/api/v1/index/getSecond";

    //  明星
    public static final String STAR_LIST_URL = MAPI_BASE + "app_news/api/v1/star/star_list";

    public static final String INDEX_THIRD_URL = MAPI_BASE + "web_exhibition/api/v1/index/getThird";
    public static final String COMMON_HOME_FIRST_URL = MAPI_BASE + "web_exhibition/api/v1/commonhome/getFirst";
    public static final String COMMON_HOME_SECOND_URL = MAPI_BASE + "web_exhibition/api/v1/commonhome/getSecond";
    public static final String MEMBER_STATUS_INFO_URL = MAPI_BASE + "app_third/api/v1/mocard/get_member_status_info";
    public static final String STAR_RATE_URL = MAPI_BASE + "app_news/api/v1/star/rate";
    public static final String TOPIC_BASE_INFO_URL = MAPI_BASE + "app_news/api/v1/activity/topic_baseinfo";

    //  话题相关
    public static final String ACTIVITY_TOPIC_LIST_URL = MAPI_BASE + "app_news/api/v1/activity/topic_list";
    public static final String PROGRAM_AUTHORS_URL = MAPI_BASE + "app_news/api/v1/channel/program_authors";
    public static final String TOPIC_LIST_URL = MAPI_BASE + "app_channel/api/v1/topic/topic_list";

    public static final String LIVES_URL = MAPI_BASE + "app-video/api/v1/live/get_lives";
    public static final String LIVE_LIST_NEW_URL = MAPI_BASE + "app-video/api/v1/live/get_liveList_new";

    public static final String VIDEO_PLAY_INFO_URL = MAPI_BASE + "app-video/api/v1/video/video_play_info_new";

    public static final String COMMON_MATERIAL_URL = MAPI_BASE + "app_config/api/v1/material/common_material";
    public static final String TOPIC_DETAIL_URL = MAPI_BASE + "app_channel/api/v1/topic/topic_detail";

    /**
     * Full literal on the host of NEWSAPI_BASE, unlike the COMMENT_ constants further down, which
     * are built from NEWSAPI_BASE and so follow an edit to it.
     */
    public static final String COMMENT_ACTIVITIES_URL = "https://newsapi.newsapp.example/comment/app/getActivities";
    public static final String SUBSCRIBE_STATUS_URL = MAPI_BASE + "app-video/api/v1/live/get_subscribe_status";
    public static final String SUBSCRIBE_LIVE_URL = MAPI_BASE + "app-video/api/v1/live/subscribe_live";
    public static final String ROLL_ENTER_LIVE_URL = MAPI_BASE + "app-video/api/v1/live/roll_enter_live";
    public static final String COLUMN_CONFIG_URL = MAPI_BASE + "app_third/api/v1/column/get_config";
    public static final String QUERY_SEND_ENABLED_URL = MAPI_BASE + "app_trend/api/v1/trend/query_is_enble_send";
    public static final String EXECUTE_TASK_URL = APPAPI_GW_BASE + "task-svc/task/executeTask";

    //  评论相关
    //  得到评论列表
    public static final String COMMENT_DATA_URL = NEWSAPI_BASE + "comment/app/getdata";
    public static final String COMMENT_SYNC_URL = NEWSAPI_BASE + "comment/app/syncsava";
    public static final String COMMENT_LIKE_URL = NEWSAPI_BASE + "comment/app/like";
    public static final String COMMENT_REPORT_URL = NEWSAPI_BASE + "comment/app/report";


    //分享信息流
    public static final String SHARE_NEW_COVER_URL = MAPI_BASE + "app_news/api/v1/share/modity_new_cover";
    public static final String NEWS_GRAPH_URL = MAPI_BASE + "app_news/api/v1/share/get_news_graph";
    public static final String VIDEO_SHARE_IMAGE_URL = MAPI_BASE + "app_news/api/v1/share/get_video_share_Image";


    //  添加节目关注
    public static final String ADD_PROGRAM_SUBSCRIBE_URL = MAPI_BASE + "app_news/api/v1/channel/add_program_subscribe";
    public static final String CANCEL_PROGRAM_URL = MAPI_BASE + "app_news/api/v1/channel/cancel_program";

    //  内容详情页  相关文章
    public static final String ARTICLE_RELATED_URL = MAPI_BASE + "app_news/api/v1/news/article_details_related";
    public static final String RELATE_NEWS_URL = MAPI_BASE + "app_news/api/v1/news/get_relate_news";

    public static final String IS_LIVE_URL = MAPI_BASE + "app-video/api/v1/live/get_islive";

    public static final String INQUIRY_ADD_URL = MAPI_BASE + "app_carmodel/api/v1/inquiry/add";
    public static final String FOCUS_CHANNEL_URL = MAPI_BASE + "app_news/api/v1/focus/get_focus_channel_v2";

    //  视频相关
    public static final String VIDEO_INFOS_URL = MAPI_BASE + "app-video/api/v1/video/video_infos";
    public static final String VIDEO_TAB_SHOW_URL = MAPI_BASE + "app-video/api/v1/video/tab_show";

    //  相册详情
    public static final String ALBUM_SHOW_URL = NEWSAPI_BASE + "appnews/album/show";
    public static final String RELATION_VIDEOS_URL = MAPI_BASE + "app-video/api/v1/video/relation_videos";

    // 相册专辑-图集切换接口
    public static final String SWITCH_ALBUM_SHOW_URL = MAPI_BASE + "app_news/api/v1/switch/album_show";

    //  相册专辑
    public static final String ALBUM_DYNAMIC_URL = NEWSAPI_BASE + "appnews/album/dynamic";

    //  新闻详情 /请求有关接口
    public static final String SWITCH_NEWS_SHOW_URL = MAPI_BASE + "app_news/api/v1/switch/news_show";
    /**
     * This and SWITCH_NEWS_SHOW_URL above sit on different hosts; nothing in this class picks one
     * of such a pair, unlike the SwitchUrls fields that refreshUrls swaps, so the caller decides
     * which to request.
     */
    public static final String NEWS_SHOW_URL = NEWSAPI_BASE + "appnews/news/show";

    public static final String NEWS_DYNAMIC_URL = NEWSAPI_BASE + "appnews/news/dynamic";
    public static final String SWITCH_NEWS_DYNAMIC_URL = MAPI_BASE + "app_news/api/v1/switch/news_dynamic";
    public static final String SWITCH_ALBUM_DYNAMIC_URL = MAPI_BASE + "app_news/api/v1/switch/album_dynamic";

    /**
     * These NEWSAPI_BASE list paths pair with SWITCH_LIST_CHANNEL_URL and SWITCH_LIST_ORIGINAL_URL
     * on the MAPI_BASE host; both sets are final and never switch.
     */
    public static final String NEWS_LIST_CHANNEL_URL = NEWSAPI_BASE + "appnews/news/list/channel";
    public static final String NEWS_LIST_ORIGINAL_URL = NEWSAPI_BASE + "appnews/news/list/original";

    public static final String SWITCH_LIST_ORIGINAL_URL = MAPI_BASE + "app_news/api/v1/switch/list_original";
    public static final String SWITCH_LIST_CHANNEL_URL = MAPI_BASE + "app_news/api/v1/switch/list_channel";


    public static final String HOMEPAGE_BLOCK_CONTENT_URL = MAPI_BASE + "web_exhibition/api/v1/app/homepage/block_content";

    public static final String CLASSICAL_CHANNEL_URL = MAPI_BASE + "app_channel/api/v1/channel/classical";

    // 红包页面
    public interface RedPacketUrls {
        /**
         * Fields of an interface are implicitly public, static and final, so these page addresses
         * are constants just like the top-level ones.
         */
        String PACKET_LIST_INDEX_URL = "https://h5.carapp.example/static/packetList/html/index.html";
        String PACKET_RULE_URL = "https://h5.carapp.example/static/packetList/html/rule.html";
    }

    /**
     * A nested type may read the enclosing class's private members, which is how
     * PACKAGE_ACTIVE_URL uses MAPI_BASE; LIVE_VIDEO_SHARE_URL is instead a full literal on the
     * same host and would not follow an edit to MAPI_BASE.
     */
    public interface ShareUrls {
        String LIVE_VIDEO_SHARE_URL = "https://mapi.newsapp.example/app-video/api/v1/live_share/live_video_share";
        String PACKAGE_ACTIVE_URL = MAPI_BASE + "app_third/api/v1/package/get_active";
    }

    /**
     * Holds the only mutable addresses in this class. The declared values equal what refreshUrls
     * assigns when useNewApi is false, the flag's default, so the fields agree with the flag
     * before any refresh. No static initializer calls refreshUrls, so if that default were changed
     * to true these would stay on the declared addresses until setUseNewApi or refreshUrls runs.
     */
    public static class SwitchUrls {
        public static String ADD_ATTENTION_URL = "https://mapi.newsapp.example/app_news/api/v1/switch/add_attention";
        public static String CANCEL_ATTENTION_URL = "https://mapi.newsapp.example/app_news/api/v1/switch/cancel_attention";
        public static String ESTIMATE_ADD_URL = "https://mapi.newsapp.example/app_news/api/v1/switch/estimate_add";
        public static String ADD_FAVOURITE_SERIALS_URL = "https://mapi.newsapp.example/app_news/api/v1/switch/add_favourite_serials";
        public static String FAVORITE_SET_URL = "https://mapi.newsapp.example/app_news/api/v1/switch/favorite_set";
        public static String FAVORITE_CANCEL_URL = "https://mapi.newsapp.example/app_news/api/v1/switch/favorite_cancel";
        public static String REPORT_SET_URL = "https://mapi.newsapp.example/app_news/api/v1/switch/report_set";
        public static String INTEREST_HATE_ADD_URL = "https://mapi.newsapp.example/app_news/api/v1/switch/interest_hate_add";
        /**
         * refreshUrls never assigns this field, so it keeps its declared value whatever useNewApi
         * holds.
         */
        public static String USER_VIDEO_LIST_URL = "https://mapi.newsapp.example/app-video/api/v1/video/get_user_video_list ";
        public static String APPNEWS_AGGR_GET_URL = "https://mapi.newsapp.example/app_news/api/v1/switch/appnews_aggr_get";
        public static String VIDEO_DYNAMIC_URL = "https://mapi.newsapp.example/app-video/api/v1/video/get_video_dynamic";

        /**
         * Reassigns ten fields, each through its own conditional on the current useNewApi. When
         * true, ADD_ATTENTION_URL, CANCEL_ATTENTION_URL and ADD_FAVOURITE_SERIALS_URL point at the
         * APPAPI_GW_BASE host and the other seven at the NEWSAPI_BASE host; when false, every one
         * gets back its declared value. Both branches are literals, not joins of the private
         * bases, so editing a base does not change what this method assigns.
         */
        public static void refreshUrls() {
            // Example: true yields friend/addattention on the APPAPI_GW_BASE host; false yields
            // switch/add_attention on the MAPI_BASE host, matching the declared value.
            ADD_ATTENTION_URL = useNewApi
                    ? "https://appapi-gw.newsapp.example/app-biz-svc/friend/addattention"
                    : "https://mapi.newsapp.example/app_news/api/v1/switch/add_attention";
            CANCEL_ATTENTION_URL = useNewApi
                    ? "https://appapi-gw.newsapp.example/app-biz-svc/friend/cancelattention"
                    : "https://mapi.newsapp.example/app_news/api/v1/switch/cancel_attention";
            ADD_FAVOURITE_SERIALS_URL = useNewApi
                    ? "https://appapi-gw.newsapp.example/usercar-svc/user/addfavouriteserials"
                    : "https://mapi.newsapp.example/app_news/api/v1/switch/add_favourite_serials";
            // From here on the true branch targets the NEWSAPI_BASE host instead of the
            // APPAPI_GW_BASE host.
            ESTIMATE_ADD_URL = useNewApi
                    ? "https://newsapi.newsapp.example/uzan/estimate/add"
                    : "https://mapi.newsapp.example/app_news/api/v1/switch/estimate_add";
            FAVORITE_SET_URL = useNewApi
                    ? "https://newsapi.newsapp.example/uzan/favorite/set"
                    : "https://mapi.newsapp.example/app_news/api/v1/switch/favorite_set";
            FAVORITE_CANCEL_URL = useNewApi
                    ? "https://newsapi.newsapp.example/uzan/favorite/cancel"
                    : "https://mapi.newsapp.example/app_news/api/v1/switch/favorite_cancel";
            REPORT_SET_URL = useNewApi
                    ? "https://newsapi.newsapp.example/appnews/report/set"
                    : "https://mapi.newsapp.example/app_news/api/v1/switch/report_set";
            INTEREST_HATE_ADD_URL = useNewApi
                    ? "https://newsapi.newsapp.example/uzan/interest/hate/add"
                    : "https://mapi.newsapp.example/app_news/api/v1/switch/interest_hate_add";
            APPNEWS_AGGR_GET_URL = useNewApi
                    ? "https://newsapi.newsapp.example/appnews/aggr/get"
                    : "https://mapi.newsapp.example/app_news/api/v1/switch/appnews_aggr_get";
            // Here the service path changes as well: get_video_dynamic under app-video on the
            // MAPI_BASE host becomes getVideoDynamic under video on the NEWSAPI_BASE host.
            VIDEO_DYNAMIC_URL = useNewApi
                    ? "https://newsapi.newsapp.example/video/getVideoDynamic"
                    : "https://mapi.newsapp.example/app-video/api/v1/video/get_video_dynamic";
        }
    }
}
