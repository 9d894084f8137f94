/*
 * Holds string key names as interface constants, so they are implicitly public, static and final
 * and are inlined into code that uses them. All but START_TIME_KEY are lowercase with a news_
 * prefix; COUNT_RECORDER_PREFIX ends in an underscore because it starts a key rather than forming
 * a whole one.
 */
package com.ralvadex.news.constant;

public interface NewsPrefKeys {

    String CITY_ID_KEY = "news_cityid";
    String CITY_NAME_KEY = "news_city_name";

    String SHOW_CHAT_KEY = "news_show_chat";
    String LIVE_STATUS_KEY = "news_live_status";

    String MAPI_KEY = "news_mapi";
    String START_TIME_KEY = "NEWS_START_TIME";

    String AD_DISPLAY_KEY = "news_ad_display";
    String FEED_HAO_LIST_KEY = "news_feed_hao_list";

    // 计数记录 key 的前缀
    String COUNT_RECORDER_PREFIX = "news_count_recorder_";

    //  会员信息
    String MEMBER_INFO_KEY = "news_member_info";

    //当前直播间引导
    String LIVE_ROOM_GUIDE_SHOWN_KEY = "news_live_room_guide_had_show";


    //  开关控制接口相关
    String SWITCH_NEWS_API_KEY = "news_switch_news_api";
    //  详情页相关开关
    String SWITCH_NEWS_DETAIL_API_KEY = "news_switch_newsdetial_api";

    // 直播相关
    String SWITCH_LIVE_API_KEY = "news_switch_live_api";

    // 资讯详情动态相关
    String SWITCH_NEWS_DETAIL_DYNAMIC_API_KEY = "news_switch_newsdetialdynamic_api";
}
