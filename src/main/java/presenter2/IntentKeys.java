/*
 * Gathers string constants used as lookup keys for values handed between components, so a writer
 * and a reader can name the same entry. Fields of an interface are implicitly public, static and
 * final, and these literal values are compile-time constants that the compiler copies into each
 * caller, so changing a value here only reaches classes recompiled against it. Several constants
 * share a value, and several values differ only in case or separator; lookups that compare keys
 * with String.equals treat "cityid", "cityId" and "cityID" as three separate keys.
 */
package presenter2;

public interface IntentKeys {
    /**
     * Same string as idParam, so the two constants are interchangeable.
     */
    String id = "id";
    String childId = "childId";
    String url = "url";
    String type = "type";
    String downUrl = "downurl";
    String isNeedLogin = "isneedlogin";
    String imageUrl = "imageurl";
    String content = "content";
    String summary = "summary";
    /**
     * Lower-case counterpart of titleUpper ("TITLE"); case-sensitive lookups treat them as
     * different keys.
     */
    String title = "title";
    String searchAd = "searchad";
    String activityId = "activityid";
    String module = "module";
    String isStat = "isstat";
    String source = "source";
    String isScreen = "isscreen";
    String tag = "tag";
    /**
     * Differs from argUserId ("arg_user_id") and uid, so a value stored under one is not found
     * under the others.
     */
    String userId = "userid";
    String action = "action";
    String fromWhere = "fromwhere";
    String isRevise = "isrevise";
    String name = "name";
    String redirectUrl = "redirecturl";
    String platform = "platform";
    String tagId = "tagid";
    String ainmAction = "ainmaction";
    String detialUrl = "detialurl";
    String key = "key";
    /**
     * One of several serial id keys with distinct strings: "serialId" here, plus "serialid",
     * "serialID" and "arg_serial_id". The reader and writer must use the same constant.
     */
    String serialIdKey = "serialId";
    String serialid = "serialid";
    /**
     * Camel-case "serialName"; serialName2 is "serial_name" and argSerialName is
     * "arg_serial_name", so these are three separate keys.
     */
    String serialName = "serialName";
    String price = "price";
    /**
     * Written as "replyid" here and "reply_id" in replyId, so the two do not alias.
     */
    String replyid = "replyid";
    String response = "response";
    String tracker = "tracker";
    /**
     * dealerid and dealerId differ only in the case of one letter, so they name different keys.
     */
    String dealerid = "dealerid";
    /**
     * carid, carId and carID are three distinct strings, and none of them resolves to another's
     * entry.
     */
    String carid = "carid";
    String dealerName = "dealername";
    /**
     * carName2 holds this same "carName" value and is interchangeable with it, while carname below
     * is all lower case and separate.
     */
    String carName = "carName";
    String carname = "carname";
    String totalAmount = "totalamount";
    String csid = "csid";
    String currency = "currency";
    String endTime = "endtime";
    String storeCount = "store_count";
    String startTime = "starttime";
    /**
     * Duplicates the value of id.
     */
    String idParam = "id";
    String targetId = "targetId";
    String ts = "ts";
    String targetName = "targetName";
    String newsUrlschemTuijianTag = "news_urlschem_tuijian_tag";
    String fuilterNewsNewstype = "fuilter_news_newstype";
    String priceReducedAlertModel = "PriceReducedAlertModel";
    /**
     * forumname has no separator; forumName is "forum_name" and argForumName is "arg_forum_name".
     */
    String forumname = "forumname";
    String headnewstype = "headnewstype";
    String isFromComment = "isfromcomment";
    String recommendData = "recommenddata";
    String newsCommentCount = "news_commentCount";
    String messageState = "messagestate";
    String actionId = "actionid";
    String isLogin = "islogin";
    String fromRight = "from_right";
    String toComment = "to_comment";
    String extraVideoNum = "extra_video_num";
    String position = "position";
    String argSerialName = "arg_serial_name";
    String utmSrc = "utm_src";
    String year = "year";
    String utmCampaign = "utm_campaign";
    String argSerialId = "arg_serial_id";
    String argSerialBean = "arg_serial_bean";
    String argSerialIcon = "arg_serial_icon";
    String extraFlag = "extra_flag";
    /**
     * extraId2 repeats "extra_id", so both constants reach the same entry.
     */
    String extraId = "extra_id";
    String ownerId = "owner_id";
    String cheyouId = "cheyou_id";
    String jumpFrom = "jump_from";
    /**
     * Plain "lastmodify"; paramLastModify adds a "param_" prefix and is a different key.
     */
    String lastModify = "lastmodify";
    String cm = "cm";
    String newsUrlschemTag = "news_urlschem_tag";
    String videoId = "videoid";
    String extraId2 = "extra_id";
    String userMsg = "usermsg";
    String tagType = "tagtype";
    String serialIndex = "serial_index";
    String intentAction = "intent_action";
    String argTopicId = "arg_topic_id";
    String adUrl = "ad_url";
    String isReputation = "isReputation";
    String serial = "serial";
    String video = "video";
    String paramImageList = "param_imageList";
    /**
     * newsid is lower case while newsId2 is "newsId", so the two are not interchangeable.
     */
    String newsId = "newsid";
    String paramSelection = "param_selection";
    String from = "from";
    String paramCommentcouont = "param_commentcouont";
    String paramLastModify = "param_lastmodify";
    String paramNewsFrom = "param_news_from";
    String paramDescription = "param_description";
    String usableCoupon = "usable_coupon";
    String paramIsWemedia = "param_iswemedia";
    String topicModle = "topicModle";
    String sid = "sid";
    String whichTypeFragment = "which_type_fragment";
    String pid = "pid";
    String tuijian = "tuijian";
    String rcPositionList = "rcpositionlist";
    String paramRecommend = "param_recommend";
    String argUserId = "arg_user_id";
    String argUserName = "arg_user_name";
    String argForumId = "arg_forum_id";
    String argTopicName = "arg_topic_name";
    String argForumName = "arg_forum_name";
    String argDraftModel = "arg_draft_model";
    String argForumBean = "arg_forum_bean";
    String needJump = "need_jump";
    String argShareModel = "arg_share_model";
    String cityname = "cityname";
    String topicittle = "topicittle";
    /**
     * Together with cityId and cityID, this is one of three case variants of one word, each a
     * separate key.
     */
    String cityid = "cityid";
    /**
     * topicid, topicId ("topic_id") and argTopicId ("arg_topic_id") are three distinct keys
     * despite the similar names.
     */
    String topicid = "topicid";
    String koubeiId = "koubei_id";
    String extraCoinNum = "extra_coin_num";
    String topicId = "topic_id";
    String koubeiType = "koubei_type";
    String forumName = "forum_name";
    String topicMode = "topic_mode";
    String replyId = "reply_id";
    String argFromWhere = "arg_from_where";
    /**
     * Upper-case variant, distinct from title.
     */
    String titleUpper = "TITLE";
    String extraPolicy = "extra_policy";
    String extraTaskId = "extra_task_id";
    String extraMore = "extra_more";
    String serialLevel = "serial_level";
    String extraLevel = "extra_level";
    String extraPriceType = "extra_price_type";
    String extraReward = "extra_reward";
    String extraNoCar = "extra_no_car";
    String lotteryModel = "lottery_model";
    String extraSelections = "extra_selections";
    String groupname = "groupname";
    String appver = "appver";
    String extraEnergy = "extra_energy";
    String indexid = "indexid";
    String origin = "origin";
    String extraCarCollectCounts = "extra_car_collect_counts";
    String extraAddCarFlag = "extra_add_car_flag";
    String extraCarBrandList = "extra_car_brand_list";
    /**
     * Same value as extraCarBrandList, so writing through either constant fills one entry.
     */
    String extraCarBrandList2 = "extra_car_brand_list";
    String extraData = "extra_data";
    String extraParamKey = "extra_param_key";
    String extraFrom = "extra_from";
    String extraCityId = "extra_city_id";
    String extraObjSourceData = "extra_obj_source_data";
    String extraSourceData = "extra_source_data";
    String groupId = "groupId";
    String sourceRequest = "sourceRequest";
    /**
     * Capitalised "ModelId" is a different key from modelId.
     */
    String ModelId = "ModelId";
    String extraIsNeedEventbus = "extra_is_need_eventbus";
    String extraType = "extra_type";
    String extraIsIntent = "extra_is_intent";
    String index = "index";
    /**
     * Snake-case "tab_index"; tabIndex2 is "tabIndex" and index is plain "index", all separate
     * keys.
     */
    String tabIndex = "tab_index";
    /**
     * Same "groupId" value as groupId.
     */
    String groupId2 = "groupId";
    String originId = "originId";
    String photoIndex = "photo_index";
    String newsId2 = "newsId";
    String extraListData = "extra_list_data";
    String scrollType = "scrollType";
    String sourceType = "sourceType";
    /**
     * The S_KEY_ values keep their upper-case prefix, so they do not collide with from, level or
     * extraParamKey.
     */
    String sKeyFrom = "S_KEY_FROM";
    String cityId = "cityId";
    String promotionId = "promotionId";
    String dealerId = "dealerId";
    String vendorId = "vendorId";
    String sKeyLevel = "S_KEY_LEVEL";
    String sKeyParamkey = "S_KEY_PARAMKEY";
    String isGoComment = "isGoComment";
    String size = "size";
    String headerType = "headerType";
    String uploadtime = "uploadtime";
    String masterId = "masterId";
    String masterName = "masterName";
    String whiteImageUrl = "whiteImageUrl";
    String ctitle = "ctitle";
    String saleState = "saleState";
    String ptitle = "ptitle";
    String crgn = "crgn";
    String pageTag = "pageTag";
    String onSelectedTag = "onSelectedTag";
    /**
     * Capitalised "TypeId"; unrelated by value to type ("type") and extraType.
     */
    String TypeId = "TypeId";
    String tabIndex2 = "tabIndex";
    String en = "en";
    String tabType = "tabType";
    String saleStatus = "saleStatus";
    String selectDealer = "selectDealer";
    String configMili = "config_mili";
    String sKeySerialParamKey = "S_KEY_SerialParamKey";
    String styleId = "styleId";
    String photoId = "photoId";
    String colorId = "colorId";
    String sKeyBrandParamKey = "S_KEY_BrandParamKey";
    String tradeId = "tradeId";
    String modelId = "modelId";
    String innerColorId = "innerColorId";
    String brandid = "brandid";
    String ageRange = "ageRange";
    String priceRange = "priceRange";
    String params = "params";
    String usertype = "usertype";
    String sourceId = "sourceId";
    String tab = "tab";
    String level = "level";
    /**
     * Repeats the "carName" value of carName.
     */
    String carName2 = "carName";
    String carlevelid = "carlevelid";
    String exteriorColor = "exteriorColor";
    String carInfo = "carInfo";

    String modelName = "modelName";

    String allCarItem = "allCarItem";

    String keyPfromRgn = "key_pfrom_rgn";

    String chooseMasterId = "chooseMasterId";

    String selectCarId = "selectCarId";

    String serialMain = "serial_main";

    String initBean = "initBean";

    String chooseTag = "chooseTag";

    String cityName = "cityName";

    String whiteImg = "whiteImg";

    String qaType = "qaType";
    String cacheControl = "cacheControl";

    String serialID = "serialID";
    String seriesname = "seriesname";
    String cityID = "cityID";
    String carID = "carID";
    String tagname = "tagname";

    String max = "max";
    String uid = "uid";

    String subsidizedReferPrice = "subsidizedReferPrice";
    String localPriceRange = "localPriceRange";
    String carId = "carId";

    String carOwnerPrice = "carOwnerPrice";

    String summaryModelTagsDynamic = "summaryModelTagsDynamic";

    String guidePrice = "guidePrice";

    String dealerCount = "dealerCount";

    String tableBean = "tableBean";

    String isMore = "isMore";

    String commentNum = "commentNum";

    String attentionStatus = "attentionStatus";

    String praiseNum = "praiseNum";

    String isNotFirstIn = "isNotFirstIn";

    String voteUp = "voteUp";

    String mbid = "mbid";

    String isForResult = "isForResult";
    String where = "where";
    String invoiceID = "invoiceID";

    String businfo = "businfo";

    String referPrice = "referPrice";

    /**
     * Uses the underscore form, unlike serialName.
     */
    String serialName2 = "serial_name";
}
