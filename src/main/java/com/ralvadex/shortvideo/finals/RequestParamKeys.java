/*
 * Defines string key constants for parameters; as interface fields they are implicitly public,
 * static and final, so any class can read them without an instance. Lookups made with these keys
 * go by the value, not the field name. Some values differ from their field's spelling, some share
 * a value with another field, and some differ from another value only in letter case.
 */
package com.ralvadex.shortvideo.finals;

public interface RequestParamKeys {
    String id="id";
    String type="type";
    /**
     * The value is "downurl", not the field name, so readers must use this constant rather than
     * retyping a string.
     */
    String downloadUrl="downurl";
    String url="url";
    String needLogin="isneedlogin";
    String imageUrl="imageurl";
    String content="content";
    String title="title";
    String searchAd="searchad";
    String summary="summary";
    String activityId="activityid";
    String source="source";
    String action="action";

    String isScreen="isscreen";
    String isStat="isstat";

    String tag="tag";
    String module="module";
    String fromWhere="fromwhere";
    String userId="userid";
    String isRevise="isrevise";
    String redirectUrl="redirecturl";
    String platform="platform";
    String name="name";
    String tagId="tagid";
    String tagName="tagname";
    /**
     * The value's spelling differs from the field name, so any reader of this key must match
     * "detialurl" exactly.
     */
    String detailUrl="detialurl";
    String key="key";
    String seriesName="seriesname";
    String response="response";
    String price="price";
    String tracker="tracker";
    String replyId="replyid";
    String carId="carid";
    String dealerId="dealerid";
    String dealerName="dealername";
    String totalAmount="totalamount";
    String endTime="endtime";
    String currency="currency";
    String startTime="starttime";
    String usableCoupon="usable_coupon";
    /**
     * Has the same value as id, so both constants name one and the same key.
     */
    String idSecondary="id";
    String storeCount="store_count";
    /**
     * Unlike most neighbours, the value keeps its capital letter, so a case-sensitive lookup of
     * "targetid" would not find it.
     */
    String targetId="targetId";
    String targetName="targetName";

    /**
     * The value's spelling differs from the field name, so refer to the constant instead of typing
     * the string.
     */
    String filterNewsType="fuilter_news_newstype";
    String ts="ts";
    String isFromComment="isfromcomment";
    String headNewsType="headnewstype";
    String newsCommentCount="news_commentCount";
    String recommendData="recommenddata";
    String forumName="forumname";
    String actionId="actionid";
    String extraFlag="extra_flag";
    String toComment="to_comment";
    String isLogin="islogin";
    String messageState="messagestate";
    String fromRight="from_right";
    String extraVideoNum="extra_video_num";

    String model="model";

    String position="position";

    String year="year";


    String utmSrc="utm_src";

    String argSerialId="arg_serial_id";

    String utmCampaign="utm_campaign";

    String argSerialName="arg_serial_name";

    String lastModify="lastmodify";

    String cheyouId="cheyou_id";

    String extraId="extra_id";

    String ownerId="owner_id";
    String jumpFrom="jump_from";
    String videoId="videoid";
    String newsUrlSchemeTag="news_urlschem_tag";

    /**
     * Shares "extra_id" with extraId, so both constants address the same entry.
     */
    String extraIdAlt="extra_id";
    String cm="cm";
    String userMsg="usermsg";
    String tagType="tagtype";
    String serialIndex="serial_index";
    String intentAction="intent_action";
    String serial="serial";

    /**广告跳转URL */
    String adUrl="ad_url";
    String argTopicId="arg_topic_id";
    String isReputation="isReputation";

    String serialMain="serial_main";
    String serialName="serial_name";
    String video="video";
    String paramImageList="param_imageList";
    String newsId="newsid";
    String paramSelection="param_selection";
    String from="from";
    /**
     * The value's spelling differs from the field name, so it must be matched exactly as written.
     */
    String paramCommentCount="param_commentcouont";
    String paramDescription="param_description";
    String paramIsWemedia="param_iswemedia";
    String sid="sid";
    /**
     * The value is "topicModle", mixed case and spelled unlike the field, so only the exact string
     * matches.
     */
    String topicModel="topicModle";
    String tuijian="tuijian";
    String pid="pid";
    String rcPositionList="rcpositionlist";
    String paramRecommend="param_recommend";
    String whichTypeFragment="which_type_fragment";
    String newsUrlSchemeTuijianTag="news_urlschem_tuijian_tag";
    String argUserId="arg_user_id";
    String argUserName="arg_user_name";
    String argForumId="arg_forum_id";
    String needJump="need_jump";
    String argTopicName="arg_topic_name";
    String argForumName="arg_forum_name";
    String argDraftModel="arg_draft_model";
    String argForumBean="arg_forum_bean";
    String argShareModel="arg_share_model";
    String cityName="cityname";
    String cityId="cityid";
    String topicId="topicid";
    String topicTitle="topicittle";
    String koubeiId="koubei_id";
    String koubeiType="koubei_type";
    /**
     * "forum_name" differs from forumName's "forumname", so the two constants name separate keys.
     */
    String forumNameAlt="forum_name";
    /**
     * "topic_id" differs from topicId's "topicid", so the two constants name separate keys.
     */
    String topicIdAlt="topic_id";
    String topicMode="topic_mode";
    /**
     * Differs from title only in case, so it is a separate key wherever lookups are
     * case-sensitive.
     */
    String titleUpper="TITLE";
    /**
     * "reply_id" differs from replyId's "replyid", so the two constants name separate keys.
     */
    String replyIdAlt="reply_id";
    String argFromWhere="arg_from_where";
    String extraPolicy="extra_policy";
    String extraSelections="extra_selections";
    String extraCoinNum="extra_coin_num";
    String extraData="extra_data";
    String extraTaskId="extra_task_id";
    String serialLevel="serial_level";
    String extraPriceType="extra_price_type";
    String extraEnergy="extra_energy";
    String extraLevel="extra_level";
    String extraMore="extra_more";
    String extraReward="extra_reward";
    String indexId="indexid";

    String lotteryModel="lottery_model";
    String appVer="appver";
    String groupName="groupname";
    String page="page";
    String ids="ids";
    String origin="origin";
    String extraNoCar="extra_no_car";
    String paramNewsFrom="param_news_from";
    String serialId="serialid";
    String max="max";
    /**
     * The value's spelling is kept as is, so readers must use this constant to match it.
     */
    String ainmAction="ainmaction";
    String paramLastModify="param_lastmodify";

}
